/*
 * Backs the personal-info screen. On creation it requests the user profile and the age-type list,
 * fills the observable fields and the role and project adapters, and keeps the numeric gender and
 * age codes so later edits can be compared against them. Taps reach onCellClick, which opens
 * dialogs for avatar, gender, age and tenant switching; each dialog is built on first use and
 * reused afterwards. Age text depends on both userAgeType and ageTypeList, which come from two
 * independent requests, so whichever reply lands second resolves the description. Tenant switching
 * only opens after getTenantList reports more than one tenant.
 */
package com.taldabex.property.mine.viewmodel

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ToastUtils
import com.taldabex.base.livebus.LiveBus
import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.commonlib.bean.LoginData
import com.taldabex.commonlib.bean.Tenant
import com.taldabex.commonlib.service.uploadimage.UploadImageService
import com.taldabex.commonlib.util.CommonTenantUtils
import com.taldabex.property.mine.R
import com.taldabex.property.mine.adapter.MineUserPopAdapter
import com.taldabex.property.mine.adapter.MineUserProjectAdapter
import com.taldabex.property.mine.adapter.MineUserRoleAdapter
import com.taldabex.property.mine.bean.AgeTypes
import com.taldabex.property.mine.bean.GenderBean
import com.taldabex.property.mine.bean.MineUserInfoRes
import com.taldabex.property.mine.bean.ModifyUserInfoBody
import com.taldabex.property.main.request.ReqSwitchTenant
import com.taldabex.property.mine.repository.MineUserInfoRepository
import com.taldabex.property.mine.util.MineUserDialogUtil
import com.taldabex.qdui.dialog.actionsheet.QDBottomSheet
import kotlinx.coroutines.launch
import lib.app.base.callback.LoadCallback
import com.taldabex.base.bindCommand.BindingCommand
import frame.core.base.binding.NavigationEvent
import lib.app.base.repository.ResultExtra
import lib.app.common.picture.PictureSelectHelper
import lib.app.common.service.AccountService
import lib.app.common.service.PageRouter
import lib.common.core.util.ToastUtil
import core.shared.common.user.UserManager
import lib.app.ui.dialog.popup.listener.OnDialogButtonListener
import common.http.core.model.result.ApiResult

class MineUserInfoViewModel : BaseViewModel<MineUserInfoRepository>() {

    // 头像
    var userAvatar = ObservableField<String>()

    // 昵称
    var userName = ObservableField<String>()

    // 性别
    var userGender = ObservableField<String>()

    // 年龄
    var userAge = ObservableField<String>()

    // 公司
    var userCompany = ObservableField<String>()

    // 项目
    var userProjectFoldState = ObservableField<Boolean>(true)
    /**
     * userProjectFoldState above is true while the project list is collapsed, and foldClick flips
     * it; this flag only decides whether the fold toggle is shown.
     */
    var userProjectFoldVisible = ObservableField<Boolean>(false)

    // 项目变更下拉
    var rightArrowVisible = ObservableField<Boolean>(false)

    // 平台角色列表
    private val roleList = ArrayList<String>()

    // 项目列表
    private val projectList = ArrayList<String>()

    // 公司列表
    private val companyList = ArrayList<Tenant>()

    // 性别列表
    private val genderList = ArrayList<GenderBean>()

    // 年龄列表
    private val ageTypeList = ArrayList<AgeTypes>()

    // 平台角色Adapter
    var userRoleAdapter = MineUserRoleAdapter(roleList)
    /**
     * The adapter is built over projectList itself, so setUserInfo refills that list in place and
     * then pushes either the whole list or a trimmed view through updateList.
     */
    var userProjectAdapter = MineUserProjectAdapter(projectList)

    // 性别dialog的adapter
    private val userGenderAdapter = MineUserPopAdapter(genderList)

    // 性别dialog 当前已选择
    private var userGenderType = 0

    // 相册dialog
    private var albumDialog: QDBottomSheet? = null

