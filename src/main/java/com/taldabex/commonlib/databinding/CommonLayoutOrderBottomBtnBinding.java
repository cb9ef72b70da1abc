/*
 * Declares the binding for the order row's bottom bar of three round buttons, and the static ways
 * to get one. The inflate overloads build the layout together with a binding for it, and the bind
 * overloads wrap a view already inflated from common_layout_order_bottom_btn. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads,
 * which do the work. The concrete binding hands the three button views in through the constructor.
 */
package com.taldabex.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldabex.commonlib.R;
import com.taldabex.qdui.roundwidget.QDRoundButton;

/**
 * Binding for the common_layout_order_bottom_btn layout: the up to three action buttons under an
 * order row, filled by OrderButtonBinder. It has no variables.
 */
public abstract class CommonLayoutOrderBottomBtnBinding extends ViewDataBinding {
  @NonNull
  public final QDRoundButton btn1;

  @NonNull
  public final QDRoundButton btn2;

  @NonNull
  public final QDRoundButton btn3;

  /**
   * _localFieldCount is the number of observable fields the binding watches. btn1 to btn3 must be
   * the layout's views with those ids.
   */
  public CommonLayoutOrderBottomBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QDRoundButton btn1, QDRoundButton btn2, QDRoundButton btn3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
  }

  @NonNull
  public static CommonLayoutOrderBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutOrderBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutOrderBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add it.
    return ViewDataBinding.<CommonLayoutOrderBottomBtnBinding>inflateInternal(inflater, R.layout.common_layout_order_bottom_btn, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CommonLayoutOrderBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutOrderBottomBtnBinding>inflateInternal(inflater, R.layout.common_layout_order_bottom_btn, root, attachToRoot, component);
  }

  public static CommonLayoutOrderBottomBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayoutOrderBottomBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id, so the view must be the root of this layout.
    return (CommonLayoutOrderBottomBtnBinding)bind(component, view, R.layout.common_layout_order_bottom_btn);
  }
}
