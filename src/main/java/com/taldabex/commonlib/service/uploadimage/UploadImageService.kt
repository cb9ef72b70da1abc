package com.taldabex.commonlib.service.uploadimage

import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.template.IProvider
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.bean.UploadResultBean

/**
 * 图片上传服务（ARouter 路由 /uploadImage/uploadImageService）：成功回调图片链接，失败回调错误信息
 */
interface UploadImageService : IProvider {

    /** 单张图片上传 */
    fun uploadImage(path: String, backResult: (String) -> Unit, error: (String) -> Unit)

    /** 多张图片上传，回调带上链接（imageUrl）的 LocalMedia */
    fun uploadImageByBean(pathList: List<LocalMedia>, backResult: (List<LocalMedia>) -> Unit, error: (String) -> Unit)

    /** 多张图片上传 协程方式 */
    suspend fun uploadImageSuspend(list: List<String>): UploadResultBean?

    /** 多张图片上传 */
    fun uploadImage(pathList: List<String>, backResult: (List<String>) -> Unit, error: (String) -> Unit)

    /** 多张图片上传 协程方式，回调带上链接（imageUrl）的 LocalMedia */
    suspend fun uploadImageByBean(list: List<LocalMedia>): List<LocalMedia>?

    /** 上传 Bitmap，compress 为 true 时压缩 */
    fun uploadImage(bit: Bitmap, compress: Boolean, backResult: (String) -> Unit, error: (String) -> Unit)
}
