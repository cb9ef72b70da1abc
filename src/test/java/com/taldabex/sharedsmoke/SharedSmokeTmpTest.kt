package com.taldabex.sharedsmoke

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import android.view.ViewGroup
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.adapter.CommonImageAdapter
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.Standard
import com.taldabex.commonlib.bean.SubsidiaryRule
import com.taldabex.commonlib.order.bean.CrmReportBean
import com.taldabex.commonlib.order.bean.CrmReportLocationBean
import com.taldabex.qdui.dialog.actionsheet.QDBottomSheet
import com.taldabex.qdui.roundwidget.QDRoundTextView
import com.taldabex.qdui.widget.stickydecoration.QDStickyDecoration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SharedSmokeTmpTest {
    private fun activity(): AppCompatActivity {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        a.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        Robolectric.buildActivity(AppCompatActivity::class.java)
        return a
    }

    @Test
    fun all() {
        val ctl = Robolectric.buildActivity(AppCompatActivity::class.java)
        ctl.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val a = ctl.setup().get()
        val rv = RecyclerView(a)
        rv.layoutManager = LinearLayoutManager(a)
        a.setContentView(rv, ViewGroup.LayoutParams(1000, 2000))
        val list = arrayListOf<LocalMedia>()
        val ad = CommonImageAdapter(list, true, "1", 3, true)
        rv.adapter = ad
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 1000, 2000)
        assertEquals(1, ad.itemCount)
        assertEquals(1, CommonImageAdapter(arrayListOf(LocalMedia(path = "x")), 1, false).itemCount)

        val names = listOf("A", "A", "B", "B", "B", null)
        val rv2 = RecyclerView(a)
        rv2.layoutManager = LinearLayoutManager(a)
        rv2.addItemDecoration(QDStickyDecoration.Builder.init { names.getOrNull(it) }.setGroupBackground(0xffff0000.toInt()).setDivideHeight(2).build())
        rv2.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(p: ViewGroup, t: Int) = object : RecyclerView.ViewHolder(TextView(p.context).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}
            override fun getItemCount() = names.size
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) { (h.itemView as TextView).text = "row$p" }
        }
        a.setContentView(rv2, ViewGroup.LayoutParams(1000, 2000))
        rv2.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); rv2.layout(0, 0, 1000, 2000)
        val d = a.resources.displayMetrics.density
        assertEquals((30 * d).toInt(), rv2.getChildAt(0).top)
        assertEquals((30 * d).toInt() + 100 + 2, rv2.getChildAt(1).top)
        val bmp = Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888)
        rv2.draw(Canvas(bmp))
        assertEquals(0xffff0000.toInt(), bmp.getPixel(500, 5))

        val content = RecyclerView(a).apply { layoutManager = LinearLayoutManager(a); adapter = rv2.adapter }
        var clicked = -1
        val sheet = QDBottomSheet.BottomListSheetBuilder(a).setListTitle("选择国家或地区").setTitleColorRes(android.R.color.black)
            .setRadius(android.R.color.white).setDraggableEnable(android.R.color.darker_gray).setPaddingTop(20).setAllowDrag(true)
            .setCanceledOnTouchOutside(true).setDismissRatio(0.6f).addMenuItemClickListener { _, _, p -> clicked = p }.addContentView(content).build()
        sheet.show(); ShadowLooper.idleMainLooper()
        assertTrue(sheet.isShowing)
        val tv = QDRoundTextView(a); tv.setQdTextColor(android.R.color.holo_red_dark)

        val s = Standard(id = "s1", orderId = "o1", resultState = 2, subsidiaryRule = SubsidiaryRule(openPic = "1", picNum = 3),
            photoUrlList = arrayListOf("u"), localMediaList = arrayListOf(LocalMedia("p", "c", "i")),
            crmReportBean = CrmReportBean("S004", 0, 3, "c", "n", CrmReportLocationBean(isLookLocation = 1), "o", "d", commonOrderDetailBean = CommonOrderDetailData(id = "x")), editable = false)
        val p = Parcel.obtain(); s.writeToParcel(p, 0); p.setDataPosition(0)
        val r = Standard.CREATOR.createFromParcel(p)
        assertEquals(s.copy(localMediaList = null), r.copy(localMediaList = null))
        assertEquals("i", r.localMediaList!![0].imageUrl)
    }
}
