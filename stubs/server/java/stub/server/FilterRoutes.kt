// The stand-in for the app's backend (test scope): the order filter paths. Order types are kept
// under "filter" -> "orderTypes" by module, communities under "filter" -> "communities" by menu id.
package stub.server

import com.google.gson.JsonArray
import okhttp3.mockwebserver.MockResponse

object FilterRoutes : StubRoutes {
    override fun answer(call: StubCall): MockResponse? {
        val (records, key) = when (call.path) {
            "/order/filter/type/list" -> "orderTypes" to call.query("moduleType")
            "/order/filter/community/list" -> "communities" to call.query("menuId")
            else -> return null
        }
        key ?: return fail(400, "缺少参数")
        // A module or menu without records has none to offer.
        return ok(StubData.section("filter").getAsJsonObject(records).get(key) ?: JsonArray())
    }
}
