/*
 * Checks how requestOnFlow and nullableRequestOnFlow turn a Retrofit response or a thrown
 * exception into a Result on a flow. Each test collects under runBlocking with single, which also
 * requires that exactly one value is emitted.
 */
package app.network

import com.dalmedor.core.data.BaseResponse
import com.dalmedor.core.data.Result
import java.io.IOException
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class NetworkRequestHelperTest {
    /**
     * Builds a non-2xx Retrofit response whose error body is the given text, so the helpers take
     * their error path.
     */
    private fun errorResponse(code: Int, body: String): Response<BaseResponse<String>> =
        Response.error(code, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun aSuccessCarriesItsDataAndOneWithoutDataIsAnEmptySuccess() = runBlocking {
        assertEquals(
            Result.Success("thread-1"),
            requestOnFlow { Response.success(BaseResponse("thread-1", "SUCCESS", 200, null)) }.single()
        )
        assertEquals(
            Result.EmptySuccess,
            nullableRequestOnFlow<String> { Response.success(BaseResponse(null, "SUCCESS", 200, null)) }.single()
        )
    }

    @Test
    fun anErrorBodyGivesTheServersMessageOrTheFallback() = runBlocking {
        // The message comes from the error body's message field. An HTML body that is not JSON,
        // and a JSON body without a message, both fall back to "Something went wrong".
        val withMessage = requestOnFlow { errorResponse(400, """{"message":"Wrong code"}""") }.single()
        assertEquals("Wrong code", (withMessage as Result.Error).message)
        val notJson = requestOnFlow { errorResponse(502, "<html>Bad gateway</html>") }.single()
        assertEquals("Something went wrong", (notJson as Result.Error).message)
        val noMessage = nullableRequestOnFlow { errorResponse(500, "{}") }.single()
        assertEquals("Something went wrong", (noMessage as Result.Error).message)
    }

    @Test
    fun aFailedCallBecomesAnErrorWithItsException() = runBlocking {
        // A thrown exception is kept in the Error as is: here its type is NetworkException, and
        // for the IOException its message is "reset".
        val offline = requestOnFlow<String> { throw NetworkException() }.single()
        assertTrue((offline as Result.Error).exception is NetworkException)
        val broken = nullableRequestOnFlow<String> { throw IOException("reset") }.single()
        assertEquals("reset", (broken as Result.Error).exception.message)
    }
}
