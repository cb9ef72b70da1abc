/*
 * Declares the binding for the offline order list layout. It holds the included empty-data
 * binding, the RecyclerView and a bindable view model field, and offers inflate and bind factories
 * that all resolve to R.layout.common_activity_offline_order_list. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones, which do the work.
 */
package com.taldabex.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldabex.commonlib.R;
import com.taldabex.commonlib.order.viewmodel.OfflineOrderListViewModel;

public abstract class CommonActivityOfflineOrderListBinding extends ViewDataBinding {

    @NonNull
    public final CommonViewLayoutEmptyDataBinding emptyLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    public OfflineOrderListViewModel mViewModel;

    /**
     * recyclerViewList is stored in the field named recyclerView; _localFieldCount goes to
     * ViewDataBinding as the number of observable slots.
     */
    public CommonActivityOfflineOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonViewLayoutEmptyDataBinding emptyLayout, androidx.recyclerview.widget.RecyclerView recyclerViewList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerViewList;
    }

    public abstract void setViewModel(@Nullable OfflineOrderListViewModel viewModel);

    /**
     * Returns mViewModel as it was last written, which is null until something assigns it.
     */
    @Nullable
    public OfflineOrderListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CommonActivityOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonActivityOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return ViewDataBinding.<CommonActivityOfflineOrderListBinding>inflateInternal(inflater, R.layout.common_activity_offline_order_list, null, false, component);
    }

    @NonNull
    public static CommonActivityOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater,
                                                                                          @Nullable ViewGroup root,
                                                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonActivityOfflineOrderListBinding inflate(@NonNull LayoutInflater inflater,
                                                                                                      @Nullable ViewGroup root,
                                                                                                      boolean attachToRoot,
                                                                                                      @Nullable Object component) {
        return ViewDataBinding.<CommonActivityOfflineOrderListBinding>inflateInternal(inflater, R.layout.common_activity_offline_order_list, root, attachToRoot, component);
    }

    public static CommonActivityOfflineOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonActivityOfflineOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the lookup which binding to build for this view.
        return (CommonActivityOfflineOrderListBinding)bind(component, view, R.layout.common_activity_offline_order_list);
    }
}
