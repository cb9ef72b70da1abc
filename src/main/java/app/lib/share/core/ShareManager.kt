package app.lib.share.core

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.lib.share.core.model.ShareParams
import app.lib.share.core.model.ShareType
import com.taldabex.commonlib.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

/**
 * Shares to a WeChat chat through the WeChat open SDK, under the app id of the string resource
 * wx_app_id. An image file goes as a content URI of the app's file provider (WeChatShareProvider),
 * which WeChat is allowed to read. Returns whether the request reached WeChat.
 */
object ShareManager {
    private const val FILE_PROVIDER = "com.taldabex.property.fileprovider"
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    fun share(context: Context, params: ShareParams): Boolean {
        val appId = context.getString(R.string.wx_app_id)
        val api = WXAPIFactory.createWXAPI(context, appId, false)
        api.registerApp(appId)
        val media = when (params.shareType) {
            ShareType.IMAGE -> WXImageObject().apply { imagePath = contentUri(context, params.imagePath) }
        }
        return api.sendReq(SendMessageToWX.Req().apply {
            transaction = "img${System.currentTimeMillis()}"
            message = WXMediaMessage(media)
            scene = SendMessageToWX.Req.WXSceneSession
        })
    }

    private fun contentUri(context: Context, path: String): String {
        val uri = FileProvider.getUriForFile(context, FILE_PROVIDER, File(path))
        context.grantUriPermission(WECHAT_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }
}
