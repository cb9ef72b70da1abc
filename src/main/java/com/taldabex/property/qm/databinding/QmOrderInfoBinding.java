/*
 * Gives typed access to the qm_order_info layout's list view and to the view model bound to it.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id. The shorter forms supply DataBindingUtil's default component, and the concrete class decides
 * what setViewModel does.
 */
package com.taldabex.property.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldabex.property.qm.R;
import com.taldabex.property.qm.viewmodel.QmOrderInfoViewModel;

/**
 * Binding for the qm_order_info layout: the list of an order's standards, with its view model
 * kept in mViewModel.
 */
public abstract class QmOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvContent;

  /**
   * Holds whatever setViewModel was last given. getViewModel returns it as is, and it is null
   * until then.
   */
  @Bindable
  public QmOrderInfoViewModel mViewModel;

  /**
   * The concrete class passes a local field count of 0, because nothing in this layout is
   * observed.
   */
  public QmOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvContent = rlvContent;
  }

  public abstract void setViewModel(@Nullable QmOrderInfoViewModel viewModel);

  @Nullable
  public QmOrderInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QmOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true. When root is given, it still supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QmOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QmOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<QmOrderInfoBinding>inflateInternal(inflater, R.layout.qm_order_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QmOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QmOrderInfoBinding>inflateInternal(inflater, R.layout.qm_order_info, root, attachToRoot, component);
  }

  public static QmOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QmOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind pick the binding class for this view.
    return (QmOrderInfoBinding)bind(component, view, R.layout.qm_order_info);
  }
}
