/*
 * Binds one undone check standard's row. The constructor maps the layout's views into a 24-slot
 * array, hands the id-only views to the base class and clears the binding tags on the five bound
 * views. setStandard, or setVariable with BR.standard, stores the standard, sets bit 0x1 and
 * schedules a rebind. executeBindings then snapshots and clears the flags under the lock and
 * copies remark, memo and standardName into the four text views. Nothing inside a Standard is
 * observed, so its later changes show only after setStandard or invalidateAll.
 */
package com.taldabex.property.check.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldabex.property.em.BR;
import com.taldabex.property.check.R;

/**
 * Dirty-flag bits: 0x1 means standard changed and 0x2 means everything is invalid. The title, the
 * memo and both remark inputs are bound; the rest is set by the adapter.
 */
public class CheckItemStandardUndoneBindingImpl extends CheckItemStandardUndoneBinding {

    /**
     * There are no included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have an id but no binding expression, each with its slot in the
        // bindings array. Slots 0 to 4 stay free for the root and the four bound views, which
        // mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_detail_photo, 5);
        sViewsWithIds.put(R.id.rg_judge, 6);
        sViewsWithIds.put(R.id.rb_qualified, 7);
        sViewsWithIds.put(R.id.rb_unqualified, 8);
        sViewsWithIds.put(R.id.ll_remark_layout, 9);
        sViewsWithIds.put(R.id.tv_remark_tip, 10);
        sViewsWithIds.put(R.id.tv_input_count, 11);
        sViewsWithIds.put(R.id.ll_photo_layout, 12);
        sViewsWithIds.put(R.id.tv_photo_tip, 13);
        sViewsWithIds.put(R.id.rv_photo_list, 14);
        sViewsWithIds.put(R.id.cl_problem_remark, 15);
        sViewsWithIds.put(R.id.tv_problem_remark_tip, 16);
        sViewsWithIds.put(R.id.tv_input_problem_count, 17);
        sViewsWithIds.put(R.id.tv_problem_create, 18);
        sViewsWithIds.put(R.id.cl_problem_layout, 19);
        sViewsWithIds.put(R.id.tv_order_type_tip, 20);
        sViewsWithIds.put(R.id.ll_problem_desc, 21);
        sViewsWithIds.put(R.id.tv_problem_desc, 22);
        sViewsWithIds.put(R.id.iv_right_arrow, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public CheckItemStandardUndoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover indices 0 to 23, and iv_right_arrow uses the last one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view at that slot has this type, and the argument order must match
     * CheckItemStandardUndoneBinding's constructor.
     */
    private CheckItemStandardUndoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has a
        // change to report.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find the five bound views.
        this.etProblemRemark.setTag(null);
        this.etRemark.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvOrderDesc.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // The first pass runs with a null standard, so the four bound views are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone; executeBindings handles it like a
                // standard change, since both bits fall under its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that the
            // constructor's invalidateAll replaces.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only standard is accepted. Other ids return false and leave the state unchanged.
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
            // Bit 0x1 is ORed in, so a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own property observers that standard changed before the rebind
        // runs.
        notifyPropertyChanged(BR.standard);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never anything to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setStandard during the bind
            // sets them again and causes one more pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String standardRemark = null;
        // Reading the field once into a local makes all three texts come from the same Standard,
        // even if setStandard runs during the bind.
        com.taldabex.commonlib.bean.Standard standard = mStandard;
        java.lang.String standardMemo = null;
        java.lang.String standardStandardName = null;

        // Example: after setStandard the flags are 0x1 and after invalidateAll they are 0x2; both
        // give a non-zero result with 0x3, so either one rereads the standard.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null standard all three strings stay null, which empties the four views.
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

            // The remark shows in both inputs: the qualified remark and the problem remark.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProblemRemark, standardRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, standardRemark);
            // mboundView1 at slot 1 shows the standard's name, and tvOrderDesc shows its memo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, standardStandardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDesc, standardMemo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): standard
        flag 1 (0x2L): null
    flag mapping end*/
}
