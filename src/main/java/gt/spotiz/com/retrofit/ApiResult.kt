package gt.spotiz.com.retrofit

/**
 * State of one request as posted to a LiveData: InProgress first, then exactly one of Success
 * (the envelope's response, or the code 401.0 when the session is gone), NoData (the server's or
 * a local message) or Failure (an exception thrown while calling).
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Failure(val e: Throwable) : ApiResult<Nothing>()

    data class NoData(val data: String = "") : ApiResult<Nothing>()

    object InProgress : ApiResult<Nothing>()
}
