// The stand-in (test scope) for Aliyun OSS and its STS token service, and for the backend path that
// takes the user's privacy agreement. OSS objects are addressed path style, /<bucket>/<key>, as the
// OSS SDK does for an IP endpoint; records under the "launch" key of stub-data.json.
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object OssRoutes : StubRoutes {
    /** The path of the app's token URL (OssConfig.RELEASE_TOKEN_URL). */
    private const val TOKEN_PATH = "/aliyun-token/token/app/oss/cn-beijing"

    /** AccessKeyId -> expiry (ms) of every credential issued; kept while the server runs, as the
     *  app's OSS client keeps its credential across tests. */
    private val issued = ConcurrentHashMap<String, Long>()

    private val data get() = StubData.section("launch")

    /** The bytes stored at /[bucket]/[key], or null. */
    fun stored(bucket: String, key: String): ByteArray? =
        data.getAsJsonObject("objects")?.get("/$bucket/$key")?.let { Base64.getDecoder().decode(it.asString) }

    override fun answer(call: StubCall): MockResponse? = when {
        call.method == "POST" && call.path == "/user/privacy/agree" -> {
            val record = call.body.deepCopy().apply { addProperty("token", call.token.orEmpty()) }
            (data.getAsJsonArray("agreements") ?: JsonArray().also { data.add("agreements", it) }).add(record)
            ok(record)
        }
        call.method == "GET" && call.path == TOKEN_PATH -> credentials()
        call.method == "PUT" && data.getAsJsonArray("buckets").any { call.path.startsWith("/${it.asString}/") } -> putObject(call)
        else -> null
    }

    /** Fresh STS-style credentials in the JSON OSSAuthCredentialsProvider reads. */
    private fun credentials(): MockResponse {
        val expiry = System.currentTimeMillis() + data.get("stsSeconds").asLong * 1000
        val id = "STS." + UUID.randomUUID().toString().replace("-", "")
        issued[id] = expiry
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(JsonObject().apply {
            addProperty("StatusCode", 200)
            addProperty("AccessKeyId", id)
            addProperty("AccessKeySecret", UUID.randomUUID().toString())
            addProperty("SecurityToken", UUID.randomUUID().toString())
            addProperty("Expiration", utc.format(Date(expiry)))
        }.toString())
    }

    private fun putObject(call: StubCall): MockResponse {
        // Authorization: "OSS <AccessKeyId>:<signature>", the id one this service issued
        val id = call.token?.removePrefix("OSS ")?.substringBefore(':')
        if ((issued[id] ?: 0L) < System.currentTimeMillis()) {
            return ossError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.")
        }
        val objects = data.getAsJsonObject("objects") ?: JsonObject().also { data.add("objects", it) }
        objects.addProperty(call.path, Base64.getEncoder().encodeToString(call.bodyBytes))
        val md5 = MessageDigest.getInstance("MD5").digest(call.bodyBytes).joinToString("") { "%02X".format(it) }
        return MockResponse().setHeader("ETag", "\"$md5\"").setHeader("x-oss-request-id", UUID.randomUUID().toString())
    }

    private fun ossError(status: Int, code: String, message: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/xml")
        .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$message</Message>" +
            "<RequestId>${UUID.randomUUID()}</RequestId><HostId>127.0.0.1</HostId></Error>")
}
