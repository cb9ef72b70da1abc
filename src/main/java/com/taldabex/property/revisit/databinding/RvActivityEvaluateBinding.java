/*
 * Declares the view handles and the view-model slot of the rv_activity_evaluate screen, plus
 * static ways to inflate or bind that layout. Every inflate overload ends in a component-taking
 * one, either the four-argument form or the unattached form with a null root, and both bind
 * overloads end in ViewDataBinding.bind with R.layout.rv_activity_evaluate. A subclass fills in
 * setVmEvaluate, and the form's adapter and the submit tap come from the view model set there.
 */
package com.taldabex.property.revisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldabex.property.revisit.R;
import com.taldabex.property.revisit.viewmodel.RvOrderEvaluateViewModel;

/**
 * Binding for the rv_activity_evaluate layout: the form list and the submit button, driven by one
 * RvOrderEvaluateViewModel kept in mVmEvaluate.
 */
public abstract class RvActivityEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvForm;

  @Bindable
  public RvOrderEvaluateViewModel mVmEvaluate;

  /**
   * The views arrive already found in the inflated layout, and _localFieldCount is the number of
   * observable fields the binding watches.
   */
  public RvActivityEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, RecyclerView rvForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.rvForm = rvForm;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind, so the adapter
   * changes in a later binding pass rather than at once.
   */
  public abstract void setVmEvaluate(@Nullable RvOrderEvaluateViewModel vmEvaluate);

  @Nullable
  public RvOrderEvaluateViewModel getVmEvaluate() {
    return mVmEvaluate;
  }

  @NonNull
  public static RvActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so binding adapters registered through
    // DataBindingUtil also apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout unattached and without parent layout
    // parameters.
    return ViewDataBinding.<RvActivityEvaluateBinding>inflateInternal(inflater, R.layout.rv_activity_evaluate, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RvActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvActivityEvaluateBinding>inflateInternal(inflater, R.layout.rv_activity_evaluate, root, attachToRoot, component);
  }

  public static RvActivityEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvActivityEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of rv_activity_evaluate, because the result is cast to this type.
    return (RvActivityEvaluateBinding)bind(component, view, R.layout.rv_activity_evaluate);
  }
}
