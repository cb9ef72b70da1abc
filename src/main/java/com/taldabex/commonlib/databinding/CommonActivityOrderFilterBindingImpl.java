/*
 * Implements the order filter binding. It maps the 38 views of the layout, shows the view model's
 * selected project and community names in two text views, and sends four click sources to the view
 * model's BindingCommand objects. Each text is backed by an ObservableField registered in one of
 * two local slots; a change sets a dirty bit and requests a rebind, and executeBindings then
 * refreshes only the affected text. The four click listeners are created once in the constructor
 * and attached only on a full invalidation. They need no re-attaching because they look up the
 * current view model and its command at click time instead of holding them.
 */
package com.taldabex.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldabex.commonlib.R;

import com.taldabex.base.bindCommand.BindingCommand;
import com.taldabex.property.em.BR;
import com.taldabex.property.em.generated.callback.OnClickListener;

public class CommonActivityOrderFilterBindingImpl extends CommonActivityOrderFilterBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have only an id, with no binding expression, are found through this table,
        // which maps each R.id to its slot in the bindings array, 7 through 37. Slots 0 to 6 are
        // the root and the six views with bindings, which are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filt_project_container, 7);
        sViewsWithIds.put(R.id.filter_status_des, 8);
        sViewsWithIds.put(R.id.flow_layout_order_status, 9);
        sViewsWithIds.put(R.id.filter_type_hang_up, 10);
        sViewsWithIds.put(R.id.flow_layout_hang_up, 11);
        sViewsWithIds.put(R.id.filter_hang_up, 12);
        sViewsWithIds.put(R.id.cb_yes, 13);
        sViewsWithIds.put(R.id.cb_no, 14);
        sViewsWithIds.put(R.id.ll_people, 15);
        sViewsWithIds.put(R.id.filter_people_desc, 16);
        sViewsWithIds.put(R.id.et_people_value, 17);
        sViewsWithIds.put(R.id.iv_right_arrow, 18);
        sViewsWithIds.put(R.id.filter_delay_time_des, 19);
        sViewsWithIds.put(R.id.flow_layout_delay_status, 20);
        sViewsWithIds.put(R.id.filter_interval_des, 21);
        sViewsWithIds.put(R.id.flow_layout_order_interval, 22);
        sViewsWithIds.put(R.id.filter_create_time_ly, 23);
        sViewsWithIds.put(R.id.cb_today, 24);
        sViewsWithIds.put(R.id.cb_nearly_three_days, 25);
        sViewsWithIds.put(R.id.cb_nearly_seven_days, 26);
        sViewsWithIds.put(R.id.cb_nearly_month, 27);
        sViewsWithIds.put(R.id.cb_nearly_year, 28);
        sViewsWithIds.put(R.id.filter_type_des, 29);
        sViewsWithIds.put(R.id.flow_layout_order_type, 30);
        sViewsWithIds.put(R.id.filter_over_time_ly, 31);
        sViewsWithIds.put(R.id.cb_timeout_yes, 32);
        sViewsWithIds.put(R.id.cb_timeout_no, 33);
        sViewsWithIds.put(R.id.filter_job_type_ly, 34);
        sViewsWithIds.put(R.id.cb_job_inspection, 35);
        sViewsWithIds.put(R.id.cb_job_maintenance, 36);
        sViewsWithIds.put(R.id.ll_bottom_btn, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public CommonActivityOrderFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 38-slot array, one slot per mapped view, with 37 as the highest
        // index in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private CommonActivityOrderFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable slots, one for each name field read in
        // executeBindings.
        super(bindingComponent, root, 2
            , (com.taldabex.qdui.roundwidget.QDRoundTextView) bindings[6]
            , (com.taldabex.qdui.roundwidget.QDRoundButton) bindings[5]
            , (com.taldabex.qdskin.widget.SkinCompatCheckBox) bindings[35]
            , (com.taldabex.qdskin.widget.SkinCompatCheckBox) bindings[36]
            , (com.taldabex.qdskin.widget.SkinCompatCheckBox) bindings[27]
            , (com.taldabex.qdskin.widget.SkinCompatCheckBox) bindings[26]
            , (com.taldabex.qdskin.widget.SkinCompatCheckBox) bindings[25]
            , (com.taldabex.qdskin.widget.SkinCompatCheckBox) bindings[28]
            , (com.taldabex.qdskin.widget.SkinCompatCheckBox) bindings[14]
            , (com.taldabex.qdskin.widget.SkinCompatCheckBox) bindings[33]
            , (com.taldabex.qdskin.widget.SkinCompatCheckBox) bindings[32]
            , (com.taldabex.qdskin.widget.SkinCompatCheckBox) bindings[24]
            , (com.taldabex.qdskin.widget.SkinCompatCheckBox) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (com.taldabex.commonlib.widget.TagFlowLayout) bindings[20]
            , (com.taldabex.commonlib.widget.TagFlowLayout) bindings[11]
            , (com.taldabex.commonlib.widget.TagFlowLayout) bindings[22]
            , (com.taldabex.commonlib.widget.TagFlowLayout) bindings[9]
            , (com.taldabex.commonlib.widget.TagFlowLayout) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[15]
            );
        // The views with bindings carried tags that mapBindings used to find them; the tags are
        // cleared once the views are captured, and setRootTag stores this binding on the root.
        this.btnConfirm.setTag(null);
        this.btnReset.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Sets only bit 0x8, which is enough to attach the listeners and fill both texts on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x8 lies inside both text masks and is the only bit that
                // attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only this binding's own bits are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.filterViewModel is the only variable; other ids return false, and a value of another
        // type makes the cast throw ClassCastException.
        if (BR.filterViewModel == variableId) {
            setViewModel((com.taldabex.commonlib.order.viewmodel.OrderFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.taldabex.commonlib.order.viewmodel.OrderFilterViewModel FilterViewModel) {
        this.mViewModel = FilterViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes both texts but not the listeners, which read mViewModel when
            // clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.filterViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the observable registered as selectedCommunityName in executeBindings, slot 1
        // is selectedProjectName.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedCommunityName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSelectedProjectName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedCommunityName(androidx.databinding.ObservableField<java.lang.String> FilterViewModelSelectedCommunityName, int fieldId) {
        // Only whole-value changes, which ObservableField.set reports as BR._all, set a bit;
        // returning true tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedProjectName(androidx.databinding.ObservableField<java.lang.String> FilterViewModelSelectedProjectName, int fieldId) {
        // Same rule as for the community name, using bit 0x2.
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
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedCommunityName = null;
        java.lang.String viewModelSelectedCommunityNameGet = null;
        java.lang.String viewModelSelectedProjectNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedProjectName = null;
        com.taldabex.commonlib.order.viewmodel.OrderFilterViewModel viewModel = mViewModel;

        // 0xf is every bit; the reads below run only for the bits that touch a name field or the
        // model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the invalidate-all, view model and community-name bits. Example: after
            // selectedProjectName.set only 0x2 is dirty; 0x2 & 0xd is 0, so this block and the
            // mboundView4 update are skipped, while 0x2 & 0xe is 2, so only mboundView2 is
            // refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCommunityName
                        viewModelSelectedCommunityName = viewModel.getSelectedCommunityName();
                    }
                    // Registering slot 0 makes later sets on this field reach
                    // onChangeSelectedCommunityName; with a null view model the slot is
                    // unregistered and the text becomes null.
                    updateRegistration(0, viewModelSelectedCommunityName);


                    if (viewModelSelectedCommunityName != null) {
                        // read viewModel.selectedCommunityName.get()
                        viewModelSelectedCommunityNameGet = viewModelSelectedCommunityName.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedProjectName
                        viewModelSelectedProjectName = viewModel.getSelectedProjectName();
                    }
                    // Slot 1 works the same way for the project name.
                    updateRegistration(1, viewModelSelectedProjectName);


                    if (viewModelSelectedProjectName != null) {
                        // read viewModel.selectedProjectName.get()
                        viewModelSelectedProjectNameGet = viewModelSelectedProjectName.get();
                    }
            }
        }
        // Listeners are set only on a full invalidation; replacing the view model does not require
        // attaching them again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback4);
            this.btnReset.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The project name goes to mboundView2, and the community name goes to mboundView4
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectedProjectNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSelectedCommunityNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.taldabex.commonlib.order.viewmodel.OrderFilterViewModel viewModel = mViewModel;
        // viewModel.onSelectProjectClick != null
        boolean viewModelOnSelectProjectClickJavaLangObjectNull = false;
        // viewModel.onSelectProjectClick
        BindingCommand viewModelOnSelectProjectClick = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onSelectCommunityClick
        BindingCommand viewModelOnSelectCommunityClick = null;
        // viewModel.onSelectCommunityClick != null
        boolean viewModelOnSelectCommunityClickJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel.onBtnClick != null
        boolean viewModelOnBtnClickJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_2 = false;
        // viewModel.onBtnClick
        BindingCommand viewModelOnBtnClick = null;



        // sourceId is the id the OnClickListener was built with, and an unknown id does nothing.
        // Each case reads the view model and its command at click time, so a null model or a null
        // command makes the click a no-op.
        switch(sourceId) {
            // Case 1 is mboundView1's listener and runs onSelectProjectClick.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read viewModel.onSelectProjectClick
                    viewModelOnSelectProjectClick = viewModel.getOnSelectProjectClick();


                    // read viewModel.onSelectProjectClick != null
                    viewModelOnSelectProjectClickJavaLangObjectNull = (viewModelOnSelectProjectClick) != (null);
                    if (viewModelOnSelectProjectClickJavaLangObjectNull) {




                        // The clicked view is passed through as the command's argument.
                        viewModelOnSelectProjectClick.execute(callbackArg_0);
                    }
                }
                break;
            }
            // Case 2 is mboundView3's listener and runs onSelectCommunityClick.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {




                    // read viewModel.onSelectCommunityClick
                    viewModelOnSelectCommunityClick = viewModel.getOnSelectCommunityClick();


                    // read viewModel.onSelectCommunityClick != null
                    viewModelOnSelectCommunityClickJavaLangObjectNull = (viewModelOnSelectCommunityClick) != (null);
                    if (viewModelOnSelectCommunityClickJavaLangObjectNull) {




                        viewModelOnSelectCommunityClick.execute(callbackArg_0);
                    }
                }
                break;
            }
            // Cases 3 and 4, for btnReset and btnConfirm, run the same onBtnClick command; the
            // view passed in is the only difference between the two calls.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {




                    // read viewModel.onBtnClick
                    viewModelOnBtnClick = viewModel.getOnBtnClick();


                    // read viewModel.onBtnClick != null
                    viewModelOnBtnClickJavaLangObjectNull = (viewModelOnBtnClick) != (null);
                    if (viewModelOnBtnClickJavaLangObjectNull) {




                        viewModelOnBtnClick.execute(callbackArg_0);
                    }
                }
                break;
            }
            // This case repeats case 3, so the same model-null and command-null checks apply to
            // btnConfirm.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {




                    // read viewModel.onBtnClick
                    viewModelOnBtnClick = viewModel.getOnBtnClick();


                    // read viewModel.onBtnClick != null
                    viewModelOnBtnClickJavaLangObjectNull = (viewModelOnBtnClick) != (null);
                    if (viewModelOnBtnClickJavaLangObjectNull) {




                        viewModelOnBtnClick.execute(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedCommunityName
        flag 1 (0x2L): viewModel.selectedProjectName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
