/*
 * Checks SendCodeReq's JSON form through a Moshi adapter. It covers field names and order on
 * output and equality after a round trip. It also covers defaults for an absent type and tenantId,
 * unknown keys being skipped, and rejection of a null or missing countryCode.
 */
package com.taldabex.property.login

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.taldabex.property.login.request.SendCodeReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** SendCodeReq through the adapter Moshi finds for it. */
class SendCodeReqJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(SendCodeReq::class.java)

    @Test
    fun roundTripDefaultsAndMissingCountryCode() {
        val req = SendCodeReq("+855", "012345678", 2, "t1")
        assertEquals("""{"countryCode":"+855","phone":"012345678","type":2,"tenantId":"t1"}""", adapter.toJson(req))
        assertEquals(req, adapter.fromJson(adapter.toJson(req)))
        // The unknown "x" key is skipped, and the missing type and tenantId take their constructor
        // defaults, so the result equals SendCodeReq("+86", phone = "138").
        assertEquals(SendCodeReq("+86", phone = "138"), adapter.fromJson("""{"countryCode":"+86","phone":"138","x":1}"""))
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"countryCode":null,"phone":"138"}""") }
        // A missing countryCode is rejected just as an explicit null is, even with type and
        // tenantId present.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"phone":"138","type":1,"tenantId":"t1"}""") }
    }
}
