/*
 * Declares the binding for the common_activity_order_filter layout: one public final field for
 * each view the layout exposes, plus the bindable OrderFilterViewModel that drives it. The static
 * inflate and bind methods either inflate the layout or attach to an existing view. They return
 * the concrete CommonActivityOrderFilterBindingImpl instance, so callers keep this abstract type
 * while the subclass maps the views and implements setViewModel. The constructor sets the view
 * fields once, and they cannot be reassigned.
 */
package com.taldabex.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldabex.commonlib.R;
import com.taldabex.commonlib.order.viewmodel.OrderFilterViewModel;
import com.taldabex.commonlib.widget.TagFlowLayout;
import com.taldabex.qdskin.widget.SkinCompatCheckBox;
import com.taldabex.qdui.roundwidget.QDRoundButton;
import com.taldabex.qdui.roundwidget.QDRoundTextView;

public abstract class CommonActivityOrderFilterBinding extends ViewDataBinding {
    /**
     * A click on this view runs the view model's onBtnClick command with the view as argument,
     * through callback 4 of the implementation.
     */
    @NonNull
    public final QDRoundTextView btnConfirm;
    /**
     * Runs the same onBtnClick command as btnConfirm, through callback 3; the clicked view passed
     * to the command is the only difference between the two calls.
     */
    @NonNull
    public final QDRoundButton btnReset;
    /**
     * The check boxes, the people EditText and the five TagFlowLayout groups get no binding
     * expressions from the implementation, which only captures them by id.
     */
    @NonNull
    public final SkinCompatCheckBox cbJobInspection;
    @NonNull
    public final SkinCompatCheckBox cbJobMaintenance;
    @NonNull
    public final SkinCompatCheckBox cbNearlyMonth;
    @NonNull
    public final SkinCompatCheckBox cbNearlySevenDays;
    @NonNull
    public final SkinCompatCheckBox cbNearlyThreeDays;
    @NonNull
    public final SkinCompatCheckBox cbNearlyYear;
    @NonNull
    public final SkinCompatCheckBox cbNo;
    @NonNull
    public final SkinCompatCheckBox cbTimeoutNo;
    @NonNull
    public final SkinCompatCheckBox cbTimeoutYes;
    @NonNull
    public final SkinCompatCheckBox cbToday;
    @NonNull
    public final SkinCompatCheckBox cbYes;
    @NonNull
    public final EditText etPeopleValue;
    @NonNull
    public final LinearLayout filtProjectContainer;
    @NonNull
    public final LinearLayout filterCreateTimeLy;
    @NonNull
    public final TextView filterDelayTimeDes;
    @NonNull
    public final LinearLayout filterHangUp;
    @NonNull
    public final TextView filterIntervalDes;
    @NonNull
    public final LinearLayout filterJobTypeLy;
    @NonNull
    public final LinearLayout filterOverTimeLy;
    @NonNull
    public final TextView filterPeopleDesc;
    @NonNull
    public final TextView filterStatusDes;
    @NonNull
    public final TextView filterTypeDes;
    @NonNull
    public final TextView filterTypeHangUp;
    @NonNull
    public final TagFlowLayout flowLayoutDelayStatus;
    @NonNull
    public final TagFlowLayout flowLayoutHangUp;
    @NonNull
    public final TagFlowLayout flowLayoutOrderInterval;
    @NonNull
    public final TagFlowLayout flowLayoutOrderStatus;
    @NonNull
    public final TagFlowLayout flowLayoutOrderType;
    @NonNull
    public final ImageView ivRightArrow;
    @NonNull
    public final LinearLayout llBottomBtn;
    @NonNull
    public final LinearLayout llPeople;
    /**
     * The implementation's click handler and executeBindings read this field; it is set through
     * setViewModel, which also notifies observers of this bindable property.
     */
    @Bindable
    public OrderFilterViewModel mViewModel;

