// The stand-in for the app's backend (test scope): the offline sync path of the check module's
// SyncHelper, a page of a module's plan orders from "check" -> "planOrders" of stub-data.json.
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

object CheckRoutes : StubRoutes {
    private fun text(o: JsonObject, name: String): String? = o.get(name)?.takeUnless { it.isJsonNull }?.asString

    override fun answer(call: StubCall): MockResponse? {
        if (call.path != "/workorder/plan/offline/page") return null
        val body = call.body
        val module = text(body, "module") ?: return fail(400, "缺少模块")
        val from = text(body, "planStartTime")?.toLongOrNull() ?: Long.MIN_VALUE
        val to = text(body, "planEndTime")?.toLongOrNull() ?: Long.MAX_VALUE
        // the module's plan orders whose plan start lies in the window
        val all = StubData.section("check").getAsJsonArray("planOrders").map { it.asJsonObject }.filter {
            text(it, "module") == module && (text(it, "planStartTime")?.toLongOrNull() ?: 0L) in from..to
        }
        val pageNum = body.get("pageNum")?.asInt ?: 1
        val pageSize = body.get("pageSize")?.asInt ?: 20
        return ok(JsonObject().apply {
            add("records", JsonArray().also { a -> all.drop((pageNum - 1) * pageSize).take(pageSize).forEach(a::add) })
            addProperty("total", all.size)
        })
    }
}
