package com.taldabex.property.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taldabex.commonlib.service.uploadimage.UploadImageService
import com.taldabex.property.R
import core.shared.common.router.RouteNavigator
import core.shared.common.util.DateHelper
import f.b.a.a.e.a
import f.e.a.c.k0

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
            // The file name is fixed, so this always uploads the same file from the
            // DateHelper.getFileDir() directory.
            val filePath =DateHelper.getFileDir() + "/"  + "IMG_20210324_194824.jpg"
            // The cast assumes this route resolves to an UploadImageService; any other result
            // throws ClassCastException.
            val uploadImageService = a.i().c("/uploadImage/uploadImageService")
                    .navigation() as UploadImageService
            // The first lambda logs whatever result it receives; the second lambda is empty.
            uploadImageService.uploadImage(filePath,{
                k0.G("baoJie", "得到的上传结果是==" + it)
            },{

            })

        }



    }
}
