/*
 * Binds a Standard to the detail layout by copying its remark, memo and standardName into four
 * text views. setStandard and invalidateAll only set bits in a two-bit mask and request a rebind.
 * executeBindings reads and clears the mask under the object lock, calls each getter once and
 * writes all four texts. So however often setStandard runs before a pass, that pass shows only the
 * latest Standard.
 */
package com.taldabex.property.check.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldabex.property.em.BR;
import com.taldabex.property.check.R;

public class CheckItemStandardDetailBindingImpl extends CheckItemStandardDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_detail_top, 5);
        sViewsWithIds.put(R.id.iv_state, 6);
        sViewsWithIds.put(R.id.ll_detail_photo, 7);
        sViewsWithIds.put(R.id.top_divider_line, 8);
        sViewsWithIds.put(R.id.ll_remark_layout, 9);
        sViewsWithIds.put(R.id.tv_remark_tip, 10);
        sViewsWithIds.put(R.id.ll_photo_layout, 11);
        sViewsWithIds.put(R.id.tv_photo_tip, 12);
        sViewsWithIds.put(R.id.rv_photo_list, 13);
        sViewsWithIds.put(R.id.ll_problem_remark, 14);
        sViewsWithIds.put(R.id.rv_problem_list, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public CheckItemStandardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, one for each indexed view from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CheckItemStandardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags by which mapBindings found the bound views.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvOrderDesc.setTag(null);
        this.tvOrderTitle.setTag(null);
        // Records this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // Schedules the first pass. Because mStandard is still null, all four texts are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces other bits. Since 0x1 and 0x2 share one mask in
                // executeBindings, either bit refreshes every text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change made since the last pass is still waiting to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the standard id is accepted. Other ids return false and change nothing, and a value
        // of another type fails the cast.
        if (BR.standard == variableId) {
            setStandard((com.taldabex.commonlib.bean.Standard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStandard(@Nullable com.taldabex.commonlib.bean.Standard Standard) {
        this.mStandard = Standard;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so a change made during a
            // pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the standard property before the rebind is requested.
        notifyPropertyChanged(BR.standard);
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
            // Taking and clearing the bits together means a setter that runs later sets a new bit
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String standardRemark = null;
        com.taldabex.commonlib.bean.Standard standard = mStandard;
        java.lang.String standardMemo = null;
        java.lang.String standardStandardName = null;

        // Mask 0x3 covers the variable bit 0x1 and the full-refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null standard all three strings stay null, so every text view is cleared.
                if (standard != null) {
                    // read standard.remark
                    standardRemark = standard.getRemark();
                    // read standard.memo
                    standardMemo = standard.getMemo();
                    // read standard.standardName
                    standardStandardName = standard.getStandardName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same remark string goes to both the slot-3 and the slot-4 text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, standardRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, standardRemark);
            // memo goes to tvOrderDesc and standardName to tvOrderTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDesc, standardMemo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTitle, standardStandardName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): standard
        flag 1 (0x2L): null
    flag mapping end*/
}
