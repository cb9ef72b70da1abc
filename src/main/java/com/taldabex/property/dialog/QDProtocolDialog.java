/*
 * Shows a consent dialog that cannot be dismissed by the back key or by outside taps. Two
 * clickable ranges in the description text each open the agreement page through ARouter with a
 * different URL. Agree dismisses the dialog, runs the app's startup initialization and then
 * notifies the listener. Cancel only dismisses and notifies. The listener is optional and can be
 * set before or after the dialog is shown, because it is read only when a button is tapped.
 */
package com.taldabex.property.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.taldabex.property.R;
import com.taldabex.property.common.PrivacyAgreementHelper;

import com.taldabex.common.startup.AgreementConfig;
import com.taldabex.common.startup.AppInitializer;

public class QDProtocolDialog extends Dialog {

    private TextView qdProtocolCancel;
    private TextView qdProtocolAgree;
    private TextView qdProtocolDes;

    private Context mContext;

    public QDProtocolDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        // Both flags are off, so the dialog closes only through one of its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol_layout);

        qdProtocolCancel = findViewById(R.id.qd_protocol_cancel);
        qdProtocolAgree = findViewById(R.id.qd_protocol_agree);
        qdProtocolDes = findViewById(R.id.qd_protocol_des);
        // Copies the description text from the layout so spans can be attached; the spans take
        // effect only once the builder is set back on the view.
        SpannableStringBuilder sp = new SpannableStringBuilder(
                qdProtocolDes.getText());

        // Opens the agreement page with the user-agreement URL in its "url" extra.
        ClickableSpan clickableSpanServiceAgreement = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                ARouter.getInstance().build("/app/WelcomeAgreementActivity")
                        .withString("url", AgreementConfig.agreementUrls.getUserAgreementUrl())
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super replaces the default link styling, so the range
                // gets this fixed colour and no underline.
                ds.setColor(Color.parseColor("#0284FE"));
                ds.setUnderlineText(false);
            }
        };
        // Same route and styling as the span above, but passes the privacy URL.
        ClickableSpan clickableSpanAgreement = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                ARouter.getInstance().build("/app/WelcomeAgreementActivity")
                        .withString("url", AgreementConfig.agreementUrls.getPrivacyUrl())
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#0284FE"));
                ds.setUnderlineText(false);
            }
        };

        // Offsets are character positions in the layout string, with the start inclusive and the
        // end exclusive: 11..19 covers 8 characters and 20..26 covers 6. If the string is shorter
        // than 26 characters, setSpan throws, so editing the text means checking these numbers.
        sp.setSpan(clickableSpanServiceAgreement, 11, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(clickableSpanAgreement, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        qdProtocolDes.setText(sp);
        // Without LinkMovementMethod the spans are drawn but taps never reach their onClick.
        qdProtocolDes.setMovementMethod(LinkMovementMethod.getInstance());

        qdProtocolAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismisses before initialization, so the dialog is gone even if a later step
                // throws.
                QDProtocolDialog.this.dismiss();

                // Order is prepare, then start, then initSdk; the listener hears onAgreeClick only
                // after all three have returned.
                AppInitializer.prepare();
                AppInitializer.start();
                PrivacyAgreementHelper.initSdk();

                if (onProtocolClickListener != null) {
                    onProtocolClickListener.onAgreeClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        qdProtocolCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Cancel skips all initialization; what happens next is left to the listener.
                QDProtocolDialog.this.dismiss();

                if (onProtocolClickListener != null) {
                    onProtocolClickListener.onCancelClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * May be null; both buttons check it before calling.
     */
    private OnProtocolClickListener onProtocolClickListener;

    public void setOnProtocolClickListener(OnProtocolClickListener onProtocolClickListener) {
        this.onProtocolClickListener = onProtocolClickListener;
    }

    public interface OnProtocolClickListener {
        void onAgreeClick();

        void onCancelClick();
    }
}
