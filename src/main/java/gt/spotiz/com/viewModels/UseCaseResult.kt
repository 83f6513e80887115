package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.CancellationException

/**
 * Runs a helper that reports through a LiveData and returns what it posted as a Result: the data of
 * Success (a payload, or 401.0 when the session is gone) as success; the message of NoData, the
 * error of Failure, or a helper that posted nothing, as failure. An exception thrown by the helper
 * (no connection, for example) is a failure as well.
 */
internal suspend fun postedResult(helper: suspend (MutableLiveData<ApiResult<*>>) -> Unit): Result<Any?> {
    var posted: ApiResult<*>? = null
    val sink = object : MutableLiveData<ApiResult<*>>() {
        override fun postValue(value: ApiResult<*>?) {
            posted = value
        }
    }
    try {
        helper(sink)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return Result.failure(e)
    }
    return when (val result = posted) {
        is ApiResult.Success -> Result.success(result.data)
        is ApiResult.NoData -> Result.failure(IllegalStateException(result.data))
        is ApiResult.Failure -> Result.failure(result.e)
        else -> Result.failure(IllegalStateException("The request gave no answer"))
    }
}