    // 性别dialog
    private var userGenderDialog: QDBottomSheet? = null

    // 年龄dialog
    private var userAgeDialog: OptionsPickerView<AgeTypes>? = null

    // 切换项目dialog
    private var showChangeCompanyDialog: QDBottomSheet? = null

    // 年龄类型
    private var userAgeType = 0

    // 所属公司dialog
    private var userCompanyDialog: QDBottomSheet? = null

    //租户id
    private var userTenantId = ""

    // 租户数大于1时才可切换
    private var isShowDialog = false

    // 点击事件 item点击
    var onCellClick: BindingCommand<*> = BindingCommand<View> {
        // Dispatches by the tapped view's id; any other id is ignored.
        when (it.id) {
            R.id.mine_user_head_rl -> {
                changeAvatar(it)
            }
            R.id.mine_user_gender -> {
                changeGender(it)
            }
            R.id.mine_user_age -> {
                changeAge(it)
            }
            R.id.mine_user_company -> {
                clickProject(it)
            }
            R.id.mine_user_project_fold_ly -> {
                foldClick()
            }
        }
    }

    /**
     * The two requests are independent and their replies may arrive in either order.
     */
    init {
        // 用户信息
        repository.getUserInfo("", object :LoadCallback<MineUserInfoRes,String>{
            override fun onLoadSuccess(data: MineUserInfoRes, vararg result: ResultExtra?) {
                setUserInfo(data)
            }

            // A failure shows a toast only when an error message is present.
            override fun onLoadFail(error: String?) {
                error?.let { ToastUtil.show(it) }
            }
        })
        // 年龄
        repository.getAgeTypes(object :LoadCallback<ArrayList<AgeTypes>,String>{
            override fun onLoadSuccess(
                data: ArrayList<AgeTypes>,
                vararg result: ResultExtra?
            ) {
                // Contents are replaced in place because the age picker and the profile handler
                // read this same list object.
                ageTypeList.clear()
                ageTypeList.addAll(data)
                // Matches against whatever userAgeType holds now, which stays 0 until the profile
                // arrives; setUserInfo sets the text again once it does.
                data.firstOrNull { it.ageType == userAgeType }?.let { userAge.set(it.desc) }
            }

            // A failure is ignored, so ageTypeList stays empty and the picker's size check rejects
            // every selection.
            override fun onLoadFail(error: String?) {

            }
        })
    }

    // 修改年龄
    private fun changeAge(view: View) {
        // On the first tap createAgeDialog shows the picker itself, so the options and the initial
        // selection are set only once.
        if (userAgeDialog == null) {
            createAgeDialog(view)
        } else {
            userAgeDialog?.show()
        }
    }

    // 修改头像
    private fun changeAvatar(view: View) {
        // Creating the album dialog does not show it, so show runs on both paths.
        if (albumDialog == null) {
            createAlbumDialog(view)
        }
        albumDialog?.show()
    }

    // 修改性别
    private fun changeGender(view: View) {
        if (userGenderDialog == null) {
            createGenderDialog(view)
        }
        userGenderDialog?.show()
    }

