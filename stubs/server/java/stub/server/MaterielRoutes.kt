// The stand-in for the app's backend (test scope): the materiel stock paths. Stock records are kept
// under "materiel" -> "stock", the stock tasks it has applied under "materiel" -> "tasks".
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

object MaterielRoutes : StubRoutes {
    private val section get() = StubData.section("materiel")

    override fun answer(call: StubCall): MockResponse? = when (call.path) {
        "/stock/materiel/list" -> list(call)
        "/stock/task/outbound" -> outBound(call)
        else -> null
    }

    /** The community's stock whose name or code holds the key, grouped by top category. */
    private fun list(call: StubCall): MockResponse {
        val name = call.query("materielName").orEmpty()
        val code = call.query("materielCode").orEmpty()
        val groups = LinkedHashMap<String, JsonObject>()
        section.getAsJsonArray("stock").map { it.asJsonObject }
            .filter { it["communityId"].asString == call.query("communityId") }
            .filter { it["materielName"].asString.contains(name) && it["materielCode"].asString.contains(code) }
            .forEach { item ->
                groups.getOrPut(item["topCategoryId"].asString) {
                    JsonObject().apply {
                        add("topCategoryId", item["topCategoryId"])
                        add("topCategoryName", item["topCategoryName"])
                        add("stockDTOList", JsonArray())
                    }
                }.getAsJsonArray("stockDTOList").add(item.deepCopy())
            }
        return ok(JsonArray().apply { groups.values.forEach { add(it) } })
    }

    /** LLCK takes the counts out of stock (refused past the stock), PTRK puts them back. */
    private fun outBound(call: StubCall): MockResponse {
        val sign = if (call.body["shelfStatus"]?.asString == "LLCK") -1 else 1
        val stock = section.getAsJsonArray("stock").map { it.asJsonObject }.associateBy { it["materielId"].asString }
        val details = call.body.getAsJsonArray("stockTaskDetailBOList")?.map { it.asJsonObject } ?: return fail(400, "缺少物料")
        details.forEach {
            val item = stock[it["materielId"].asString] ?: return fail(404, "物料不存在")
            if (item["stockCount"].asInt + sign * it["count"].asInt < 0) return fail(500, "库存不足")
        }
        details.forEach {
            val item = stock.getValue(it["materielId"].asString)
            item.addProperty("stockCount", item["stockCount"].asInt + sign * it["count"].asInt)
        }
        val tasks = section.getAsJsonArray("tasks")
        val id = "TASK${tasks.size() + 1}"
        tasks.add(call.body.deepCopy().apply { addProperty("id", id); addProperty("moduleType", call.query("moduleType")) })
        return ok(id)
    }
}
