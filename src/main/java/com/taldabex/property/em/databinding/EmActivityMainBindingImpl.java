/*
 * Binds an EmMainViewModel to the main layout. The view model's titleText observable fills the
 * title TextView, and clicks on the back icon and on a second layout are routed to view model
 * commands. Dirty bits record what changed: 0x1 for titleText, 0x2 for a new view model, and 0x4
 * for a full rebind that also attaches the click listeners. executeBindings takes and clears these
 * bits under a lock, then reads the view model and applies only the parts whose bits are set. The
 * view model is read again at click time, so a later setFmMainVM changes what the clicks do
 * without rebinding the listeners.
 */
package com.taldabex.property.em.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldabex.property.em.BR;
import com.taldabex.property.em.R;

/**
 * Implementing Listener lets both OnClickListener objects forward to _internalCallbackOnClick with
 * their own source id.
 */
public class EmActivityMainBindingImpl extends EmActivityMainBinding implements com.taldabex.property.em.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.iv_view_change, 5);
        sViewsWithIds.put(R.id.iv_filter, 6);
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.week_view, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.vp_order_list, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public EmActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EmActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots; only slot 0, for titleText, is
        // used.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (com.taldabex.commonlib.widget.WeekDayView) bindings[8]
            );
        // Clears the lookup tags once the views have been mapped into the bindings array.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.taldabex.property.em.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.taldabex.property.em.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the listeners and sets the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; since 0x4 lies inside the 0x7 mask, every branch of
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a change to titleText alone, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false and leaves the binding untouched.
        if (BR.fmMainVM == variableId) {
            setFmMainVM((com.taldabex.property.em.viewmodel.EmMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFmMainVM(@Nullable com.taldabex.property.em.viewmodel.EmMainViewModel FmMainVM) {
        // Stores the view model before setting bit 0x2, so the next executeBindings re-reads
        // titleText from the new object.
        this.mFmMainVM = FmMainVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fmMainVM);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the titleText registration made in executeBindings; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFmMainVMTitleText((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFmMainVMTitleText(androidx.databinding.ObservableField<String> FmMainVMTitleText, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other fieldId is ignored and
        // returns false.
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
            // Copying and clearing under the lock means changes made during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fmMainVMTitleTextGet = null;
        com.taldabex.property.em.viewmodel.EmMainViewModel fmMainVM = mFmMainVM;
        androidx.databinding.ObservableField<String> fmMainVMTitleText = null;

        // 0x7 is any of the three bits. For example, dirtyFlags 0x1 re-reads the text, but the 0x4
        // test below fails, so the listeners are not re-attached.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fmMainVM != null) {
                    // read fmMainVM.titleText
                    fmMainVMTitleText = fmMainVM.getTitleText();
                }
                // Runs even when the field is null, so a replaced or missing titleText drops the
                // old observable from slot 0.
                updateRegistration(0, fmMainVMTitleText);


                if (fmMainVMTitleText != null) {
                    // read fmMainVM.titleText.get()
                    fmMainVMTitleTextGet = fmMainVMTitleText.get();
                }
        }
        // Listeners are attached only on a full invalidate; they read mFmMainVM at click time, so
        // swapping the view model needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or null titleText passes null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fmMainVMTitleTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fmMainVM != null
        boolean fmMainVMJavaLangObjectNull = false;
        // fmMainVM
        com.taldabex.property.em.viewmodel.EmMainViewModel fmMainVM = mFmMainVM;



        switch(sourceId) {
            case 1: {
                // fmMainVM != null
                fmMainVMJavaLangObjectNull = (fmMainVM) != (null);
                if (fmMainVMJavaLangObjectNull) {




                    // The back command takes no argument, while the case-2 command receives the
                    // clicked view.
                    com.taldabex.base.bindCommand.BindingCommand backOnClick = fmMainVM.getBackOnClick();
                    if (backOnClick != null) {
                        backOnClick.execute();
                    }
                }
                break;
            }
            case 2: {
                // fmMainVM != null
                fmMainVMJavaLangObjectNull = (fmMainVM) != (null);
                if (fmMainVMJavaLangObjectNull) {




                    com.taldabex.base.bindCommand.BindingCommand<android.view.View> fmMainVMViewChangeClick = null;
                    // fmMainVM.getViewChangeClick()
                    fmMainVMViewChangeClick = fmMainVM.getViewChangeClick();

                    boolean fmMainVMViewChangeClickJavaLangObjectNull = false;
                    // fmMainVM.getViewChangeClick() != null
                    fmMainVMViewChangeClickJavaLangObjectNull = (fmMainVMViewChangeClick) != (null);
                    if (fmMainVMViewChangeClickJavaLangObjectNull) {


                        fmMainVMViewChangeClick.execute(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fmMainVM.titleText
        flag 1 (0x2L): fmMainVM
        flag 2 (0x4L): null
    flag mapping end*/
}
