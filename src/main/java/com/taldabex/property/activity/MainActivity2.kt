/*
 * Sets up a test screen on the activity_main layout whose three buttons each start one action when
 * tapped. The first opens the order list route and the second goes to the main screen, both
 * through RouteNavigator. The third looks up an UploadImageService through ARouter and uploads one
 * fixed image file.
 */
package com.taldabex.property.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.taldabex.commonlib.service.uploadimage.UploadImageService
import com.taldabex.property.R
import core.shared.common.router.RouteNavigator
import app.shared.common.util.DateHelper

class MainActivity2: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<TextView>(R.id.btn).setOnClickListener {
            RouteNavigator.instance.navigate("/fmModule/orderlist")
        }
        findViewById<Button>(R.id.btn1).setOnClickListener {
            RouteNavigator.instance.toMain()
        }
        findViewById<Button>(R.id.btn2).setOnClickListener {
            // The file name is fixed, so this button only ever uploads that one file from the
            // directory that DateHelper.getFileDir returns.
            val filePath =DateHelper.getFileDir() + "/"  + "IMG_20210324_194824.jpg"
            // Kotlin throws on this cast if navigation() returns null or an object that is not an
            // UploadImageService.
            val uploadImageService = ARouter.getInstance().build("/uploadImage/uploadImageService")
                    .navigation() as UploadImageService
            // The first lambda gets the upload result and logs it under the tag baoJie, and the
            // second lambda does nothing.
            uploadImageService.uploadImage(filePath,{
                LogUtils.dTag("baoJie", "得到的上传结果是==" + it)
            },{

            })

        }



    }
}
