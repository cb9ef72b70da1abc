/*
 * Uploads images to one OSS bucket through the client held by OssClientHolder and returns public
 * URLs made from a fixed prefix plus the object key. Two blocking uploaders, one for a file path
 * and one for a Bitmap encoded to JPEG bytes, return the URL on HTTP 200. On any other status, or
 * on a caught client or service exception, they return an empty string. The callback methods run
 * those blocking calls on the IO dispatcher inside GlobalScope coroutines and report back on the
 * main thread. The suspend methods either wrap a callback method or call the blocking uploader one
 * item at a time, while uploadImp uses the SDK's asynchronous put and rebuilds the URL from
 * callback parameters attached to the request.
 */
package com.taldabex.aliyun.handle

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.aliyun.R
import com.taldabex.commonlib.bean.UploadResultBean
import com.taldabex.commonlib.service.uploadimage.UploadImageService
import com.blankj.utilcode.util.LogUtils
import oss.client.OssClientHolder
import oss.config.OssConfig
import shared.oss.util.FileKeyUtils
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Implements UploadImageService and keeps no state of its own, so every call starts from fresh
 * local lists and requests.
 */
class AliYunHandle : UploadImageService {
    /**
     * The context goes unused; each upload fetches its client from OssClientHolder at call time.
     */
    override fun init(context: Context?) {
    }

