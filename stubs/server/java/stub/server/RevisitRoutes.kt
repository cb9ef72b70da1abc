// The stand-in for the app's backend (test scope): the revisit paths of RvApiService, over the
// records under "revisit" of stub-data.json (forms per order, answered forms, questionnaires,
// orders) and the evaluations and executions the app submits.
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

object RevisitRoutes : StubRoutes {
    private fun data() = StubData.section("revisit")

    private fun map(name: String): JsonObject =
        data().getAsJsonObject(name) ?: JsonObject().also { data().add(name, it) }

    private fun str(o: JsonObject, name: String): String? = o.get(name)?.takeUnless { it.isJsonNull }?.asString

    override fun answer(call: StubCall): MockResponse? {
        val body = call.body
        return when (call.path) {
            "/revisit/evaluate/form" -> map("evaluateForms").get(str(body, "orderId") ?: "")
                ?.let { ok(it) } ?: fail(404, "未找到评价表单")
            "/revisit/evaluate/submit" -> {
                val orderId = str(body, "orderId") ?: return fail(400, "缺少工单")
                map("submissions").add(orderId, body)
                ok("提交成功")
            }
            // an answered form: a record, or what was submitted for that order, each question with
            // the score and rule type of its answer at the top, as the records hold them
            "/revisit/execute/question" -> {
                val id = call.query("id") ?: ""
                map("executeDetails").get(id)?.let { return ok(it) }
                val sent = map("submissions").getAsJsonObject(id) ?: return fail(404, "未找到评价详情")
                val questions = JsonArray()
                sent.getAsJsonArray("customDTOList")?.forEach { item ->
                    questions.add(item.asJsonObject.deepCopy().apply {
                        getAsJsonObject("subsidiaryDTO")?.let { rule -> listOf("rulesScore", "rulesType").forEach { rule.get(it)?.let { v -> add(it, v) } } }
                    })
                }
                ok(JsonObject().apply {
                    addProperty("id", id); addProperty("orderId", id); add("customDTOList", questions)
                })
            }
            "/revisit/visit/question" -> map("visitQuestions").get(call.query("id") ?: "")
                ?.let { ok(it) } ?: fail(404, "未找到回访详情")
            "/revisit/execute/detail" -> map("visitDetails").get(call.query("id") ?: "")
                ?.let { ok(it) } ?: fail(404, "未找到执行详情")
            "/revisit/execute/save" -> {
                val orderId = str(body, "orderId") ?: return fail(400, "缺少工单")
                map("visitDetails").add(orderId, body)
                ok("保存成功")
            }
            "/revisit/order/detail" -> orders().firstOrNull { str(it, "id") == str(body, "id") }
                ?.let { ok(it) } ?: fail(404, "未找到工单")
            "/revisit/order/page" -> {
                val status = body.get("status")?.takeUnless { it.isJsonNull }?.asInt
                val all = orders().filter { status == null || it.get("status")?.asInt == status }
                val pageNum = body.get("pageNum")?.asInt ?: 1
                val pageSize = body.get("pageSize")?.asInt ?: 10
                ok(JsonObject().apply {
                    add("records", JsonArray().also { a -> all.drop((pageNum - 1) * pageSize).take(pageSize).forEach(a::add) })
                    addProperty("total", all.size)
                })
            }
            else -> null
        }
    }

    private fun orders(): List<JsonObject> =
        (data().getAsJsonArray("orders") ?: JsonArray()).map { it.asJsonObject }
}
