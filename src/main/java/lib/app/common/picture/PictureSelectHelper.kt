/*
 * Takes a photo or picks gallery images through system activity contracts. Each result becomes a
 * file path wrapped in LocalMedia and placed after the already selected items. Every launch
 * registers a one-off result entry under a fresh key. Nothing happens when the activity is null or
 * not a ComponentActivity.
 */
package lib.app.common.picture

import android.app.Activity
import android.net.Uri
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * 选图：系统相机拍照、系统相册选图，回调 LocalMedia 列表（已选的 selected 在前，最多 count 张）
 */
object PictureSelectHelper {

    fun openCamera(activity: Activity?, count: Int, selected: List<LocalMedia>?, result: (List<LocalMedia>) -> Unit) {
        val act = activity as? ComponentActivity ?: return
        // Falls back to internal app storage when the external pictures directory is unavailable.
        val file = File(act.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: act.filesDir,
            "IMG_${System.currentTimeMillis()}.jpg")
        // getUriForFile needs a FileProvider registered under this authority.
        val uri = FileProvider.getUriForFile(act, act.packageName + ".fileprovider", file)
        launch(act, ActivityResultContracts.TakePicture(), uri) { taken ->
            if (taken == true) result(merge(selected, listOf(file.absolutePath), count))
        }
    }

    fun openAlbum(activity: Activity?, count: Int, selected: List<LocalMedia>?, result: (List<LocalMedia>) -> Unit) {
        val act = activity as? ComponentActivity ?: return
        launch(act, ActivityResultContracts.GetMultipleContents(), "image/*") { uris ->
            if (!uris.isNullOrEmpty()) result(merge(selected, uris.map { copyToFile(act, it) }, count))
        }
    }

    /**
     * Already selected items come first and the list is cut to count. With count 3, two selected
     * items and two new paths, the last new path is dropped.
     */
    private fun merge(selected: List<LocalMedia>?, paths: List<String>, count: Int): List<LocalMedia> =
        (selected.orEmpty() + paths.map { LocalMedia(path = it) }).take(count)

    /** 相册返回的 content Uri 复制成本地文件，上传按文件路径读取 */
    private fun copyToFile(activity: Activity, uri: Uri): String {
        val file = File(activity.cacheDir, "IMG_${System.nanoTime()}.jpg")
        activity.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.absolutePath
    }

    /** 临时登记一次页面结果，收到结果后注销 */
    private fun <I, O> launch(activity: ComponentActivity, contract: ActivityResultContract<I, O>, input: I, callback: (O?) -> Unit) {
        // The variable is declared before assignment so the result lambda can refer to its own
        // launcher.
        var launcher: ActivityResultLauncher<I>? = null
        // The entry is registered without a lifecycle owner, so it stays until unregistered, which
        // is why the callback unregisters it.
        launcher = activity.activityResultRegistry.register("picture_${System.nanoTime()}", contract) {
            launcher?.unregister()
            callback(it)
        }
        launcher.launch(input)
    }
}
