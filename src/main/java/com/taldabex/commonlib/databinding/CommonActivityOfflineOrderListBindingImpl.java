/*
 * Binds an OfflineOrderListViewModel to a RelativeLayout root that holds a RecyclerView and an
 * included common_view_layout_empty_data binding. Setting the view model, or a change in one of
 * its two observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. The empty bean
 * goes to the included binding, and the resultLayoutVisible Boolean goes to the RecyclerView
 * through CheckBoxBindingAdapter.setVisible. The included binding shares this binding's lifecycle
 * owner, invalidation, pending state and execution pass.
 */
package com.taldabex.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.taldabex.commonlib.R;

import com.taldabex.property.em.BR;
import com.base.common.binding.CheckBoxBindingAdapter;

public class CommonActivityOfflineOrderListBindingImpl extends CommonActivityOfflineOrderListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the three binding slots that mapBindings fills; setIncludes on slot 0 records
        // that the root holds one include of common_view_layout_empty_data, and its binding is
        // placed at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_view_layout_empty_data"},
            new int[] {2},
            new int[] {R.layout.common_view_layout_empty_data});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommonActivityOfflineOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a three-element array: slot 0 is the
        // root, slot 1 the RecyclerView and slot 2 the included empty-data binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonActivityOfflineOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.taldabex.commonlib.databinding.CommonViewLayoutEmptyDataBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Marks the included binding as contained, so its rebind requests are forwarded to this
        // binding.
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find the views; setRootTag then stores
        // this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all bit, replacing the all-ones initial value of mDirtyFlags,
        // so the first pass writes every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 0x10 is in both masks that executeBindings tests,
                // so it alone forces every branch.
                mDirtyFlags = 0x10L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here, because this binding's executeBindings
        // is what runs it.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.orderList belongs to this layout; any other id returns false and changes
        // nothing, and a value of the wrong type makes the cast throw ClassCastException.
        if (BR.orderList == variableId) {
            setViewModel((com.taldabex.commonlib.order.viewmodel.OfflineOrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.taldabex.commonlib.order.viewmodel.OfflineOrderListViewModel OrderList) {
        this.mViewModel = OrderList;
        synchronized(this) {
            // Bit 0x8 is in both masks, so a new view model makes executeBindings re-read and
            // re-register both of its observable fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.orderList);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; an unknown slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableEmptyBean((androidx.databinding.ObservableField<com.taldabex.commonlib.bean.CommonEmptyBean>) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.taldabex.commonlib.databinding.CommonViewLayoutEmptyDataBinding) object, fieldId);
            case 2 :
                return onChangeResultLayoutVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableEmptyBean(androidx.databinding.ObservableField<com.taldabex.commonlib.bean.CommonEmptyBean> OrderListObservableEmptyBean, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) sets a bit;
        // returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultLayoutVisible(androidx.databinding.ObservableField<java.lang.Boolean> OrderListResultLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.taldabex.commonlib.databinding.CommonViewLayoutEmptyDataBinding EmptyLayout, int fieldId) {
        // Bit 0x2 is in neither mask of executeBindings, so this change leads to a pass whose only
        // work is executeBindingsOn(emptyLayout).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.taldabex.commonlib.bean.CommonEmptyBean> viewModelObservableEmptyBean = null;
        boolean viewModelResultLayoutVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelResultLayoutVisible = null;
        com.taldabex.commonlib.bean.CommonEmptyBean viewModelObservableEmptyBeanGet = null;
        com.taldabex.commonlib.order.viewmodel.OfflineOrderListViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelResultLayoutVisibleGet1 = null;

        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 covers the invalidate-all, view model and empty-bean bits. Example: after the
            // empty bean field is set, only 0x1 is dirty, so this block runs and the visibility
            // block (0x1c) does not.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.observableEmptyBean
                    viewModelObservableEmptyBean = viewModel.getObservableEmptyBean();
                }
                // Registering slot 0 makes later set calls on this field come back through
                // onFieldChange case 0; with a null view model the field is null and the slot's
                // earlier registration is dropped.
                updateRegistration(0, viewModelObservableEmptyBean);


                if (viewModelObservableEmptyBean != null) {
                    // read viewModel.observableEmptyBean.get()
                    viewModelObservableEmptyBeanGet = viewModelObservableEmptyBean.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.resultLayoutVisible
                    viewModelResultLayoutVisible = viewModel.getResultLayoutVisible();
                }
                // With a null view model this field stays null, so the Boolean is null and the
                // RecyclerView receives false.
                updateRegistration(2, viewModelResultLayoutVisible);


                if (viewModelResultLayoutVisible != null) {
                    // read viewModel.resultLayoutVisible.get()
                    viewModelResultLayoutVisibleGet1 = viewModelResultLayoutVisible.get();
                }
                // unbox, null becomes false
                viewModelResultLayoutVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResultLayoutVisibleGet1);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs before executeBindingsOn below, so the included binding applies the new bean in
            // this same pass.
            this.emptyLayout.setEmptyBean(viewModelObservableEmptyBeanGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            CheckBoxBindingAdapter.setVisible(this.recyclerView, viewModelResultLayoutVisibleGet);
        }
        // Runs whatever bits were set, so the included binding's own pending changes are flushed
        // with this pass.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableEmptyBean
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): viewModel.resultLayoutVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
