/*
 * Builds Api with ApiServiceFactory against a MockWebServer and checks how the Authorization token
 * travels and how failures map to ApiResult.Error. api() sets app.host to the server's address
 * just before HostManager gives the base URL. tearDown stops the server and clears both the
 * property and the global token, so no state carries over to the next test.
 */
package common.framework.network

import auth.interceptor.token
import common.framework.network.host.HostManager
import common.framework.network.retrofit.factory.ApiServiceFactory
import common.http.core.model.result.ApiResult
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.Body
import retrofit2.http.POST

/** Service calls and their error paths, through a service built by the app's factory on its one client. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceFactoryTest {
    interface Api {
        @POST("api/echo")
        suspend fun echo(@Body body: Map<String, String>): ApiResult<String>
    }

    private val server = MockWebServer()

    private fun api(): Api {
        // Set on every build, so the base URL points at this server's port.
        System.setProperty("app.host", "http://127.0.0.1:${server.port}")
        return ApiServiceFactory<Api>().create(Api::class.java, HostManager.getInstance().getBaseUrl())
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("app.host")
        // token is global, so it is cleared here to keep one test's token out of the next.
        token = null
    }

    @Test
    fun storedTokenGoesOutAndReplyTokenReplacesIt() = runBlocking {
        token = "old-token"
        server.enqueue(MockResponse().setHeader("Authorization", "new-token").setBody("""{"code":200,"msg":"ok","data":{"id":7}}"""))
        // An object payload declared as String comes as JSON text.
        assertEquals(ApiResult.Success("""{"id":7}"""), api().echo(mapOf("a" to "b")))
        // The request carries the stored token, and the reply's header then replaces it.
        assertEquals("old-token", server.takeRequest().getHeader("Authorization"))
        assertEquals("new-token", token)
    }

    @Test
    fun errorCodesAndRefusedConnectionGiveError() = runBlocking {
        token = "t1"
        // A reply with an empty Authorization header leaves the stored token as "t1", and code 401
        // in the body becomes Error(401, msg).
        server.enqueue(MockResponse().setHeader("Authorization", "").setBody("""{"code":401,"msg":"登录已过期","data":null}"""))
        // A plain HTTP 404 becomes an Error with code 404.
        server.enqueue(MockResponse().setResponseCode(404))
        val api = api()
        assertEquals(ApiResult.Error(401, "登录已过期"), api.echo(emptyMap()))
        assertEquals("t1", token)
        assertEquals(404, (api.echo(emptyMap()) as ApiResult.Error).code)
        // With the server shut down, the same api gets a refused connection, which maps to code
        // -1.
        server.shutdown()
        assertEquals(-1, (api.echo(emptyMap()) as ApiResult.Error).code)
    }
}