    // 所属项目
    private fun clickProject(view: View) {
        // isShowDialog becomes true only in getTenantList when there is more than one tenant;
        // until then taps on the company cell do nothing.
        if (!isShowDialog) {
            return
        }
        if (showChangeCompanyDialog == null) {
            // The selection callback is captured once, when the dialog is first built, and
            // receives the chosen tenant id.
            showChangeCompanyDialog = CommonTenantUtils.createCompanyDialog(view.context) { tenantID, _ ->
                repository?.switchTenant(ReqSwitchTenant(tenantID)) {
                    val isSuccess = it is ApiResult.Success<*>

                    if (isSuccess){
                        // The success payload is cast straight to LoginData, which assumes
                        // switchTenant returns login data.
                        val data = (it as ApiResult.Success<*>).data as LoginData
                        // The new login data is stored and the account is logged in under the new
                        // ids before afterLogin picks a route, so that route sees the switched
                        // user.
                        UserManager.saveLoginData(data)
                        AccountService.getInstance().login(data.userId,data.tenantId)
                        // afterLogin returns a route path; any path other than these three
                        // triggers no extra action.
                        when(CommonTenantUtils.afterLogin(data)){
                            "/main/MainActivity" ->{
                                LiveBus.getInstance().with("switch_tenant_refresh_page", String::class.java).setValue("switch_tenant_refresh_page")
                            }
                            "/main/selectHeaderActivity" ->{
                                PageRouter.toSelectHeader()
                            }
                            "/login/ResetPsdActivity" ->{
                                PageRouter.toResetPassword(UserManager.account, UserManager.password)
                            }
                        }
                        // The back event fires after every successful switch, whichever route was
                        // taken.
                        backEvent.value =  NavigationEvent(2)
                    }

                    // Only ApiResult.Error shows a toast; any other non-success result passes
                    // silently.
                    if (it is ApiResult.Error && !isSuccess){
                        ToastUtils.showShort(it.message)
                    }
                }
            }
        }
        showChangeCompanyDialog?.show()
    }


    // 相册Dialog
    private fun createAlbumDialog(view: View) {
        // Position 0 opens the camera and every other position opens the album, each limited to
        // one picture.
        albumDialog = MineUserDialogUtil.createAlbumDialog(view) { dialog, itemView, pos, string ->
            dialog.dismiss()
            if (pos == 0) {
                PictureSelectHelper.openCamera(view?.context as Activity?, 1, null) {
                    // Prefers the compressed path and falls back to the original one.
                    val path = it?.get(0)?.compressPath ?: it?.get(0)?.path
                    // The preview updates before the upload starts; a null path clears the avatar
                    // and skips the upload.
                    userAvatar.set(path)
                    path?.let {
                        uploadHead(path)
                    }
                }
            } else {
                PictureSelectHelper.openAlbum(view?.context as Activity?, 1, null) {
                    val path = it?.get(0)?.compressPath ?: it?.get(0)?.path
                    userAvatar.set(path)
                    path?.let {
                        uploadHead(path)
                    }
                }
            }
        }
    }

