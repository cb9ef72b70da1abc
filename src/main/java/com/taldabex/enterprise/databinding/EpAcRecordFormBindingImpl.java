/*
 * Writes five text fields of the view model into five TextViews and the sign state into the
 * signature image's visibility. Each change sets a bit in mDirtyFlags through setVm, invalidateAll
 * or onFieldChange, and requestRebind schedules executeBindings. That method takes the bits,
 * rereads only the fields whose masks they hit and rewrites only those views. Each field is
 * watched through its own listener slot, which updateRegistration moves to whatever field object
 * the current model holds.
 */
package com.taldabex.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldabex.enterprise.R;
import com.taldabex.property.em.BR;

/**
 * Dirty-flag bits 0x1 to 0x20 are the six observable fields of vm, 0x40 vm itself and 0x80
 * everything.
 */
public class EpAcRecordFormBindingImpl extends EpAcRecordFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views the layout gives ids but no expressions; they are found by id at indices
        // 7 to 12 of the bindings array, while indices 0 to 6 are the views with expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.nsv, 9);
        sViewsWithIds.put(R.id.rv_form, 10);
        sViewsWithIds.put(R.id.btn_save_pic, 11);
        sViewsWithIds.put(R.id.btn_share_wx, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public EpAcRecordFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, one per view index 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EpAcRecordFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of watched slots, one per observable field; index 6 is the signature
        // image, which carries the visibility expression.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // Clears the tags the layout used to mark bound views once they are found.
        this.ivSign.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every mask executeBindings tests, so all six views are rewritten.
                mDirtyFlags = 0x80L;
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
        // vm is the only variable of this layout; any other id returns false, telling the caller
        // nothing was set.
        if (BR.vm == variableId) {
            setVm((com.taldabex.enterprise.viewmodel.EpRecordFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.taldabex.enterprise.viewmodel.EpRecordFormViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is also in every mask, so a new model rereads all six fields and moves all
            // six listeners to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * A field's change arrives as BR._all in its slot, e.g. slot 3 sets 0x8 and only the address
     * text is rewritten; any other change returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slots 0 to 5 are the observable fields, each marking its own bit
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId <= 5) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change that arrives while the views
            // are written sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taldabex.enterprise.viewmodel.EpRecordFormViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmFinishTimeText = null;
        androidx.databinding.ObservableField<java.lang.String> vmHandlerText = null;
        androidx.databinding.ObservableField<java.lang.String> vmEnterpriseName = null;
        androidx.databinding.ObservableField<java.lang.String> vmAddress = null;
        androidx.databinding.ObservableField<java.lang.String> vmStandardClsNames = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSignState = null;
        java.lang.String vmFinishTimeTextGet = null;
        java.lang.String vmHandlerTextGet = null;
        java.lang.String vmEnterpriseNameGet = null;
        java.lang.String vmAddressGet = null;
        java.lang.String vmStandardClsNamesGet = null;
        java.lang.Boolean vmSignStateGet = null;
        int vmSignStateViewVISIBLEViewGONE = 0;

        // 0xff covers all eight bits; nothing is read when no bit is set.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is 0x80 | 0x40 | 0x1, that is a full invalidate, a new model or a change to
            // finishTimeText; the masks below differ only in the low bit.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                    vmFinishTimeText = vm.getFinishTimeText();
                }
                // This is called even with null, which drops slot 0's listener when the model is
                // gone; otherwise it moves the listener to this model's field and off any previous
                // one.
                updateRegistration(0, vmFinishTimeText);
                if (vmFinishTimeText != null) {
                    // A null model or field leaves the text null, so the view shows no text.
                    vmFinishTimeTextGet = vmFinishTimeText.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (vm != null) {
                    vmHandlerText = vm.getHandlerText();
                }
                updateRegistration(1, vmHandlerText);
                if (vmHandlerText != null) {
                    vmHandlerTextGet = vmHandlerText.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (vm != null) {
                    vmEnterpriseName = vm.getEnterpriseName();
                }
                updateRegistration(2, vmEnterpriseName);
                if (vmEnterpriseName != null) {
                    vmEnterpriseNameGet = vmEnterpriseName.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (vm != null) {
                    vmAddress = vm.getAddress();
                }
                updateRegistration(3, vmAddress);
                if (vmAddress != null) {
                    vmAddressGet = vmAddress.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (vm != null) {
                    vmStandardClsNames = vm.getStandardClsNames();
                }
                updateRegistration(4, vmStandardClsNames);
                if (vmStandardClsNames != null) {
                    vmStandardClsNamesGet = vmStandardClsNames.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (vm != null) {
                    vmSignState = vm.getSignState();
                }
                updateRegistration(5, vmSignState);
                // safeUnbox turns a null Boolean into false, so a missing model or value hides the
                // signature.
                if (vmSignState != null) {
                    vmSignStateGet = vmSignState.get();
                }
                // read vm.signState.get() ? View.VISIBLE : View.GONE
                vmSignStateViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmSignStateGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after all reads, each under the same mask as its read, so a view
        // whose field did not change is left untouched.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmFinishTimeTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmHandlerTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmEnterpriseNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmAddressGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmStandardClsNamesGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.ivSign.setVisibility(vmSignStateViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.finishTimeText
        flag 1 (0x2L): vm.handlerText
        flag 2 (0x4L): vm.enterpriseName
        flag 3 (0x8L): vm.address
        flag 4 (0x10L): vm.standardClsNames
        flag 5 (0x20L): vm.signState
        flag 6 (0x40L): vm
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
