/*
 * Binds a CheckOrder to the order-info layout: refOrderCode and memo become texts, and checked
 * sets the visibility of tvOrderCheck. setCheckOrder and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object
 * lock, reads the getters once and writes all three views. A setter that runs while a pass is
 * pending is folded into that pass, and one that runs after the bits are taken sets a new bit for
 * a later pass.
 */
package com.taldabex.property.check.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldabex.property.em.BR;
import com.taldabex.property.check.R;

public class CheckItemOrderInfoBindingImpl extends CheckItemOrderInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids are mapped to slots 4 to 9 of the array mapBindings fills. Slots 0 to 3 hold the
     * root and the three views that receive bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_state, 4);
        sViewsWithIds.put(R.id.ll_title, 5);
        sViewsWithIds.put(R.id.tv_order_count, 6);
        sViewsWithIds.put(R.id.iv_right_arrow, 7);
        sViewsWithIds.put(R.id.tv_state, 8);
        sViewsWithIds.put(R.id.top_divider_line, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CheckItemOrderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one for each indexed view from 0 to 9, which the private constructor then
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CheckItemOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.taldabex.qdui.roundwidget.QDRoundTextView) bindings[1]
            , (com.taldabex.qdui.roundwidget.QDRoundTextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags by which mapBindings found the bound views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDesc.setTag(null);
        this.tvOrderCheck.setTag(null);
        // Records this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // Schedules the first pass. Because mCheckOrder is still null, that pass clears both texts
        // and sets tvOrderCheck to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any other bits. executeBindings tests 0x1 and 0x2 with the
                // same mask, so either bit alone refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the checkOrder id is accepted. Any other id returns false and changes nothing, and
        // a value of another type fails the cast.
        if (BR.checkOrder == variableId) {
            setCheckOrder((com.taldabex.commonlib.bean.CheckOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckOrder(@Nullable com.taldabex.commonlib.bean.CheckOrder CheckOrder) {
        this.mCheckOrder = CheckOrder;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkOrder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a later setter sets a fresh bit and
            // triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String checkOrderRefOrderCode = null;
        java.lang.String checkOrderMemo = null;
        com.taldabex.commonlib.bean.CheckOrder checkOrder = mCheckOrder;
        int checkOrderCheckedViewVISIBLEViewGONE = 0;
        boolean checkOrderChecked = false;

        // Mask 0x3 covers both the variable bit 0x1 and the full-refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order the strings stay null and checked stays false, so the texts
                // are cleared and tvOrderCheck is hidden.
                if (checkOrder != null) {
                    // read checkOrder.refOrderCode
                    checkOrderRefOrderCode = checkOrder.getRefOrderCode();
                    // read checkOrder.memo
                    checkOrderMemo = checkOrder.getMemo();
                    // read checkOrder.checked
                    checkOrderChecked = checkOrder.getChecked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(checkOrderChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read checkOrder.checked ? android.view.View.VISIBLE : android.view.View.GONE
                checkOrderCheckedViewVISIBLEViewGONE = ((checkOrderChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // refOrderCode goes to the text view in slot 2 and memo to tvDesc.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, checkOrderRefOrderCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, checkOrderMemo);
            this.tvOrderCheck.setVisibility(checkOrderCheckedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkOrder
        flag 1 (0x2L): null
        flag 2 (0x4L): checkOrder.checked ? android.view.View.VISIBLE : android.view.View.GONE
        flag 3 (0x8L): checkOrder.checked ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
