// The stand-in for the app's backend (test scope): the enterprise record form of
// EnterpriseApiService by id, and the signature images it names, over the records under
// "enterprise" of stub-data.json (recordForms by id, signs as base64 PNG by file name).
package stub.server

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.util.Base64

object EnterpriseRoutes : StubRoutes {
    private const val SIGN_PATH = "/enterprise/sign/"

    private fun data() = StubData.section("enterprise")

    override fun answer(call: StubCall): MockResponse? = when {
        call.path == "/enterprise/order/recordForm" -> {
            val form = data().getAsJsonObject("recordForms")?.getAsJsonObject(call.query("id") ?: "")?.deepCopy()
            // a stored signature path becomes a URL on this server, as the backend sends full URLs
            form?.get("sign")?.asString?.takeIf { it.startsWith("/") }
                ?.let { form.addProperty("sign", System.getProperty("app.host") + it) }
            form?.let { ok(it) } ?: fail(404, "检查记录单不存在")
        }
        call.path.startsWith(SIGN_PATH) -> data().getAsJsonObject("signs")?.get(call.path.removePrefix(SIGN_PATH))
            ?.let { MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(Base64.getDecoder().decode(it.asString))) }
            ?: MockResponse().setResponseCode(404)
        else -> null
    }
}
