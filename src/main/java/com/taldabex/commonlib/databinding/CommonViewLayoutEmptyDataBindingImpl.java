/*
 * Concrete empty-state binding: setEmptyBean or setVariable store the bean and mark it dirty, and
 * requestRebind schedules executeBindings. executeBindings then copies the bean's image resource
 * and text into the two views. mDirtyFlags is shared by these methods under a lock on this
 * binding; bit 0x1 means the bean changed, and bit 0x2 means everything must be rebound.
 */
package com.taldabex.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldabex.property.em.BR;

public class CommonViewLayoutEmptyDataBindingImpl extends CommonViewLayoutEmptyDataBinding {

    public CommonViewLayoutEmptyDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the image at 1 and the text at 2. They are found by the tags
        // the layout gives them, since no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CommonViewLayoutEmptyDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the tags that were used to locate these views during mapping.
        this.ivEmpty.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.emptyBean == variableId) {
            setEmptyBean((com.taldabex.commonlib.bean.CommonEmptyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyBean(@Nullable com.taldabex.commonlib.bean.CommonEmptyBean EmptyBean) {
        this.mEmptyBean = EmptyBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyBean);
        // The views are not updated here; they change when the scheduled executeBindings runs, so
        // several setter calls share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyBeanEmptyImage = 0;
        java.lang.String emptyBeanEmptyText = null;
        com.taldabex.commonlib.bean.CommonEmptyBean emptyBean = mEmptyBean;

        // 0x3 covers both the bean bit and the rebind-all bit. For example, after setEmptyBean the
        // flags are 0x1, and 0x1 & 0x3 is 1, so the bean is read; with a null bean the views get
        // resource 0 and null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (emptyBean != null) {
                    // read emptyBean.emptyImage
                    emptyBeanEmptyImage = emptyBean.getEmptyImage();
                    // read emptyBean.emptyText
                    emptyBeanEmptyText = emptyBean.getEmptyText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivEmpty.setImageResource(emptyBeanEmptyImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmpty, emptyBeanEmptyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyBean
        flag 1 (0x2L): null
    flag mapping end*/
}
