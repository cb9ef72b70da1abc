/*
 * Gives typed access to the views of the check_item_order_info layout and carries one bindable
 * CheckOrder. The constructor receives eight views that have already been located and keeps them
 * in final fields. The static inflate and bind methods build or attach an instance for that layout
 * id. setCheckOrder is left abstract; the implementation copies the order into the views.
 */
package com.taldabex.property.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldabex.commonlib.bean.CheckOrder;
import com.taldabex.property.check.R;
import com.taldabex.qdui.roundwidget.QDRoundTextView;

public abstract class CheckItemOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final View topDividerLine;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final QDRoundTextView tvOrderCheck;

  @NonNull
  public final QDRoundTextView tvOrderCount;

  @NonNull
  public final TextView tvState;

  /**
   * Holds the order last passed to setCheckOrder, or null before any call. Assigning the field
   * directly sets no dirty bit, so the views are not refreshed.
   */
  @Bindable
  public CheckOrder mCheckOrder;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the implementation passes 0. The views
   * must come in field order.
   */
  public CheckItemOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRightArrow, ImageView ivState, LinearLayout llTitle, View topDividerLine,
      TextView tvDesc, QDRoundTextView tvOrderCheck, QDRoundTextView tvOrderCount, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRightArrow = ivRightArrow;
    this.ivState = ivState;
    this.llTitle = llTitle;
    this.topDividerLine = topDividerLine;
    this.tvDesc = tvDesc;
    this.tvOrderCheck = tvOrderCheck;
    this.tvOrderCount = tvOrderCount;
    this.tvState = tvState;
  }

  /**
   * getCheckOrder returns mCheckOrder, so an implementation has to assign that field before the
   * getter can see the new value.
   */
  public abstract void setCheckOrder(@Nullable CheckOrder checkOrder);

  @Nullable
  public CheckOrder getCheckOrder() {
    return mCheckOrder;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static CheckItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static CheckItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckItemOrderInfoBinding>inflateInternal(inflater, R.layout.check_item_order_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CheckItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckItemOrderInfoBinding>inflateInternal(inflater, R.layout.check_item_order_info, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from check_item_order_info, using the default component.
   */
  public static CheckItemOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckItemOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding for this layout before the result is
    // cast to this type.
    return (CheckItemOrderInfoBinding)bind(component, view, R.layout.check_item_order_info);
  }
}
