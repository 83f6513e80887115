// Stand-in for Firebase App Check (FirebaseAppCheck, AppCheckProviderFactory): keeps the installed provider factory; no attestation is made.
package com.google.firebase.appcheck

/** What makes App Check tokens; the stand-in only records which one the app chose. */
interface AppCheckProviderFactory {
    val providerName: String
}

class FirebaseAppCheck private constructor() {
    var installedFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        installedFactory = factory
    }

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance() = instance
    }
}
