// The stand-in for the app's backend (test scope): its records, from stub-data.json on the test
// class path (stubs/server/resources), loaded fresh on each StubBackend.start().
package stub.server

import com.google.gson.JsonObject

/** The stand-in's records: one top-level section per area, which its routes read and change. */
object StubData {
    private var records = JsonObject()

    internal fun reload() {
        val text = StubData::class.java.classLoader!!.getResourceAsStream("stub-data.json")!!
            .use { it.readBytes().toString(Charsets.UTF_8) }
        records = gson.fromJson(text, JsonObject::class.java)
    }

    /** The records under [name]; an empty section is added when there is none. */
    fun section(name: String): JsonObject =
        records.getAsJsonObject(name) ?: JsonObject().also { records.add(name, it) }
}
