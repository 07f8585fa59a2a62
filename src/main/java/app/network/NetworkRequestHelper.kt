/*
 * Turns Retrofit calls whose body is a BaseResponse envelope into a Result. The two suspend
 * handlers run the call and map a successful body's data to Success or EmptySuccess. They turn an
 * error status, or a caught I/O-related exception, into Error. The two flow builders wrap those
 * handlers in cold flows that emit one Result per collection, with the call running on
 * Dispatchers.IO.
 */
package app.network

import com.dalmedor.core.data.BaseResponse
import com.dalmedor.core.data.Result
import java.io.IOException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> handleNullableRequest(block: suspend () -> Response<BaseResponse<T>>): Result<T> {
    return try {
        val response = block()
        if (response.isSuccessful) {
            val data = response.body()?.data
            // A 2xx reply whose body or data is null becomes EmptySuccess, not an error.
            if (data == null) {
                Result.EmptySuccess
            } else {
                Result.Success(data)
            }
        } else {
            // Error body decoded with its declared charset (UTF-8 by default), honouring a BOM
            val text = response.errorBody()?.let { body ->
                body.string()
            }
            // An error body of {"message":"Bad token"} yields "Bad token". A blank body, a missing
            // key or text that is not a JSON object falls back to the default text.
            val message = if (text.isNullOrBlank()) {
                "Something went wrong"
            } else {
                try {
                    JSONObject(text).optString("message", "Something went wrong")
                } catch (e: Exception) {
                    "Something went wrong"
                }
            }
            // The exception holds only the generic text, and the server's message travels as the
            // second argument.
            Result.Error(IOException("Something went wrong"), message)
        }
    } catch (e: HttpException) {
        Result.Error(e)
    } catch (e: NetworkException) {
        Result.Error(e)
    } catch (e: UnknownHostException) {
        // UnknownHostException and SSLHandshakeException are subclasses of IOException, so they
        // must come before its clause. Exceptions of other types propagate to the caller.
        Result.Error(e)
    } catch (e: SSLHandshakeException) {
        Result.Error(e)
    } catch (e: IOException) {
        Result.Error(e)
    }
}

/**
 * Follows the same steps and error mapping as handleNullableRequest.
 */
suspend fun <T> handleRequest(block: suspend () -> Response<BaseResponse<T>>): Result<T> {
    return try {
        val response = block()
        if (response.isSuccessful) {
            val data = response.body()?.data
            if (data == null) {
                Result.EmptySuccess
            } else {
                Result.Success(data)
            }
        } else {
            // Error body decoded with its declared charset (UTF-8 by default), honouring a BOM
            val text = response.errorBody()?.let { body ->
                body.string()
            }
            val message = if (text.isNullOrBlank()) {
                "Something went wrong"
            } else {
                try {
                    JSONObject(text).optString("message", "Something went wrong")
                } catch (e: Exception) {
                    "Something went wrong"
                }
            }
            Result.Error(IOException("Something went wrong"), message)
        }
    } catch (e: HttpException) {
        Result.Error(e)
    } catch (e: NetworkException) {
        Result.Error(e)
    } catch (e: UnknownHostException) {
        Result.Error(e)
    } catch (e: SSLHandshakeException) {
        Result.Error(e)
    } catch (e: IOException) {
        Result.Error(e)
    }
}

/**
 * Each collection calls block again, and nothing is cached between collectors.
 */
fun <T> nullableRequestOnFlow(block: suspend () -> Response<BaseResponse<T>>) = flow {
    emit(handleNullableRequest(block))
}.flowOn(Dispatchers.IO)

fun <T> requestOnFlow(block: suspend () -> Response<BaseResponse<T>>) = flow {
    emit(handleRequest(block))
}.flowOn(Dispatchers.IO)
