/*
 * Keeps the question detail list's adapter in step with its RvQuestionDetailViewModel. setVM and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes those bits, clears them and, on either bit, re-reads VM.adapter and
 * puts it on rvQuesList.
 */
package com.taldabex.property.revisit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldabex.property.em.BR;

/**
 * Dirty-flag bits: 0x1 means VM changed and 0x2 means everything is invalid. The list gets
 * VM.adapter.
 */
public class RvActivityQuestionDetailBindingImpl extends RvActivityQuestionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other layouts are included and no view is looked up by id alone, because both views
        // are found through their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RvActivityQuestionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of tagged views: the root at index 0 and the list at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvActivityQuestionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared once mapped so the views can use them again, and setRootTag links the
        // root to this binding.
        this.rvQuesList.setTag(null);
        setRootTag(root);
        // The first pass runs even without a view model, which leaves the list with a null
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 covers the whole binding, so it replaces the bits rather than being joined
                // to them.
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
        // Only VM is accepted. Any other id returns false and changes nothing.
        if (BR.VM == variableId) {
            setVM((com.taldabex.property.revisit.viewmodel.RvQuestionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.taldabex.property.revisit.viewmodel.RvQuestionDetailViewModel VM) {
        this.mVM = VM;
        synchronized(this) {
            // Setting the same view model again still triggers a pass and sets the adapter again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.VM);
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
            // Snapshot and clear in one locked step, so a bit set by a later setVM waits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taldabex.property.revisit.viewmodel.RvQuestionDetailViewModel VM = mVM;
        com.taldabex.property.revisit.adapter.RvFormAdapter VMAdapter = null;

        // Example: setVM with a view model whose adapter is A leaves the flags at 0x1. Since 0x1 &
        // 0x3 is non-zero, A is read and set on the list.
        if ((dirtyFlags & 0x3L) != 0) {



                if (VM != null) {
                    // read VM.adapter
                    VMAdapter = VM.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.rvQuesList.setAdapter(VMAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM
        flag 1 (0x2L): null
    flag mapping end*/
}
