/*
 * Holds the root and list views of qm_order_info once mapBindings has found them. Its single dirty
 * bit only records that a rebind is pending: executeBindings clears it and writes nothing. The
 * view model setter sets no bit and sends no notification.
 */
package com.taldabex.property.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldabex.property.em.BR;
import com.taldabex.property.qm.R;

/**
 * Dirty-flag bit 0x2 means everything is invalid. No view reads the view model (setViewModel only
 * stores it): the fragment fills the list.
 */
public class QmOrderInfoBindingImpl extends QmOrderInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list takes slot 1 after the root in slot 0, which makes the two slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.rlv_content, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public QmOrderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QmOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0 there is nothing to route, and onFieldChange returns false
        // for any id.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true from here until executeBindings clears the flag.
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
        // Any id other than viewModel returns false and leaves the binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.taldabex.property.qm.viewmodel.QmOrderInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.taldabex.property.qm.viewmodel.QmOrderInfoViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so hasPendingBindings stays as it was.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock is all that happens; the copied value
            // is not used.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
