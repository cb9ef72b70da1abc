/*
 * Keeps the evaluate screen's views in step with its RvOrderEvaluateViewModel. setVmEvaluate and
 * invalidateAll set bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes those bits, clears them and applies them: the adapter is re-read on
 * either bit, and the click listener is attached only on a full invalidate. A tap goes through
 * mCallback1 into _internalCallbackOnClick, which looks up the view model's command at that
 * moment.
 */
package com.taldabex.property.revisit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldabex.property.em.BR;
import com.taldabex.property.em.generated.callback.OnClickListener;

/**
 * Dirty-flag bits: 0x1 means vmEvaluate changed and 0x2 means everything is invalid. The list gets
 * vmEvaluate.adapter; a tap on the submit button runs vmEvaluate.onSubmitClick.
 */
public class RvActivityEvaluateBindingImpl extends RvActivityEvaluateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The 3 is the count of tagged views mapped into the array: the root, the list and the button,
     * at indexes 0 to 2.
     */
    public RvActivityEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvActivityEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clearing the tags after mapping frees them for ordinary use, and setRootTag then ties
        // the root view to this binding.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvForm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Forces a first full pass, so the listener and the adapter are set even if no view model
        // is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, because 0x2 already selects every binding
                // step.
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
        // Only vmEvaluate is accepted. Any other id returns false and changes nothing.
        if (BR.vmEvaluate == variableId) {
            setVmEvaluate((com.taldabex.property.revisit.viewmodel.RvOrderEvaluateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmEvaluate(@Nullable com.taldabex.property.revisit.viewmodel.RvOrderEvaluateViewModel VmEvaluate) {
        this.mVmEvaluate = VmEvaluate;
        synchronized(this) {
            // Only the view-model bit is added, so a pending full invalidate stays pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vmEvaluate);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs after this
            // point leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taldabex.property.revisit.viewmodel.RvOrderEvaluateViewModel vmEvaluate = mVmEvaluate;
        com.taldabex.property.revisit.adapter.RvFormAdapter vmEvaluateAdapter = null;

        // Example: after setVmEvaluate(null) the flags are 0x1, so this test passes, the adapter
        // stays null and the list is left with no adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vmEvaluate != null) {
                    // read vmEvaluate.adapter
                    vmEvaluateAdapter = vmEvaluate.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.btnSubmit.setOnClickListener(mCallback1);
        }
        // The listener does not depend on the view model, so it is set once, while the adapter is
        // replaced whenever either bit is present.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.rvForm.setAdapter(vmEvaluateAdapter);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmEvaluate
        com.taldabex.property.revisit.viewmodel.RvOrderEvaluateViewModel vmEvaluate = mVmEvaluate;
        // vmEvaluate.onSubmitClick
        com.taldabex.base.bindCommand.BindingCommand<android.view.View> vmEvaluateOnSubmitClick = null;
        // vmEvaluate != null
        boolean vmEvaluateJavaLangObjectNull = false;
        // vmEvaluate.onSubmitClick != null
        boolean vmEvaluateOnSubmitClickJavaLangObjectNull = false;



        // The view model is read at tap time rather than bind time, so the newest one set is used.
        // A null view model or a null onSubmitClick makes the tap do nothing.
        vmEvaluateJavaLangObjectNull = (vmEvaluate) != (null);
        if (vmEvaluateJavaLangObjectNull) {


            vmEvaluateOnSubmitClick = vmEvaluate.getOnSubmitClick();

            vmEvaluateOnSubmitClickJavaLangObjectNull = (vmEvaluateOnSubmitClick) != (null);
            if (vmEvaluateOnSubmitClickJavaLangObjectNull) {



                vmEvaluateOnSubmitClick.execute(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmEvaluate
        flag 1 (0x2L): null
    flag mapping end*/
}