    // 性别Dialog
    private fun createGenderDialog(view: View) {
        // The dialog is built once with the gender code current at that moment and shares the
        // adapter and genderList across later openings.
        userGenderDialog = MineUserDialogUtil.createGenderDialog(view, genderList, userGenderType, userGenderAdapter,
            object :
                OnDialogButtonListener {
                override fun onSureClick() {
                    // The first checked entry wins and the loop stops there.
                    for (bean in genderList) {
                        if (bean.check) {
                            userGender.set(bean.genderDes)
                            // A request is sent only when the code has changed, and userGenderType
                            // is updated at once because the call passes no callback to report the
                            // outcome.
                            if (bean.gender != userGenderType) {
                                val info = ModifyUserInfoBody(null, null, bean.gender)
                                repository.modifyEmpInfo(info, null)
                                userGenderType = bean.gender
                            }
                            break
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    // 年龄Dialog
    private fun createAgeDialog(view: View) {
        // options1 is the selected row index; the guard rejects rows beyond the list, for example
        // when the list is empty.
        userAgeDialog = MineUserDialogUtil.createAgeDialog(view) { options1, _, _, _ ->
            if (options1 >= ageTypeList.size) return@createAgeDialog
            userAge.set(ageTypeList[options1].desc)
            userAgeType = ageTypeList[options1].ageType
            // Only the age field is filled; the null fields are left out of this change.
            val info = ModifyUserInfoBody(userAgeType, null, null)
            repository.modifyEmpInfo(info, null)
        }
        // Keeps the last index whose ageType matches, or 0 if none match: with types [10, 20, 30]
        // and userAgeType 20, index is 1.
        var index = 0
        for ((i, bean) in ageTypeList.withIndex()) {
            index = if (bean.ageType == userAgeType) i else index
        }

        userAgeDialog?.setPicker(ageTypeList)
        userAgeDialog?.setSelectOptions(index)
        userAgeDialog?.show()
    }

    // 项目列表展开收起
    private fun foldClick() {
        // True means the list is collapsed, so this tap expands it.
        if (userProjectFoldState.get()!!) {
            userProjectAdapter.updateList(projectList)
        } else {
            // Collapsing shows the first nine entries, indices 0 to 8.
            userProjectAdapter.updateList(projectList.subList(0, 9))
        }
        userProjectFoldState.set(!userProjectFoldState.get()!!)
    }

    // 设置用户信息
    private fun setUserInfo(data: MineUserInfoRes?) {
        // Nothing changes when the response or its empInfoDTO is null.
        data?.empInfoDTO?.let {

            userAvatar.set(it.avatar)
            userName.set(it.name)
            userGender.set(repository.getGenderDes(it.gender))
            userGenderType = it.gender
            userAgeType = it.ageType
            // The age types may not have come yet: their arrival sets userAge then.
            for (bean in ageTypeList) {
                if (userAgeType == bean.ageType) {
                    userAge.set(bean.desc)
                }
            }
            userCompany.set(it.tenantName)
            // Roles are replaced only when the response has them; otherwise the adapter keeps its
            // previous content.
            it.roleNames?.toList()?.let { list -> userRoleAdapter.updateList(list) }
            projectList.clear()
            it.communityList?.let { projectList.addAll(it.toList()) }
            userProjectFoldVisible.set(userProjectAdapter.itemCount > 10)
            // With more than ten projects, the list opens collapsed to the first nine: fifteen
            // projects show indices 0 to 8.
            if (projectList.size > 10) {
                userProjectAdapter.updateList(projectList.subList(0, 9))
            } else {
                userProjectAdapter.updateList(projectList)
            }

            userTenantId = it.tenantId
        }
    }

    //上传头像
    fun uploadHead(path: String) {
        // The loading state is shown here, and each later outcome path calls showContent.
        this@MineUserInfoViewModel.showLoading()
        // The upload service is looked up through ARouter by path and cast to UploadImageService.
        val service =  ARouter.getInstance().build("/uploadImage/uploadImageService").navigation() as UploadImageService
        service.uploadImage(path, {
            // The value returned by the upload becomes the avatar field, with age and gender left
            // null.
            val info = ModifyUserInfoBody(null, it, null)
            repository.modifyEmpInfo(info, object : LoadCallback<Any, String> {
                override fun onLoadSuccess(data: Any, vararg result: ResultExtra?) {
                    this@MineUserInfoViewModel.showContent()
                    // On a successful save, the uploaded value is broadcast so other screens can
                    // refresh the avatar.
                    LiveBus.getInstance().with("main_mine_refresh_head",String::class.java).value = it
                }

                override fun onLoadFail(error: String?) {
                    this@MineUserInfoViewModel.showContent()
                }
            })
        },{
            // An upload failure hides the loading state and shows the error message.
            this@MineUserInfoViewModel.showContent()
            ToastUtils.showShort(it)
        })

    }

    // 获取租户列表
    fun getTenantList(){
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            when(val data = repository.getTenantList()){
                is ApiResult.Success->{
                    // isShowDialog only ever turns true here; a later single-tenant result does
                    // not reset it.
                    if (data.data.size > 1) {
                        isShowDialog = true
                    }
                    // The tenant list is saved on success, and an empty list is saved when an
                    // error is returned.
                    CommonTenantUtils.saveProjectName(data.data)
                    rightArrowVisible.set(isShowDialog)
                }else ->{
                if (data is ApiResult.Error){
                    ToastUtil.show(data.message)
                    CommonTenantUtils.saveProjectName(arrayListOf())
                }
            }
            }
        }
    }
}