    /**
     * Bitmap对象压缩后的大小超过 limit 则进行质量压缩
     *
     * @param bitmap 位图
     * @param limit  大小上限，单位 KB
     * @param compress true 压缩 否则不压缩
     */
    private fun compressBitmapToByte(bitmap: Bitmap, limit: Long, compress: Boolean): ByteArray {
        val baos = ByteArrayOutputStream()
        // Quality starts at 100 and only falls inside the loop below.
        var options = 100
        // 第一次进行压缩 压缩质量100%
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos) // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        /**方法compress 中的参数，它能够设置生成JPG图像的质量，
         * 这会直接影响占用存储空间的字节数，其中0代表最小地占用存储空间，100代表最大地占用存储空间
         * **/
        // 质量压缩循环
        while (compress && baos.toByteArray().size / 1024 > limit) {
            // The size check uses whole kilobytes by integer division, so 205,000 bytes count as
            // 200 KB and end the loop when limit is 200. The first pass re-encodes at 100 before
            // stepping down, so a 500 KB first result is retried at 100, 90, 80 and so on until it
            // fits. With compress false the loop never runs and the quality-100 bytes are
            // returned.
            baos.reset()
            /**baos.reset():重置 baos即 清空 baos*/
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10
            /**循环一次，质量降低10个百分点*/
        }
        /**把压缩后的数据baos存放到ByteArray中 */
        /** 流转字节数组*/
        return baos.toByteArray()
    }

    /**
     * 同步单张照片上传
     *
     * @param filePath 本地文件路径
     */
    fun uploadImageSync(filePath: String, suffix: String): String {
        // The key sits under image/business/ and ends with the caller's suffix, and the same key
        // is appended to the public prefix to form the returned URL.
        val objectKey = "image/business/${FileKeyUtils.keyFor(filePath)}$suffix"

        // Uploads straight from the file path, so the file must exist and be readable when
        // putObject runs.
        val put = PutObjectRequest("demo-bucket", objectKey, filePath)
        // Stays empty unless the status is 200, and callers treat an empty string as failure.
        var backUrl = ""

        try {
            // putObject blocks until the request finishes, which is why every caller in this class
            // wraps this method in Dispatchers.IO.
            val putResult = OssClientHolder.getInstance().getOssClient().putObject(put)
            LogUtils.dTag("upImg", "putResult-----statusCode=" + putResult.statusCode)
            // 上传成功
            if (putResult.statusCode == 200) {
                backUrl = "https://demo-bucket.oss.example/" + put.objectKey

            }
            LogUtils.dTag("upImg", "putResult-----backUrl=$backUrl")

            LogUtils.dTag("upImg", "ETag" + putResult + ".eTag")
            LogUtils.dTag("upImg", "RequestId" + putResult + ".requestId")

        } catch (e: ClientException) {
            // Exceptions are logged and swallowed, so the caller only sees the empty string
            // returned below.
            e.printStackTrace()
            // 本地异常如网络异常等
            LogUtils.dTag("upImg", "本地异常" + e.message)
        } catch (e: ServiceException) {
            // 服务异常
            LogUtils.dTag("upImg", "RequestId" + e.requestId)
            LogUtils.dTag("upImg", "ErrorCode" + e + ".errorCode")
            LogUtils.dTag("upImg", "HostId" + e + ".hostId")
            LogUtils.dTag("upImg", "RawMessage\$ e.rawMessage")
        }
        return backUrl
    }

    /**
     * 异步单张照片上传
     */
    private fun uploadImp(
        filePath: String,
        suffix: String,
        backResult: (String) -> Unit,
        error: (String) -> Unit
    ) {
        // Same key scheme as the blocking path upload.
        val objectKey = "image/business/${FileKeyUtils.keyFor(filePath)}$suffix"
        val put = PutObjectRequest("demo-bucket", objectKey, filePath)
        try {

            /**进度监听*/
            put.progressCallback =
                OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->

                }

            /**自定义回调参数*/
            val callbackParam: MutableMap<String, String> = HashMap()
            // These parameters travel with the request and come back on it in onSuccess, where the
            // prefix and fileName are joined into the URL.
            callbackParam["requestId"] = ""
            callbackParam["taldaBexUrlPrefix"] = "https://demo-bucket.oss.example/"
            callbackParam["fileName"] = objectKey
            put.callbackParam = callbackParam

            // Returns without waiting; the result arrives on one of the two callbacks, on a thread
            // the SDK chooses, hence the switch to Dispatchers.Main before calling back.
            OssClientHolder.getInstance().getOssClient().asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?
                ) {
                    //通过回调参数返回图片链接
                    val backUrl =
                        "${request?.callbackParam?.get("taldaBexUrlPrefix")}${request?.callbackParam?.get("fileName")}"

                    LogUtils.dTag("baoJie", "backUrl=$backUrl")

                    GlobalScope.launch(Dispatchers.Main) {
                        if (backUrl.isNotEmpty()) {
                            backResult(backUrl)
                        } else {
                            error?.invoke(Utils.getApp().getString(R.string.qd_upload_image_error1))
                        }
                    }
                }


                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) { // 请求异常
                    GlobalScope.launch(Dispatchers.Main) {
                        // The client exception's message, else the string of a client or a service failure.
                        error?.invoke(clientException?.message ?: Utils.getApp().getString(
                            if (clientException != null) R.string.qd_upload_image_error2 else R.string.qd_upload_image_error3))
                    }
                }
            })

            // Runs as soon as the request is handed off, before either callback, so it does not
            // confirm the upload.
            LogUtils.dTag("baoJie", "UploadSuccess")


        } catch (e: ClientException) {
            // Only exceptions thrown while setting up or handing off the request reach here, and
            // they are reported on the caller's thread rather than on Main.
            e.printStackTrace()
            val msg = e.message?:Utils.getApp().getString(R.string.qd_upload_image_error2)
            error?.invoke(msg)
            LogUtils.dTag("baoJie", "本地异常" + e.message)
        } catch (e: ServiceException) {
            val msg = e.message?:Utils.getApp().getString(R.string.qd_upload_image_error3)
            error?.invoke(msg)
            LogUtils.dTag("baoJie", "RequestId" + e.requestId)
            LogUtils.dTag("baoJie", "ErrorCode" + e + ".errorCode")
            LogUtils.dTag("baoJie", "HostId" + e + ".hostId")
            LogUtils.dTag("baoJie", "RawMessage\$ e.rawMessage")
        }

    }

    /**
     * 单张照片上传
     *
     * @param path 本地文件路径
     */
    override fun uploadImage(path: String, backResult: (String) -> Unit, error: (String) -> Unit) {
        // An empty path throws Error, which is not an Exception, so a caller catching Exception
        // will not stop it.
        if (path.isEmpty()) {
            throw Error("list not empty")
        }

        // Every single upload uses the .png suffix in its key, whatever the file is.
        uploadImp(path, ".png", backResult, error)
    }

    /**
     * 多张图片上传
     *
     * @param pathList 本地文件路径
     * @param backResult 回调成功
     * @param error 回调错误
     */
    override fun uploadImageByBean(pathList: List<LocalMedia>, backResult: (List<LocalMedia>) -> Unit, error: (String) -> Unit) {
        if (pathList.isEmpty()) {
            throw Error("list not empty")
        }

        // Shared by all the launched coroutines; they all resume on Main, so appends happen one at
        // a time and items land in completion order, not input order.
        val list: MutableList<LocalMedia> = mutableListOf()
        // Each item gets its own coroutine, so uploads run in parallel and this method returns
        // before any of them finishes.
        pathList.forEach { item ->
            GlobalScope.launch(Dispatchers.Main) {
                //开启挂起，子线程 上传图片，主线程 更新UI
                val timeBegin = System.currentTimeMillis()
                val backUrl = withContext(Dispatchers.IO) {
                    uploadImageSync(item.path, ".png")
                }

                if (!TextUtils.isEmpty(backUrl)) {
                    // The caller's own LocalMedia object receives the URL.
                    item.imageUrl = backUrl
                    list.add(item)
                } else {

                    // error fires once per failed item, and list can then never reach
                    // pathList.size, so backResult is never called; three items with one failure
                    // end with one error and no success.
                    error.invoke(Utils.getApp().getString(R.string.qd_upload_image_error4))
                }


                val timeEnd = System.currentTimeMillis() - timeBegin
                // Only the coroutine whose append completes the list sees equal sizes, so
                // backResult fires at most once.
                if (list.size == pathList.size) backResult(list)
                LogUtils.dTag("upImg", "listSize=${list.size}---time=$timeEnd")
            }

        }
    }



    /**
     * 多张图片上传 协程方式
     *
     * @param list 本地文件路径
     *
     */
    override suspend fun uploadImageSuspend(list: List<String>): UploadResultBean {
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation {
                cont.cancel()
            }
            // Bridges the callback method: success resumes with urls set, failure with errorMsg
            // set.
            uploadImage(list, { result ->
                val data = UploadResultBean()
                data.urls = result
                cont.resume(data)
            }, { msg ->
                val data = UploadResultBean()
                data.errorMsg = msg
                // Each failed item calls error, so the isActive check lets only the first failure
                // resume and drops the later ones.
                if (cont.isActive) cont.resume(data)
            })
        }
    }

    /**
     * 多张图片上传
     *
     * @param pathList 本地文件路径
     */
    override fun uploadImage(pathList: List<String>, backResult: (List<String>) -> Unit, error: (String) -> Unit) {
        if (pathList.isEmpty()) {
            throw Error("list not empty")
        }

        val list: MutableList<String> = mutableListOf()
        // Same parallel scheme as the LocalMedia version, collecting plain URL strings in
        // completion order.
        pathList.forEach { item ->
            GlobalScope.launch(Dispatchers.Main) {
                //开启挂起，子线程 上传图片，主线程 更新UI
                val timeBegin = System.currentTimeMillis()
                val backUrl = withContext(Dispatchers.IO) {
                    uploadImageSync(item,".png")
                }

                if (!TextUtils.isEmpty(backUrl)) {
                    list.add(backUrl)
                } else {
                    // As above, any empty URL calls error and keeps backResult from ever firing.
                    error.invoke(Utils.getApp().getString(R.string.qd_upload_image_error4))
                }



                val timeEnd = System.currentTimeMillis() - timeBegin

                if (list.size == pathList.size) backResult(list)
                LogUtils.dTag("baoJie", "listSize=${list.size}---time=$timeEnd")
            }

        }
    }

    /**
     * This uploads one item at a time on the IO dispatcher, because uploadImageSync blocks until
     * the request finishes.
     */
    override suspend fun uploadImageByBean(list: List<LocalMedia>): MutableList<LocalMedia>? {

        if (list.isEmpty()) {
            throw Error("list not empty")
        }

        val resultList= mutableListOf<LocalMedia>()
        // Uploads run one after another in input order, since withContext suspends until each
        // finishes.
        list.forEach { localMedia ->
            val result=  withContext(Dispatchers.IO) { uploadImageSync(localMedia.path,".png") }
            // A failed item is skipped but the loop goes on, so later items are still uploaded.
            if (result.isNotEmpty()){
                localMedia.imageUrl=result
                resultList.add(localMedia)
            }
        }
        // All-or-nothing: four items with three uploaded return null, though those three already
        // carry their new imageUrl.
        return if (resultList.size == list.size){
           resultList
        }else{
            null
        }
    }

    /**
     * 上传截图,Bitmap
     *
     * @param bit bitmap
     * @param compress true 压缩 否则不压缩
     * @param backResult backResult，回调成功
     * @param error 回调错误
     */

    override fun uploadImage(bit: Bitmap, compress: Boolean, backResult: (String) -> Unit, error: (String) -> Unit) {
        // Returns at once; the result or error is delivered later on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val timeBegin = System.currentTimeMillis()
            val result = withContext(Dispatchers.IO) {
                uploadImageSync(bit, ".png", compress)
            }
            if (!TextUtils.isEmpty(result)) {
                backResult.invoke(result)
            } else {
                error.invoke(Utils.getApp().getString(R.string.qd_upload_image_error1))
            }
            val timeEnd = System.currentTimeMillis() - timeBegin
            LogUtils.dTag("baoJie", "上传图片所消耗的时间=${timeEnd}")
        }
    }

    fun uploadImageSync(bit: Bitmap, suffix: String, compress: Boolean=false): String {

        //对象路径 + 压缩
        val objectKey = "image/business/${FileKeyUtils.newKey()}$suffix"
        // The bitmap is encoded as JPEG and, when compress is true, reduced until it fits
        // OssConfig.MAX_FILE_SIZE, which compressBitmapToByte reads as kilobytes.
        val byteBit = compressBitmapToByte(bit, OssConfig.MAX_FILE_SIZE,compress)
        // Uploads from the in-memory bytes, so no file is written.
        val put = PutObjectRequest("demo-bucket", objectKey, byteBit)

        var backUrl = ""
        try {
            // Blocks like the path version, with the same 200-only success and swallowed
            // exceptions.
            val putResult = OssClientHolder.getInstance().getOssClient().putObject(put)
            LogUtils.dTag("baoJie", "putResult-----statusCode=" + putResult.statusCode)
            // 上传成功
            if (putResult.statusCode == 200) {
                backUrl = "https://demo-bucket.oss.example/" + put.objectKey
            }
            LogUtils.dTag("baoJie", "putResult-----backUrl=$backUrl")

        } catch (e: ClientException) {
            e.printStackTrace()
            // 本地异常如网络异常等
            LogUtils.dTag("baoJie", "本地异常" + e.message)
        } catch (e: ServiceException) {
            // 服务异常
            LogUtils.dTag("baoJie", "RequestId" + e.requestId)
            LogUtils.dTag("baoJie", "ErrorCode" + e + ".errorCode")
            LogUtils.dTag("baoJie", "HostId" + e + ".hostId")
            LogUtils.dTag("baoJie", "RawMessage\$ e.rawMessage")
        }

        return backUrl
    }


}
