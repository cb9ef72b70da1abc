package core.shared.common.user

import com.blankj.utilcode.util.SPUtils
import com.taldabex.commonlib.bean.LoginData

/**
 * The signed-in user, kept on the device (SharedPreferences "user"): token, login type, phone,
 * user id, status, and the account and password last used to sign in.
 */
object UserManager {
    private val sp get() = SPUtils.getInstance("user")

    val account: String get() = sp.getString("account")

    val password: String get() = sp.getString("password")

    fun getToken(): String = sp.getString("token")

    fun getLoginType(): Int = sp.getInt("loginType", -1)

    fun getPhone(): String? = sp.getString("phone", null)

    fun getUserId(): String = sp.getString("userId")

    fun getStatus(): Int = sp.getInt("status", -1)

    fun saveLoginData(data: LoginData) {
        sp.put("token", data.token ?: "")
        sp.put("userId", data.userId ?: "")
        sp.put("loginType", data.loginType)
        sp.put("phone", data.phone ?: "")
        sp.put("status", data.status)
    }
}
