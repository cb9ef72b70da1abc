// The stand-in for the app's backend (test scope): what a route sees of a request, and the
// envelope replies {"code":..,"msg":..,"data":..} it answers with.
package stub.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** One area's paths of the stand-in; [answer] returns null for a request that is not its own. */
fun interface StubRoutes {
    fun answer(call: StubCall): MockResponse?
}

/** A request to the stand-in, read once. */
class StubCall(request: RecordedRequest) {
    val method: String = request.method ?: "GET"

    /** The path without host and query, e.g. `/api/order/list`. */
    val path: String = request.requestUrl?.encodedPath ?: request.path.orEmpty().substringBefore('?')
    private val url = request.requestUrl
    val bodyBytes: ByteArray = request.body.readByteArray()

    /** The request's JSON body; `{}` when there is none or it is no JSON object. */
    val body: JsonObject = try {
        gson.fromJson(String(bodyBytes, Charsets.UTF_8), JsonObject::class.java) ?: JsonObject()
    } catch (e: Exception) {
        JsonObject()
    }

    /** The Authorization header the app sent. */
    val token: String? = request.getHeader("Authorization")

    fun query(name: String): String? = url?.queryParameter(name)
}

internal val gson = Gson()

private fun envelope(code: Int, msg: String, data: Any?) = MockResponse()
    .setHeader("Content-Type", "application/json;charset=UTF-8")
    .setBody(JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
        add("data", gson.toJsonTree(data))
    }.toString())

/** A reply whose envelope says success (code 200), [data] as JSON. */
fun ok(data: Any?): MockResponse = envelope(200, "操作成功", data)

/** A reply whose envelope carries the error [code] and [msg]. */
fun fail(code: Int, msg: String): MockResponse = envelope(code, msg, null)
