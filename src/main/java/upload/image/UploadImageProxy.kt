/*
 * Forwards every upload call to one replaceable engine that is stored in the companion object and
 * shared by all instances. Callers resolved through the route path therefore reach whichever
 * UploadImageService was set last. When no engine is set, callback methods do nothing and suspend
 * methods return defaults.
 */
package upload.image

import android.content.Context
import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.aliyun.handle.AliYunHandle
import com.taldabex.commonlib.bean.UploadResultBean
import com.taldabex.commonlib.service.uploadimage.UploadImageService

/**
 * Service 委派代理
 *
 */
@Route(path = "/uploadImage/uploadImageService")
class UploadImageProxy : UploadImageService {


    /**
     * Each new proxy resets the shared engine to AliYunHandle, which replaces any engine installed
     * earlier through setEngine.
     */
    init {
        setEngineUnchecked(AliYunHandle())
    }

    companion object {
        var engine: UploadImageService? = null
            private set

        fun setEngine(engine: UploadImageService) {
            setEngineUnchecked(engine)
        }

        /**
         * Also accepts null, which leaves every forwarding method without a target.
         */
        fun setEngineUnchecked(service: UploadImageService?) {
            engine = service
        }
    }

    override fun init(context: Context?) {

    }

    override fun uploadImage(
        path: String,
        backResult: (String) -> Unit,
        error: (String) -> Unit
    ) {
        // With no engine, neither callback runs, so the caller gets no result and no error.
        engine?.uploadImage(path, backResult, error)
    }

    override fun uploadImageByBean(
        pathList: List<LocalMedia>,
        backResult: (List<LocalMedia>) -> Unit,
        error: (String) -> Unit
    ) {
        engine?.uploadImageByBean(pathList, backResult, error)
    }

    override suspend fun uploadImageSuspend(list: List<String>): UploadResultBean? {
        // Returns an empty UploadResultBean both when engine is null and when the engine itself
        // returns null.
        return engine?.uploadImageSuspend(list) ?: UploadResultBean()
    }

    override fun uploadImage(
        pathList: List<String>,
        backResult: (List<String>) -> Unit,
        error: (String) -> Unit
    ) {
        engine?.uploadImage(pathList, backResult, error)
    }

    override suspend fun uploadImageByBean(list: List<LocalMedia>): List<LocalMedia>? {
        // Unlike uploadImageSuspend, this returns null when no engine is set.
        return engine?.uploadImageByBean(list)
    }

    override fun uploadImage(
        bit: Bitmap,
        compress: Boolean,
        backResult: (String) -> Unit,
        error: (String) -> Unit
    ) {
        engine?.uploadImage(bit, compress, backResult, error)
    }

}
