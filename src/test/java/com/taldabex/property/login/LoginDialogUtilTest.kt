/*
 * Builds the country-code selection dialog over a bare Robolectric activity, shows it, and checks
 * both the list it was given and the RecyclerView rows it draws. The list passed in holds one
 * checked +1 entry. The assertions expect that list to end up holding +86 unchecked and +855
 * checked, with the +855 row matching the current code given as the second argument.
 */
package com.taldabex.property.login

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.bean.CountryCodeBean
import com.taldabex.property.login.adapter.SelectCountryCodePopAdapter
import com.taldabex.property.login.utils.LoginDialogUtil
import com.taldabex.property.testing.AppTesting.await
import com.taldabex.property.testing.AppTesting.find
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The country code sheet. */
@RunWith(RobolectricTestRunner::class)
class LoginDialogUtilTest {
    @Test
    fun listsTheTwoCodesWithTheCurrentOneChecked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = View(activity)
        val list = arrayListOf(CountryCodeBean(true, "+1", "美国"))
        val dialog = LoginDialogUtil.createSelectCountryCodeDialog(view, "+855", list, SelectCountryCodePopAdapter(list)) { _, _, _ -> }
        dialog.show()
        // The dialog's RecyclerView is found by walking the window's decor view.
        val rows = dialog.window!!.decorView.find { it is RecyclerView } as RecyclerView
        // Waits until both rows are attached before reading their selection state.
        await { rows.childCount == 2 }
        assertEquals(listOf("+86" to false, "+855" to true), list.map { it.countryCode to it.isCheck })
        // Row selection follows isCheck: only the +855 row, which matches the current code, is
        // selected.
        assertEquals(listOf(false, true), (0..1).map { rows.getChildAt(it).isSelected })
        assertEquals("柬埔寨", rows.getChildAt(1).findViewById<TextView>(R.id.login_country_name).text)
    }
}
