/*
 * Exercises MineUserInfoViewModel against the "mine" section of StubData, clicking its rows
 * through onCellClick with bare views whose ids match the layout. Each test resets to a signed-in
 * user and builds a plain activity to host views and dialogs. loaded waits until both the user
 * info and the four age types are in. Changes made in dialogs are checked in the view model's
 * observable fields and in the stored user record. The tenant test also checks the token, account,
 * route and bus event that follow a switch.
 */
package com.taldabex.property.mine

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import auth.interceptor.token
import com.blankj.utilcode.util.SPUtils
import com.taldabex.base.bindCommand.BindingCommand
import com.taldabex.base.livebus.LiveBus
import com.taldabex.property.mine.viewmodel.MineUserInfoViewModel
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.await
import com.taldabex.property.testing.AppTesting.find
import com.taldabex.property.testing.AppTesting.text
import core.shared.common.user.UserManager
import lib.app.common.service.AccountService
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.StubData
import java.io.File

/** The profile view model on the stand-in, its rows clicked as the screen does. */
@RunWith(RobolectricTestRunner::class)
class MineUserInfoViewModelTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        AppTesting.reset("tk-u1")
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        token = null
    }

    private fun loaded(vm: MineUserInfoViewModel = MineUserInfoViewModel()): MineUserInfoViewModel = vm.also {
        // ageTypeList is private, so its size is read by reflection; the wait needs both it and
        // userName to be filled.
        val ages = MineUserInfoViewModel::class.java.getDeclaredField("ageTypeList").apply { isAccessible = true }
        await { vm.userName.get() != null && (ages.get(vm) as List<*>).size == 4 }
    }

    @Suppress("UNCHECKED_CAST")
    private fun click(vm: MineUserInfoViewModel, id: Int) {
        (vm.onCellClick as BindingCommand<View>).execute(View(activity).also { it.id = id })
        await { true }
    }

    private fun user(id: String) = StubData.section("mine").getAsJsonObject("users").getAsJsonObject(id)

    private fun dialogRoot() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun loadsFoldsAndSendsEachChange() {
        val vm = loaded()
        assertEquals(listOf("张三", "男", "阳光物业"), listOf(vm.userName.get(), vm.userGender.get(), vm.userCompany.get()))
        assertEquals(2, vm.userRoleAdapter.itemCount)
        // Folded, nine projects show and the fold toggle is visible; each click on the fold row
        // switches between 9 and 12.
        assertEquals(true, vm.userProjectFoldVisible.get())
        assertEquals(9, vm.userProjectAdapter.itemCount)
        click(vm, R.id.mine_user_project_fold_ly)
        assertEquals(12, vm.userProjectAdapter.itemCount)
        click(vm, R.id.mine_user_project_fold_ly)
        assertEquals(9, vm.userProjectAdapter.itemCount)

        click(vm, R.id.mine_user_gender)
        val genders = dialogRoot().find { it is RecyclerView } as RecyclerView
        await { genders.childCount == 2 }
        // The second gender row is picked and confirmed; the stored gender becomes 2 and the view
        // model then shows 女.
        genders.getChildAt(1).performClick()
        dialogRoot().text("确定").performClick()
        await { user("u1").get("gender").asInt == 2 }
        assertEquals("女", vm.userGender.get())

        click(vm, R.id.mine_user_age)
        (dialogRoot().find { it is NumberPicker } as NumberPicker).value = 3
        // Picker value 3 is stored as ageType 4, so the stored type is the picker index plus one,
        // shown as 46岁以上.
        dialogRoot().text("确定").performClick()
        await { user("u1").get("ageType").asInt == 4 }
        assertEquals("46岁以上", vm.userAge.get())

        val photo = File(activity.cacheDir, "head.jpg").apply { writeText("head") }
        // uploadHead posts the new avatar URL on main_mine_refresh_head, and that URL must match
        // the avatar stored for u1.
        vm.uploadHead(photo.path)
        val head = LiveBus.getInstance().with("main_mine_refresh_head", String::class.java)
        await { head.value != null }
        assertEquals(head.value, user("u1").get("avatar").asString)
    }

    @Test
    fun ageIsShownWhenItsTypesComeAfterTheUserInfo() {
        loaded()
        // The first view model's pending work is drained so the second one starts from an idle
        // main looper.
        shadowOf(Looper.getMainLooper()).idle()
        val vm = MineUserInfoViewModel()
        shadowOf(Looper.getMainLooper()).runOneTask()   // only the user info request goes out,
        Thread.sleep(500)                                // and its reply is queued before the age types request
        // The user info reply comes before the age types, yet the age label is still filled once
        // both have arrived.
        assertEquals("26-35岁", loaded(vm).userAge.get())
    }

    @Test
    fun switchesTenantOnlyWithMoreThanOne() {
        // u2 has a single tenant. After the list is saved in the "tenant" SPUtils store, the arrow
        // stays hidden and clicking the company row opens no dialog.
        AppTesting.reset("tk-u2")
        val single = loaded()
        single.getTenantList()
        await { SPUtils.getInstance("tenant").getString("tenantList").isNotEmpty() }
        assertEquals(false, single.rightArrowVisible.get())
        click(single, R.id.mine_user_company)
        assertNull(ShadowDialog.getLatestDialog())

        AppTesting.reset("tk-u1")
        val vm = loaded()
        vm.getTenantList()
        await { vm.rightArrowVisible.get() == true }
        click(vm, R.id.mine_user_company)
        dialogRoot().text("碧水物业").performClick()
        await { vm.backEvent.value != null }
        assertEquals(2, vm.backEvent.value!!.type)
        // The new token has the form tk-u1-t2-..., and the interceptor and UserManager hold the
        // same value.
        assertTrue(token!!.startsWith("tk-u1-t2-"))
        assertEquals(token, UserManager.getToken())
        assertEquals("t2", AccountService.getInstance().tenantId)
        // u1's status 0 goes to header selection, as at the launcher
        assertEquals(listOf("/main/selectHeaderActivity", 2), listOf(AppTesting.lostPaths().last(), UserManager.getLoginType()))
        // With status 2, switching back to 阳光物业 ends with a switch_tenant_refresh_page event
        // rather than the header-selection route.
        user("u1").addProperty("status", 2)
        click(vm, R.id.mine_user_company)
        dialogRoot().text("阳光物业").performClick()
        await { LiveBus.getInstance().with("switch_tenant_refresh_page", String::class.java).value != null }
    }
}
