/*
 * Turns Retrofit responses into results for the UI layer. returnData hands back the body or an
 * error string, while the generate functions post an ApiResult onto a MutableLiveData supplied by
 * the caller. generateResponse checks the HTTP status, then the responseCode inside the
 * BaseRequest envelope, and maps thrown exceptions to readable messages. The third-party and place
 * variants post Success with one body field only for HTTP 200 with a body. They post NoData with
 * the server_error string when the status is not 200, 403 or 401, or when the body is null. Each
 * generate function returns its receiver so calls can be chained.
 */
package gt.spotiz.com.utils.extensions

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.R
import gt.spotiz.com.model.FrThirdParty
import gt.spotiz.com.model.ResponseOfCity
import gt.spotiz.com.model.SwThirdParty
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.BaseRequest
import gt.spotiz.com.utils.Constants
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.internal.http2.ConnectionShutdownException
import retrofit2.Response

/**
 * reusable code for generate response from the API call which will return the data from it or error message
 */

fun Response<BaseRequest<Any>>.returnData(langResource: Resources ): Any {
    // Returns the BaseRequest itself for success or a 403 responseCode, and a String otherwise, so
    // callers must check the type. An unsuccessful HTTP status, a null body or a thrown exception
    // all give the server_error string.
    val request: BaseRequest<*>? = body()
    if (isSuccessful) {
        try {
            return if (request != null) {
                // A responseCode that is not a Double becomes null and falls to the server_error
                // branch.
                val code = request.responseCode as? Double

                // A Double code matching none of the branches returns an empty string. For
                // example, 504.0 returns Network Error.
                return if (code == null) {
                    langResource.getString(R.string.server_error)
                } else if (code == Constants.SUCCESS_CODE || code == 403.0
                ) {
                    request
                } else if (code == Constants.UNAUTHORIZED_CODE) {
                    "Another device login detected"
                } else if (code == 504.0) {
                    "Network Error"
                } else if (code == Constants.SERVER_CODE) {
                    langResource.getString(R.string.server_error)
                } else {
                    ""
                }
            } else
                langResource.getString(R.string.server_error)

        } catch (e: Exception) {

            return langResource.getString(R.string.server_error)
        }
    } else
        return langResource.getString(R.string.server_error)
}

/**
 * postValue may be called off the main thread. Observers receive the value later on the main
 * thread, and if several values are posted before then, only the last is delivered.
 */
fun Response<BaseRequest<Any>>.generateResponse(
    resResults: MutableLiveData<ApiResult<*>>, langResource: Resources
): Response<BaseRequest<Any>> {
    val request: BaseRequest<*>? = body()
    if (isSuccessful) {
        try {
            if (code() == 200 || code() == 403 || code() == 401
            || code() == 504) {
                if (request != null) {
                    // Only a Double responseCode is handled. SUCCESS_CODE posts the envelope's
                    // response, and 403.0 posts NoData with the server message. UNAUTHORIZED_CODE
                    // posts Success carrying the code itself, so observers must tell a code apart
                    // from a payload.
                    val code = request.responseCode as? Double

                    if (code is Double) {
                        if (code == Constants.SUCCESS_CODE) {
                            resResults.postValue(ApiResult.Success(request.response))
                        } else if (code == 403.0) {
                            resResults.postValue(ApiResult.NoData(request.responseMsg))
                        }else if (code == Constants.UNAUTHORIZED_CODE) {
                            resResults.postValue(ApiResult.Success(request.responseCode))
                        }
                        else if (code == 504.0) {
                            resResults.postValue(ApiResult.NoData("Network error"))
                        }
                    }
                } else {
                    // With no body, 401 posts Success(401.0), the same shape as the unauthorized
                    // case on the body path. 403 posts NoData without a message, and any other
                    // status posts server_error.
                    when (code()) {
                        401 ->
                        resResults.postValue(ApiResult.Success(code().toDouble()))
                        403 -> {
                            resResults.postValue(ApiResult.NoData())
                        }
                        else -> {
                            resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
                        }
                    }
                }
            } else {
                resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
            }
        } catch (e: Exception) {
            // ConnectException, SocketTimeoutException and UnknownHostException are IOException
            // subclasses, so they must come before the IOException branch or their messages would
            // never be chosen.
            val errorMessage = when (e) {
                is ConnectException -> {
                    "Network connection error"
                }
                is SocketTimeoutException -> {
                    "Timeout - Please check your internet connection"
                }
                is UnknownHostException -> {
                    "Unable to make a connection. Please check your internet"
                }
                is ConnectionShutdownException -> {
                    "Connection shutdown. Please check your internet"
                }
                is IOException -> {
                    "Server is unreachable, please try again later."
                }
                is IllegalStateException -> {
                    // A null exception message becomes the text "null".
                    e.message.toString()
                }
                else -> {
                    //this is an unknown error, you might wanna log it
                    //this is the default message to the user
                    e.message.toString()
                }
            }
            resResults.postValue(ApiResult.NoData(errorMessage))
        }
    } else {
        // Any status outside 200 to 299 lands here, since Response.isSuccessful covers only that
        // range.
        resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
    }

    return this
}

