/*
 * Keeps the point_item_unfold_order views in step with the bound order. setOrderBean and
 * invalidateAll set dirty bits and request a rebind. executeBindings later takes and clears the
 * bits under the lock, reads checked and communityName from the bean, and writes them into the
 * check box and the second text view. It then rebinds the included bottom buttons. Whole-object
 * changes reported by the included binding arrive through onFieldChange and set their own bit.
 */
package com.taldabex.property.point.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.taldabex.property.em.BR;
import com.taldabex.property.point.R;

/**
 * Dirty-flag bits: 0x1 rlBottomBtn, 0x2 orderBean, 0x4 everything invalid. The check box follows
 * orderBean.checked and the title shows the community; the included buttons are set by code.
 */
public class PointItemUnfoldOrderBindingImpl extends PointItemUnfoldOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bottom buttons are included in the root (slot 0) and bound into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_order_bottom_btn"},
            new int[] {3},
            new int[] {com.taldabex.commonlib.R.layout.common_layout_order_bottom_btn});
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no expressions, so they take slots 4 and 5. With the root
        // at 0, the check box at 1, the text at 2 and the include at 3, this makes the six slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.item_unfold_info_rl, 4);
        sViewsWithIds.put(R.id.item_unfold_state, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PointItemUnfoldOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PointItemUnfoldOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The included binding is observed as local field 0, which
        // is the case onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.taldabex.commonlib.databinding.CommonLayoutOrderBottomBtnBinding) bindings[3]
            );
        // The tags that marked these views for mapBindings are cleared once each view is held in a
        // field.
        this.itemUnfoldCb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the included binding as a child, so its work runs through this binding's
        // rebinds.
        setContainedBinding(this.rlBottomBtn);
        setRootTag(root);
        // Everything starts dirty, so the first pass shows the bean's values, or an unchecked box
        // and empty text while the bean is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone falls inside the 0x6 mask in
                // executeBindings, so both bound views refresh.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated as well, so a full refresh also rewrites the buttons.
        rlBottomBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included buttons counts as pending here too, because executeBindings
        // runs it.
        if (rlBottomBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only orderBean is accepted. Any other id returns false and leaves the binding as it was.
        if (BR.orderBean == variableId) {
            setOrderBean((com.taldabex.commonlib.bean.CommonOrderDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderBean(@Nullable com.taldabex.commonlib.bean.CommonOrderDetailData OrderBean) {
        this.mOrderBean = OrderBean;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so the next executeBindings reads checked and
            // communityName again.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the orderBean property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.orderBean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding follows the same lifecycle owner.
        rlBottomBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlBottomBtn((com.taldabex.commonlib.databinding.CommonLayoutOrderBottomBtnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlBottomBtn(com.taldabex.commonlib.databinding.CommonLayoutOrderBottomBtnBinding RlBottomBtn, int fieldId) {
        // Only a whole-object change sets 0x1; a single-field change returns false. 0x1 lies
        // outside the 0x6 mask, so it requests a rebind without rewriting the check box or the
        // text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together under the lock. A setOrderBean call that
            // arrives during the rebind therefore sets a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the bean is null: an unchecked box and null text.
        boolean orderBeanChecked = false;
        java.lang.String orderBeanCommunityName = null;
        com.taldabex.commonlib.bean.CommonOrderDetailData orderBean = mOrderBean;

        // Example: after setOrderBean only 0x2 is set, and 0x2 & 0x6 is nonzero, so both values
        // are read. A lone 0x1 from the buttons gives 0 and skips them.
        if ((dirtyFlags & 0x6L) != 0) {



                if (orderBean != null) {
                    // read orderBean.checked
                    orderBeanChecked = orderBean.getChecked();
                    // read orderBean.communityName
                    orderBeanCommunityName = orderBean.getCommunityName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views are written whenever either bit in the mask is set, even if only one
            // value changed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemUnfoldCb, orderBeanChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderBeanCommunityName);
        }
        // Runs on every pass, whatever the flags. The included binding decides from its own flags
        // what to refresh.
        executeBindingsOn(rlBottomBtn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlBottomBtn
        flag 1 (0x2L): orderBean
        flag 2 (0x4L): null
    flag mapping end*/
}
