// The stand-in for the app's backend (test scope): the profile, tenant and home paths. Users (by
// id), tokens (token -> user id), tenant names and age types are kept under "mine"; home modules
// and wait tasks by tenant, messages, contracts by tenant, dashboards by code, push tokens and
// card reads under "home". Every path answers for the user of the request's token.
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.LocalDate

object MineRoutes : StubRoutes {
    /**
     * Paths outside this set give null, so the dispatcher asks the next routes;
     * "/home/card/status" is handled by the final else branch.
     */
    private val paths = setOf(
        "/user/emp/info", "/user/emp/ageTypes", "/user/emp/modify", "/base/tenant/list", "/login/tenant/switch",
        "/home/modules", "/home/waitTask", "/msg/unread/count", "/contract/expire", "/home/dashboard",
        "/push/token", "/home/card/read", "/home/card/status"
    )

    /**
     * Adds a missing object to the section, so writes through it land in the stored records.
     */
    private fun map(section: String, name: String): JsonObject = StubData.section(section).let { s ->
        s.getAsJsonObject(name) ?: JsonObject().also { s.add(name, it) }
    }

    /**
     * Unlike map, a missing array is not added, so the empty one returned is not stored.
     */
    private fun list(section: String, name: String): JsonArray = StubData.section(section).getAsJsonArray(name) ?: JsonArray()

    /**
     * An absent field and a JSON null both give null.
     */
    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.ids(name: String) = getAsJsonArray(name)?.map { it.asString }.orEmpty()

    override fun answer(call: StubCall): MockResponse? {
        if (call.path !in paths) return null
        // With no header the lookup key is "", which fails like an unknown token.
        val userId = map("mine", "tokens").str(call.token ?: "") ?: return fail(401, "登录已过期")
        val user = map("mine", "users").getAsJsonObject(userId)
        // A user without a tenant reads the "" entry of the per-tenant home records.
        val tenantId = user.str("tenantId") ?: ""
        return when (call.path) {
            "/user/emp/info" -> {
                // An absent or empty id means the caller.
                val id = call.query("id")?.takeIf { it.isNotEmpty() } ?: userId
                val emp = map("mine", "users").getAsJsonObject(id)?.deepCopy() ?: return fail(404, "用户不存在")
                // An unknown tenant id leaves tenantName null.
                emp.addProperty("tenantName", map("mine", "tenants").str(emp.str("tenantId") ?: ""))
                ok(JsonObject().apply { add("empInfoDTO", emp) })
            }
            "/user/emp/ageTypes" -> ok(list("mine", "ageTypes"))
            "/user/emp/modify" -> {
                // Only these three keys are copied, and onto the stored user, so later info calls
                // show them.
                listOf("ageType", "avatar", "gender").forEach { key -> call.body.get(key)?.let { user.add(key, it) } }
                ok("修改成功")
            }
            "/base/tenant/list" -> ok(user.ids("tenantIds").map { mapOf("id" to it, "name" to map("mine", "tenants").str(it)) })
            "/login/tenant/switch" -> {
                val target = call.body.str("tenantId") ?: ""
                // Only a tenant listed in the user's tenantIds may be chosen.
                if (target !in user.ids("tenantIds")) return fail(403, "无权切换到该公司")
                user.addProperty("tenantId", target)
                // the old token is given up, the new one goes back in the Authorization header
                val newToken = "tk-$userId-$target-${System.nanoTime()}"
                // After this, requests with the old token get 401.
                map("mine", "tokens").apply { remove(call.token); addProperty(newToken, userId) }
                ok(mapOf(
                    "token" to newToken, "userId" to userId, "tenantId" to target,
                    "loginType" to user.get("loginType")?.asInt, "phone" to user.str("phone"), "status" to user.get("status")?.asInt
                )).setHeader("Authorization", newToken)
            }
            "/home/modules" -> ok(JsonObject().apply { add("modules", map("home", "modules").getAsJsonArray(tenantId) ?: JsonArray()) })
            "/home/waitTask" -> {
                // Only the tasks whose handlerId is the caller count toward total.
                val mine = (map("home", "waitTasks").getAsJsonArray(tenantId) ?: JsonArray())
                    .map { it.asJsonObject }.filter { it.str("handlerId") == userId }
                ok(mapOf("total" to mine.size, "list" to mine))
            }
            "/msg/unread/count" -> ok(list("home", "messages").map { it.asJsonObject }
                .count { it.str("userId") == userId && it.get("read")?.asBoolean != true })
            "/contract/expire" -> {
                val tenant = call.query("tenantId") ?: ""
                val contract = map("home", "contracts").getAsJsonObject(tenant) ?: return fail(404, "未找到合同")
                val emp = map("mine", "users").getAsJsonObject(call.query("empId") ?: "")
                // The employee must belong to the queried tenant, not to the caller's.
                if (emp == null || tenant !in emp.ids("tenantIds")) return fail(403, "非该公司员工")
                // expireDate must be present and in ISO form for LocalDate.parse.
                val date = contract.str("expireDate")!!
                // Expiry 30 days from today gives expire true, 31 days gives false, and a past
                // date gives true.
                ok(mapOf("expire" to !LocalDate.parse(date).isAfter(LocalDate.now().plusDays(30)), "expireDate" to date, "url" to contract.str("url")))
            }
            "/home/dashboard" -> map("home", "dashboards").get(call.query("dashboardCode") ?: "default")
                ?.let { ok(it) } ?: fail(404, "看板不存在")
            "/push/token" -> {
                map("home", "pushTokens").addProperty(userId, call.body.str("pushToken"))
                ok("上传成功")
            }
            "/home/card/read" -> {
                // The flag stays set until StubData reloads, and the else branch then answers 1.
                map("home", "cardReads").addProperty(userId, true)
                ok("已读")
            }
            else -> ok(if (map("home", "cardReads").has(userId)) 1 else 0)
        }
    }
}
