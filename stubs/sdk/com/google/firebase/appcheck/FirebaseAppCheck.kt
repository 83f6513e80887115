// Stand-in for Firebase App Check (FirebaseAppCheck, AppCheckProviderFactory): takes the provider factory the app installs; no attestation is made, so nothing uses it.
package com.google.firebase.appcheck

/** What makes App Check tokens. */
interface AppCheckProviderFactory

class FirebaseAppCheck private constructor() {
    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) = Unit

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance() = instance
    }
}
