/*
 * Concrete binding for point_item_standard_undo. The constructor maps the layout into a 17-slot
 * array, passes the id'd views to the superclass and marks everything dirty. Setters set a dirty
 * bit and request a rebind, and executeBindings takes and clears the bits under the lock. It then
 * writes only the values whose bits were set: the standard's name and memo into two texts, and
 * editable into the enabled state of the inputs.
 */
package com.taldabex.property.point.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldabex.property.em.BR;
import com.taldabex.property.point.R;

/**
 * Dirty-flag bits: 0x1 standard, 0x2 editable, 0x4 everything invalid. The name and memo follow
 * the standard; the judge buttons and the remark input are enabled only while editable.
 */
public class PointItemStandardUndoBindingImpl extends PointItemStandardUndoBinding {

    /**
     * No included layouts, so the mapping has no include handling.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 16 are located by view id. Slots 0 to 5 hold the root and the views bound by
        // expressions (two texts, both radio buttons and etRemark), whose tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.undone_space_standard_img_list, 6);
        sViewsWithIds.put(R.id.rg_judge, 7);
        sViewsWithIds.put(R.id.ll_remark_layout, 8);
        sViewsWithIds.put(R.id.tv_remark_tip, 9);
        sViewsWithIds.put(R.id.tv_input_count, 10);
        sViewsWithIds.put(R.id.ll_photo_layout, 11);
        sViewsWithIds.put(R.id.tv_photo_tip, 12);
        sViewsWithIds.put(R.id.rv_photo_list, 13);
        sViewsWithIds.put(R.id.cl_problem_layout, 14);
        sViewsWithIds.put(R.id.tv_problem_desc, 15);
        sViewsWithIds.put(R.id.tv_problem_create, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PointItemStandardUndoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, covering indexes 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PointItemStandardUndoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields, which fits onFieldChange returning false for any field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Once these views are held in fields, the tags used to find them during mapping are
        // cleared.
        this.etRemark.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rbQualified.setTag(null);
        this.rbUnqualified.setTag(null);
        // Stores this binding on the root view, so a lookup from that view returns it.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every value, including editable=false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone reaches both branches of executeBindings,
                // since 0x5 and 0x6 each contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has values to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.standard == variableId) {
            setStandard((com.taldabex.commonlib.bean.SpaceOrderItemStandard) variable);
        }
        else if (BR.editable == variableId) {
            // Unboxes the argument, so a null variable here throws NullPointerException.
            setEditable((boolean) variable);
        }
        else {
            // Unknown ids are reported by returning false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStandard(@Nullable com.taldabex.commonlib.bean.SpaceOrderItemStandard Standard) {
        // The field is written before the flag is set, so a pass that sees the flag also reads the
        // new mStandard.
        this.mStandard = Standard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the standard property, then schedules executeBindings.
        notifyPropertyChanged(BR.standard);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean Editable) {
        // Written before bit 0x2 is set, so the pass that sees the bit reads this value.
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A setter that runs after this sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String standardMemo = null;
        com.taldabex.commonlib.bean.SpaceOrderItemStandard standard = mStandard;
        java.lang.String standardStandardName = null;
        boolean editable = mEditable;

        // For example, after only setEditable the flags are 0x2: 0x2 & 0x5 is 0, so the texts are
        // left alone, while 0x2 & 0x6 is 2, so the enabled state updates.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null standard leaves both strings null, so the name and memo texts are
                // cleared.
                if (standard != null) {
                    // read standard.memo
                    standardMemo = standard.getMemo();
                    // read standard.standardName
                    standardStandardName = standard.getStandardName();
                }
        }
        // Runs for bit 0x2 (editable) or 0x4 (everything).
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.etRemark.setEnabled(editable);
            this.rbQualified.setEnabled(editable);
            this.rbUnqualified.setEnabled(editable);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This adapter skips the write when the new text equals what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, standardStandardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, standardMemo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): standard
        flag 1 (0x2L): editable
        flag 2 (0x4L): null
    flag mapping end*/
}
