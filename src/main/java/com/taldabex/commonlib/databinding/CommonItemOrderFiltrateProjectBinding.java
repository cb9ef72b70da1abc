/*
 * Gives a project row of the order filter list typed handles to its check box and name text; every
 * inflate and bind overload hands this layout id to ViewDataBinding, which returns the concrete
 * binding that fills both fields through the constructor.
 */
package com.taldabex.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldabex.commonlib.R;

/**
 * Binding for the common_item_order_filtrate_project layout: a project's name and its check box.
 */
public abstract class CommonItemOrderFiltrateProjectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbProjectCheck;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Both views are set once and never replaced; the concrete binding passes 0 for
   * _localFieldCount, as nothing in the row is observed.
   */
  public CommonItemOrderFiltrateProjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbProjectCheck, TextView tvProjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProjectCheck = cbProjectCheck;
    this.tvProjectName = tvProjectName;
  }

  @NonNull
  public static CommonItemOrderFiltrateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemOrderFiltrateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are only set once
    // a parent adds the row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemOrderFiltrateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonItemOrderFiltrateProjectBinding>inflateInternal(inflater, R.layout.common_item_order_filtrate_project, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CommonItemOrderFiltrateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemOrderFiltrateProjectBinding>inflateInternal(inflater, R.layout.common_item_order_filtrate_project, root, attachToRoot, component);
  }

  /**
   * Expects the root view of common_item_order_filtrate_project; the binder checks the layout's
   * tag and rejects a view from any other layout.
   */
  public static CommonItemOrderFiltrateProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemOrderFiltrateProjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonItemOrderFiltrateProjectBinding)bind(component, view, R.layout.common_item_order_filtrate_project);
  }
}
