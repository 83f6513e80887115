package gt.spotiz.com.utils

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Shared spot links carry the spot id encrypted as their last path segment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CipherSecurityTest {

    @Test
    fun sharedLinksGiveBackTheirSpotTypeAndId() {
        // The IV is random, so many links are tried to meet every character the encoding can give.
        for (id in 1..200) {
            listOf(
                "electric" to DeepLink.shareElectricSpot("$id"),
                "street" to DeepLink.shareStreetSpot("$id"),
                "private" to DeepLink.sharePrivateSpot("$id")
            ).forEach { (type, link) ->
                val segments = Uri.parse(link).pathSegments
                assertEquals(listOf("app", "viewspot", type), segments.dropLast(1))
                assertEquals("$id", CipherSecurity.decryptData(segments.last()))
            }
        }
    }
}
