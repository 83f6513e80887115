/*
 * Builds share links for three spot kinds, each ending in the spot id passed through
 * CipherSecurity.encryptData; only the path segment differs.
 */
package gt.spotiz.com.utils

object DeepLink {

    fun shareElectricSpot(spotId: String): String {
        return "https://app-host.example/app/viewspot/electric/${CipherSecurity.encryptData(spotId)}"
    }

    fun shareStreetSpot(spotId: String): String {
        return "https://app-host.example/app/viewspot/street/${CipherSecurity.encryptData(spotId)}"
    }

    fun sharePrivateSpot(spotId: String): String {
        return "https://app-host.example/app/viewspot/private/${CipherSecurity.encryptData(spotId)}"
    }
}