    /**
     * Receives views that the subclass has already mapped, in this parameter order;
     * _localFieldCount is the number of observable slots the subclass registers, which is 2 for
     * this layout.
     */
    public CommonActivityOrderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QDRoundTextView btnConfirm, QDRoundButton btnReset, SkinCompatCheckBox cbJobInspection
        , SkinCompatCheckBox cbJobMaintenance, SkinCompatCheckBox cbNearlyMonth
        , SkinCompatCheckBox cbNearlySevenDays, SkinCompatCheckBox cbNearlyThreeDays
        , SkinCompatCheckBox cbNearlyYear, SkinCompatCheckBox cbNo, SkinCompatCheckBox cbTimeoutNo
        , SkinCompatCheckBox cbTimeoutYes, SkinCompatCheckBox cbToday, SkinCompatCheckBox cbYes
        , EditText etPeopleValue, LinearLayout filtProjectContainer, LinearLayout filterCreateTimeLy
        , TextView filterDelayTimeDes, LinearLayout filterHangUp, TextView filterIntervalDes
        , LinearLayout filterJobTypeLy, LinearLayout filterOverTimeLy, TextView filterPeopleDesc
        , TextView filterStatusDes, TextView filterTypeDes, TextView filterTypeHangUp
        , TagFlowLayout flowLayoutDelayStatus, TagFlowLayout flowLayoutHangUp
        , TagFlowLayout flowLayoutOrderInterval, TagFlowLayout flowLayoutOrderStatus
        , TagFlowLayout flowLayoutOrderType, ImageView ivRightArrow, LinearLayout llBottomBtn
        , LinearLayout llPeople) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnReset = btnReset;
        this.cbJobInspection = cbJobInspection;
        this.cbJobMaintenance = cbJobMaintenance;
        this.cbNearlyMonth = cbNearlyMonth;
        this.cbNearlySevenDays = cbNearlySevenDays;
        this.cbNearlyThreeDays = cbNearlyThreeDays;
        this.cbNearlyYear = cbNearlyYear;
        this.cbNo = cbNo;
        this.cbTimeoutNo = cbTimeoutNo;
        this.cbTimeoutYes = cbTimeoutYes;
        this.cbToday = cbToday;
        this.cbYes = cbYes;
        this.etPeopleValue = etPeopleValue;
        this.filtProjectContainer = filtProjectContainer;
        this.filterCreateTimeLy = filterCreateTimeLy;
        this.filterDelayTimeDes = filterDelayTimeDes;
        this.filterHangUp = filterHangUp;
        this.filterIntervalDes = filterIntervalDes;
        this.filterJobTypeLy = filterJobTypeLy;
        this.filterOverTimeLy = filterOverTimeLy;
        this.filterPeopleDesc = filterPeopleDesc;
        this.filterStatusDes = filterStatusDes;
        this.filterTypeDes = filterTypeDes;
        this.filterTypeHangUp = filterTypeHangUp;
        this.flowLayoutDelayStatus = flowLayoutDelayStatus;
        this.flowLayoutHangUp = flowLayoutHangUp;
        this.flowLayoutOrderInterval = flowLayoutOrderInterval;
        this.flowLayoutOrderStatus = flowLayoutOrderStatus;
        this.flowLayoutOrderType = flowLayoutOrderType;
        this.ivRightArrow = ivRightArrow;
        this.llBottomBtn = llBottomBtn;
        this.llPeople = llPeople;
    }
    /**
     * The implementation stores the model, marks it dirty and requests a rebind; null is accepted,
     * and then the two bound texts are set from null and every click does nothing.
     */
    public abstract void setViewModel(@Nullable OrderFilterViewModel viewModel);
    @Nullable
    public OrderFilterViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static CommonActivityOrderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonActivityOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so parent layout params are not applied and the view is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonActivityOrderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object Component) {
        // The deprecated overloads let a caller pass its own component; every inflate overload
        // ends in inflateInternal with this layout id.
        return ViewDataBinding.<CommonActivityOrderFilterBinding>inflateInternal(inflater, R.layout.common_activity_order_filter, null, false, Component);
    }
    @NonNull
    @Deprecated
    public static CommonActivityOrderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object Component) {
        return ViewDataBinding.<CommonActivityOrderFilterBinding>inflateInternal(inflater, R.layout.common_activity_order_filter, root, attachToRoot, Component);
    }
    public static CommonActivityOrderFilterBinding bind(@NonNull View view) {
        // The view must be the root of an inflated common_activity_order_filter layout, because
        // the binding is looked up by this layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonActivityOrderFilterBinding bind(@NonNull View view, @Nullable Object Component) {
        // The cast relies on the lookup for this layout id producing this binding type.
        return (CommonActivityOrderFilterBinding)bind(Component, view, R.layout.common_activity_order_filter);
    }
}
