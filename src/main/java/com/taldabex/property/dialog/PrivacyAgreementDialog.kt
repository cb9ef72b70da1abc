/*
 * Shows a centered, non-cancelable privacy consent dialog whose body text carries two colored,
 * clickable ranges. onCreate inflates the layout and sizes the window, then initView binds views
 * and builds the spanned text before setEvent wires the buttons. Declining dismisses and exits the
 * app; agreeing dismisses, records and syncs consent, initializes SDKs through the helper, then
 * forwards the click to the optional listener.
 */
package com.taldabex.property.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldabex.property.R
import com.taldabex.property.common.PrivacyAgreementHelper
import lib.common.app.AppManager
import lib.common.core.util.AgreementRecorder
import lib.common.core.util.ToastUtil

/**
 * 隐私协议弹窗
 */
class PrivacyAgreementDialog(context: Context, private val onClickListener: View.OnClickListener?) :
    Dialog(context, R.style.Theme_dialog) {
    /**
     * Bound in initView after setContentView and null until onCreate runs.
     */
    private var tvCancel: TextView? = null
    private var tvOk: TextView? = null
    private var tvContent: TextView? = null

    /**
     * Recomputed with fresh spans on every read. The getter also sets LinkMovementMethod on
     * tvContent, which clickable spans need in order to receive taps, so it must only be read
     * after tvContent is bound or the !! throws.
     */
    private val contentSpaStr: SpannableString
        /**设置内容SpannableString*/
        get() {
            tvContent!!.movementMethod = LinkMovementMethod.getInstance()
            val tipStr =
                "欢迎来到星河悦居\n为了更安全透明的呈现悦居收集和使用您个人信息的情况，我们根据国家最新法律要求，全力保护您的个人信息。\n您的信任对我们至关重要，我们将采取互联网业内的标准技术措施和数据安全保障措施保障您的信息安全。\n为更好体验悦居APP及服务，请仔细阅读已更新的《星河悦居隐私政策》。在使用过程中，您有权访问、更改、删除您的数据。\n除非再次征得您的同意，我们不会将您的信息用于本政策以外的其他目的。\n当您点击【同意】即表示你已充分阅读并接受《星河悦居隐私政策》的全部内容。您也可以进入隐私政策了解更多信息"

            val spannableString = SpannableString(tipStr)
            val mSpanForegroundColor = ForegroundColorSpan(-0xc76b07) //#3894F9
            /**字符点击*/
            spannableString.setSpan(
                mSpanForegroundColor,
                220,
                230,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Offsets are character indices into tipStr with an exclusive end, so this range
            // covers indices 220 through 229 and must be moved if tipStr changes.
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        ToastUtil.show("点击了隐私协议1，需要明哥跳转")   }

                    // Keeps the link color but drops the underline that ClickableSpan draws by
                    // default.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                220,
                230,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // A span object can only be attached once, so the second range needs its own color span
            spannableString.setSpan(ForegroundColorSpan(-0xc76b07), 242, 246, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        ToastUtil.show("点击了隐私协议2，需要明哥跳转")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },242, 246, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }

    /**
     * Must run after setContentView so findViewById resolves, and tvContent is assigned before
     * contentSpaStr is read because the getter dereferences it.
     */
    private fun initView() {
        tvCancel = findViewById(R.id.cancel)
        tvOk = findViewById(R.id.ok)
        tvContent = findViewById(R.id.tvContent)
        tvContent?.text = contentSpaStr
        // A transparent highlight stops tapped link text from flashing a background.
        tvContent?.highlightColor = Color.TRANSPARENT
    }

    private fun setEvent() {
        // Declining exits the app, since the dialog offers no other way out.
        tvCancel?.setOnClickListener(View.OnClickListener {
            dismiss()
            AppManager.exitApp()
        })
        // Consent is saved and synced before SDK initialization, so SDKs start only after
        // agreement; the caller's listener runs last and receives tvOk as its view.
        tvOk?.setOnClickListener(View.OnClickListener {
            dismiss()
            AgreementRecorder.saveAgreed()
            AgreementRecorder.syncAgreed()
            PrivacyAgreementHelper.initSdk()
            if (onClickListener != null) {
                onClickListener.onClick(tvOk)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取Dialog中Windows引用
        setContentView(R.layout.dialog_private_policy_splash)
        // Blocks back-press and outside-touch dismissal, so the user must pick one of the two
        // buttons.
        setCancelable(false)
        val lp = window?.attributes
        //设置窗体显示位置
        lp?.gravity = Gravity.CENTER
        lp?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        initView()
        setEvent()
    }


}