/**
 * For example, HTTP 200 with a body posts Success(request.response), HTTP 200 with a null body
 * posts server_error, and HTTP 404 posts server_error.
 */
fun Response<SwThirdParty>.generateSwThirdPartyResponse(
    resResults: MutableLiveData<ApiResult<*>>, langResource: Resources
): Response<SwThirdParty> {
    val request: SwThirdParty? = body()

    // code() is the HTTP status, not an envelope responseCode as in generateResponse, and no code
    // is read from these bodies.
    if (code() == 200 || code() == 403 || code() == 401) {
        if (request != null) {
            if (code() == 200) {
                when {
                    code() == 200 -> {
                        resResults.postValue(ApiResult.Success(request.response))
                    }
                    code() == 403 -> {
                        resResults.postValue(ApiResult.NoData(langResource.getString(R.string.empty_data)))
                    }
                    code() == 500 -> {
                        resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
                    }
                    code() == 400 -> {
                        resResults.postValue(ApiResult.NoData(langResource.getString(R.string.empty_data)))
                    }
                }
            }
        } else {
            if (code() == 500) {
                resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
            } else {
                resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
            }
        }
    } else {
        resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
    }
    return this
}

/**
 * Same flow as the SwThirdParty variant, but the Success payload is the body's frElectricSpotRes
 * field.
 */
fun Response<FrThirdParty>.generateFRThirdPartyResponse(
    resResults: MutableLiveData<ApiResult<*>>, langResource: Resources
): Response<FrThirdParty> {
    val request: FrThirdParty? = body()

    if (code() == 200 || code() == 403 || code() == 401) {
        if (request != null) {
            if (code() == 200) {
                when {
                    code() == 200 -> {
                        resResults.postValue(ApiResult.Success(request.frElectricSpotRes))
                    }
                    code() == 403 -> {
                        resResults.postValue(ApiResult.NoData(langResource.getString(R.string.empty_data)))
                    }
                    code() == 500 -> {
                        resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
                    }
                    code() == 400 -> {
                        resResults.postValue(ApiResult.NoData(langResource.getString(R.string.empty_data)))
                    }
                }
            }
        } else {
            if (code() == 500) {
                resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
            } else {
                resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
            }
        }
    } else {
        resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
    }
    return this
}

/**
 * Same flow again, with the body's results field as the Success payload. A 500 status is outside
 * the accepted set and posts server_error from the outer else.
 */
fun Response<ResponseOfCity>.generateResponseMapPlace(
    resResults: MutableLiveData<ApiResult<*>>,
    langResource: Resources
): Response<ResponseOfCity> {
    val request: ResponseOfCity? = body()
    if (code() == 200 || code() == 403 || code() == 401) {
        if (request != null) {
            if (code() == 200) {
                when {
                    code() == 200 -> {
                        resResults.postValue(ApiResult.Success(request.results))
                    }
                    code() == 403 -> {
                        resResults.postValue(ApiResult.NoData(langResource.getString(R.string.empty_data)))
                    }
                    code() == 500 -> {
                        resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
                    }

                }
            }
        } else {
            if (code() == 500) {
                resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
            } else {
                resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
            }

        }
    } else {
        resResults.postValue(ApiResult.NoData(langResource.getString(R.string.server_error)))
    }
    return this
}
