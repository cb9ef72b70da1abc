// The stand-in for the app's backend (test scope): one MockWebServer on this machine whose
// dispatcher asks each area's routes in turn; replies are computed from the request and StubData.
package stub.server

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress

/** Starts the stand-in and points the app at it (system property `app.host`). */
object StubBackend {
    /** Every area's routes, asked in turn: one line each. */
    private val routes = listOf<StubRoutes>(
        OssRoutes,
        RevisitRoutes,
        MineRoutes,
        CrmRoutes,
        FilterRoutes,
        CheckRoutes,
        EnterpriseRoutes,
        MaterielRoutes,
    )

    private var server: MockWebServer? = null

    private val dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val call = StubCall(request)
            return try {
                routes.firstNotNullOfOrNull { it.answer(call) } ?: MockResponse().setResponseCode(404)
            } catch (e: Exception) {
                fail(500, e.message ?: e.toString())
            }
        }
    }

    /**
     * Starts the server once per JVM, reloads the records and sets `app.host`; returns the base
     * URL (`http://127.0.0.1:PORT`, no trailing slash).
     */
    @Synchronized
    fun start(): String {
        val running = server ?: MockWebServer().also {
            it.dispatcher = dispatcher
            it.start(InetAddress.getByName("127.0.0.1"), 0)
            server = it
        }
        StubData.reload()
        val url = "http://127.0.0.1:${running.port}"
        System.setProperty("app.host", url)
        return url
    }
}
