// Stand-in for Firebase App Check's Play Integrity provider factory: names itself; no Play Integrity check is made.
package com.google.firebase.appcheck.playintegrity

import com.google.firebase.appcheck.AppCheckProviderFactory

class PlayIntegrityAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    override val providerName = "play_integrity"

    companion object {
        private val instance = PlayIntegrityAppCheckProviderFactory()

        @JvmStatic
        fun getInstance() = instance
    }
}
