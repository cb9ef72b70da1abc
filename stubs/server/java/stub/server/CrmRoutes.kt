// The stand-in for the app's backend (test scope): the CRM paths. Work histories are kept under
// "crm" -> "workHistories" by work order id.
package stub.server

import okhttp3.mockwebserver.MockResponse

object CrmRoutes : StubRoutes {
    override fun answer(call: StubCall): MockResponse? {
        if (call.path != "/crm/workOrder/history") return null
        val id = call.query("id") ?: return fail(400, "缺少工单id")
        val history = StubData.section("crm").getAsJsonObject("workHistories").get(id)
            ?: return fail(404, "工单不存在")
        return ok(history)
    }
}
