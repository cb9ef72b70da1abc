/*
 * Converts SendCodeReq to and from JSON using Moshi's generated-adapter pattern. fromJson matches
 * each key to an index in options, decodes it through the shared string or int adapter, and clears
 * a bit in mask0 for every defaulted property it finds. If all three defaulted properties were
 * read, it calls the primary constructor directly. Otherwise it looks up the synthetic defaults
 * constructor by reflection once, caches it in constructorRef, and passes the mask so Kotlin fills
 * in the missing defaults. toJson always writes all four properties in a fixed order.
 */
package com.taldabex.property.login.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * @Description SendCodeReq 的 JsonAdapter
 * ```
 *
 * @param moshi Moshi
 */
class SendCodeReqJsonAdapter(moshi: Moshi) : JsonAdapter<SendCodeReq>() {
    /**
     * The index of each name here is the branch number used in fromJson, so changing the order
     * breaks the mapping.
     */
    private val options = JsonReader.Options.of("countryCode", "phone", "type", "tenantId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    /**
     * Marked volatile so a constructor cached by one thread is visible to others; if two threads
     * race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<SendCodeReq>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SendCodeReq" + ")"
    }

    override fun fromJson(reader: JsonReader): SendCodeReq {
        var countryCode: String? = null
        var phone: String? = null
        // Starts at 0 rather than null so the primitive int slot in args is never null when the
        // key is absent; that value is ignored because its mask bit stays set.
        var type: Int? = 0
        var tenantId: String? = null
        // Every bit starts set; bits 1, 2 and 3 stand for phone, type and tenantId, and a set bit
        // tells the defaults constructor to use the declared default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    if (countryCode == null)
                        throw Util.unexpectedNull("countryCode", "countryCode", reader)
                }
                1 -> {
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null)
                        throw Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null)
                        throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    tenantId = stringAdapter.fromJson(reader)
                    if (tenantId == null)
                        throw Util.unexpectedNull("tenantId", "tenantId", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 to 3 cleared is -15, so this branch runs only when all three defaulted
        // keys were present; reading only phone leaves -3 and takes the reflective path.
        if (mask0 == -15) {
            if (countryCode == null)
                throw Util.missingProperty("countryCode", "countryCode", reader)
            return SendCodeReq(
                countryCode = countryCode,
                phone = phone as String,
                type = type!!,
                tenantId = tenantId as String
            )
        } else {
            var localConstructor: Constructor<SendCodeReq>? = constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the four properties, the int bitmask and a
                // marker type, which matches the six args built below.
                localConstructor = SendCodeReq::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            val args = arrayOfNulls<Any>(6)
            if (countryCode == null)
                throw Util.missingProperty("countryCode", "countryCode", reader)

            args[0] = countryCode
            args[1] = phone
            args[2] = type
            args[3] = tenantId
            args[4] = mask0
            // The marker parameter is only there to distinguish the signature, so it receives
            // null.
            args[5] = null


            return localConstructor.newInstance(*args)
        }
    }

    /**
     * A null value throws instead of writing JSON null; callers must wrap the adapter with
     * nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: SendCodeReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("countryCode")
            stringAdapter.toJson(writer, value_.countryCode)
            writer.name("phone")
            stringAdapter.toJson(writer, value_.phone)
            writer.name("type")
            intAdapter.toJson(writer, value_.type)
            writer.name("tenantId")
            stringAdapter.toJson(writer, value_.tenantId)
            writer.endObject()
        }
    }
}
