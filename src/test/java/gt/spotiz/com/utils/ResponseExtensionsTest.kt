/*
 * Checks how returnData and generateResponse read the envelope by its responseCode. envelope wraps
 * a code of any type in a successful Retrofit response, and failedCall gives an HTTP 500 with no
 * body. posted runs generateResponse into fresh LiveData and reads back what it posted.
 */
package gt.spotiz.com.utils

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.R
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.BaseRequest
import gt.spotiz.com.utils.extensions.generateResponse
import gt.spotiz.com.utils.extensions.returnData
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/** The backend envelope {responseCode, response, responseMsg}, as the view models read it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResponseExtensionsTest {
    private val res: Resources = RuntimeEnvironment.getApplication().resources
    /**
     * Read from resources so the assertions follow the app's own server_error text.
     */
    private val serverError = res.getString(R.string.server_error)

    private fun envelope(code: Any?): Response<BaseRequest<Any>> =
        Response.success(BaseRequest<Any>(code, "payload", "message"))

    private fun failedCall(): Response<BaseRequest<Any>> = Response.error(500, "".toResponseBody())

    /** The one result generateResponse posts, in its printed form, or null when it posts none. */
    private fun posted(response: Response<BaseRequest<Any>>): String? {
        val results = MutableLiveData<ApiResult<*>>()
        // generateResponse gives back the response it was given. Idling the main looper delivers
        // anything posted to it before the value is read.
        assertSame(response, response.generateResponse(results, res))
        shadowOf(Looper.getMainLooper()).idle()
        return results.value?.toString()
    }

    @Test
    fun returnDataGivesTheEnvelopeOn200And403AndAMessageOtherwise() {
        val ok = envelope(200.0)
        assertSame(ok.body(), ok.returnData(res))
        val forbidden = envelope(403.0)
        assertSame(forbidden.body(), forbidden.returnData(res))
        // For 401, 504, 500 and 400 the envelope is not returned and message text comes back
        // instead; for 400 that text is empty.
        assertEquals("Another device login detected", envelope(401.0).returnData(res))
        assertEquals("Network Error", envelope(504.0).returnData(res))
        assertEquals(serverError, envelope(500.0).returnData(res))
        assertEquals("", envelope(400.0).returnData(res))
        // Gson reads numbers as Double; any other type of code is a server error.
        assertEquals(serverError, envelope(200).returnData(res))
        assertEquals(serverError, envelope("200").returnData(res))
        // A failed call has no body and also gives the server error.
        assertEquals(serverError, failedCall().returnData(res))
    }

    @Test
    fun generateResponsePostsTheResultOfEachEnvelopeCode() {
        // 200 posts Success with the response field, and 403 posts NoData with responseMsg.
        assertEquals("Success(data=payload)", posted(envelope(200.0)))
        assertEquals("NoData(data=message)", posted(envelope(403.0)))
        // A lost session is posted as Success carrying the code itself.
        assertEquals("Success(data=401.0)", posted(envelope(401.0)))
        // This 504 text differs in case from returnData's "Network Error".
        assertEquals("NoData(data=Network error)", posted(envelope(504.0)))
        // Codes that returnData turns into the server error post nothing here: a Double 500, or a
        // 200 that is not a Double.
        assertNull(posted(envelope(500.0)))
        assertNull(posted(envelope(200)))
        assertNull(posted(envelope("200")))
    }

    @Test
    fun generateResponsePostsServerErrorWhenThereIsNoEnvelope() {
        assertEquals("NoData(data=$serverError)", posted(failedCall()))
        // A 200 whose body is null is handled like the failed call.
        assertEquals("NoData(data=$serverError)", posted(Response.success<BaseRequest<Any>>(null)))
    }
}
