/*
 * Gives the materiel search screen typed, non-null handles to its views and one bindable viewModel
 * slot. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.common_activity_materiel_search, and the binding that comes back fills each view field
 * once, through the constructor. After that, the view fields stay fixed, and only viewModel is
 * set, through setViewModel.
 */
package com.taldabex.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldabex.commonlib.R;
import com.taldabex.commonlib.order.viewmodel.OrderSearchMaterielViewModel;
import com.taldabex.qdui.roundwidget.QDRoundTextView;

/**
 * Holds the views of the materiel search layout and the bindable OrderSearchMaterielViewModel that
 * drives it.
 */
public abstract class CommonActivityMaterielSearchBinding extends ViewDataBinding {
    @NonNull
    public final QDRoundTextView btnConfirm;
    @NonNull
    public final View empty;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivStock;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RelativeLayout rlContentBottomSheet;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rlSheet;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final RecyclerView rvMateriel;
    @NonNull
    public final RecyclerView rvSelected;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final QDRoundTextView tvSelectCount;
    @NonNull
    public final QDRoundTextView tvSelectText;
    @NonNull
    public final TextView tvSelectCountDesc;
    @NonNull
    public final View viewMask;
    @NonNull
    public final View viewBlackBg;
    /**
     * Null until setViewModel is first called; outside code reads it through getViewModel, since
     * the field is protected.
     */
    @Bindable
    protected OrderSearchMaterielViewModel viewModel;

    /**
     * Stores each view exactly as found in the inflated layout, matched by the order of this
     * parameter list; _localFieldCount is the number of observable fields the concrete binding
     * watches, handed on to ViewDataBinding.
     */
    public CommonActivityMaterielSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QDRoundTextView btnConfirm, View empty, EditText etSearch, ImageView ivBack, ImageView ivClear
        , ImageView ivStock, LinearLayout llBottom, RelativeLayout rlBottom
        , RelativeLayout rlContentBottomSheet, RelativeLayout rlSearch, RecyclerView rlSheet
        , RelativeLayout rlTop, RecyclerView rvCategory, RecyclerView rvMateriel, RecyclerView rvSelected
        , TextView tvCancel, TextView tvClear, QDRoundTextView tvSelectCount
        , QDRoundTextView tvSelectText, TextView tvSelectCountDesc, View viewMask, View viewBlackBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.empty = empty;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivStock = ivStock;
        this.llBottom = llBottom;
        this.rlBottom = rlBottom;
        this.rlContentBottomSheet = rlContentBottomSheet;
        this.rlSearch = rlSearch;
        this.rlSheet = rlSheet;
        this.rlTop = rlTop;
        this.rvCategory = rvCategory;
        this.rvMateriel = rvMateriel;
        this.rvSelected = rvSelected;
        this.tvCancel = tvCancel;
        this.tvClear = tvClear;
        this.tvSelectCount = tvSelectCount;
        this.tvSelectText = tvSelectText;
        this.tvSelectCountDesc = tvSelectCountDesc;
        this.viewMask = viewMask;
        this.viewBlackBg = viewBlackBg;
    }
    /**
     * Declared abstract, so each concrete binding decides how the model reaches its views; the
     * parameter may be null.
     */
    public abstract void setViewModel(@Nullable OrderSearchMaterielViewModel viewModel);
    @Nullable
    public OrderSearchMaterielViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Inflates under root and attaches only when attachToRoot is true, using the default
     * DataBindingComponent, which is null unless DataBindingUtil.setDefaultComponent was called.
     */
    @NonNull
    public static CommonActivityMaterielSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root's layout_* attributes are not
     * applied until a parent adds the view.
     */
    @NonNull
    public static CommonActivityMaterielSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonActivityMaterielSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object Component) {
        // inflateInternal inflates through DataBindingUtil and returns the binding for this
        // layout; a null Component means no custom binding adapters.
        return ViewDataBinding.<CommonActivityMaterielSearchBinding>inflateInternal(inflater, R.layout.common_activity_materiel_search, null, false, Component);
    }
    @NonNull
    @Deprecated
    public static CommonActivityMaterielSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object Component) {
        return ViewDataBinding.<CommonActivityMaterielSearchBinding>inflateInternal(inflater, R.layout.common_activity_materiel_search, root, attachToRoot, Component);
    }
    /**
     * Wraps a view already inflated from common_activity_materiel_search; the binder rejects a
     * view from any other layout.
     */
    public static CommonActivityMaterielSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonActivityMaterielSearchBinding bind(@NonNull View view, @Nullable Object Component) {
        // The cast holds because the binder picks the binding class by this layout id.
        return (CommonActivityMaterielSearchBinding)bind(Component, view, R.layout.common_activity_materiel_search);
    }
}
