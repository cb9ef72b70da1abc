/*
 * Gives one review-timeline row typed handles to its custom-field list, content text, dot,
 * operator name and top line, plus the WorkOrderReview it shows. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.common_item_step_info. mData is public, but only setData
 * marks it changed and requests a rebind, so writing the field directly leaves the bound time text
 * unchanged until a rebind runs.
 */
package com.taldabex.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldabex.commonlib.R;
import com.taldabex.commonlib.bean.WorkOrderReview;

/**
 * Binding for the common_item_step_info layout: one step of a review timeline. The view fields
 * are filled once by the constructor, and the shown step is kept in mData.
 */
public abstract class CommonItemStepInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCustomField;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView tvDot;

  @NonNull
  public final TextView tvOperationName;

  @NonNull
  public final View tvTopLine;

  @Bindable
  public WorkOrderReview mData;

  /**
   * Stores the five views as found in the inflated layout; the concrete binding passes them in the
   * order of this parameter list, not in slot order.
   */
  public CommonItemStepInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCustomField, TextView tvContent, ImageView tvDot, TextView tvOperationName,
      View tvTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCustomField = rvCustomField;
    this.tvContent = tvContent;
    this.tvDot = tvDot;
    this.tvOperationName = tvOperationName;
    this.tvTopLine = tvTopLine;
  }

  /**
   * Null is allowed: the concrete binding then leaves the time text empty on its next bind.
   */
  public abstract void setData(@Nullable WorkOrderReview data);

  @Nullable
  public WorkOrderReview getData() {
    return mData;
  }

  @NonNull
  public static CommonItemStepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemStepInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonItemStepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonItemStepInfoBinding>inflateInternal(inflater, R.layout.common_item_step_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CommonItemStepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemStepInfoBinding>inflateInternal(inflater, R.layout.common_item_step_info, root, attachToRoot, component);
  }

  /**
   * The view must be the root of common_item_step_info as inflated; the binder rejects a view from
   * any other layout.
   */
  public static CommonItemStepInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemStepInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonItemStepInfoBinding)bind(component, view, R.layout.common_item_step_info);
  }
}
