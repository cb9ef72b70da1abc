/*
 * Gives typed access to the views of the point_item_unfold_order layout and the order they show.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with this layout
 * id. The shorter forms pass DataBindingUtil's default component. Callers get an instance whose
 * concrete setOrderBean stores the bean and schedules a rebind.
 */
package com.taldabex.property.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldabex.commonlib.bean.CommonOrderDetailData;
import com.taldabex.commonlib.databinding.CommonLayoutOrderBottomBtnBinding;
import com.taldabex.property.point.R;

/**
 * Binding for the point_item_unfold_order layout: one plan order with its check box, state and
 * the included bottom buttons (rlBottomBtn). The shown order is kept in mOrderBean.
 */
public abstract class PointItemUnfoldOrderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox itemUnfoldCb;

  @NonNull
  public final RelativeLayout itemUnfoldInfoRl;

  @NonNull
  public final TextView itemUnfoldState;

  /**
   * This is the binding of the included bottom-button layout, not a plain view. The concrete class
   * rebinds it at the end of its own executeBindings.
   */
  @NonNull
  public final CommonLayoutOrderBottomBtnBinding rlBottomBtn;

  /**
   * getOrderBean reads this field. Assigning it directly skips the dirty flag and the rebind
   * request that setOrderBean performs in the concrete class.
   */
  @Bindable
  public CommonOrderDetailData mOrderBean;

  /**
   * _localFieldCount is the number of observed children. The concrete class passes 1, for the
   * included buttons.
   */
  public PointItemUnfoldOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox itemUnfoldCb, RelativeLayout itemUnfoldInfoRl, TextView itemUnfoldState,
      CommonLayoutOrderBottomBtnBinding rlBottomBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemUnfoldCb = itemUnfoldCb;
    this.itemUnfoldInfoRl = itemUnfoldInfoRl;
    this.itemUnfoldState = itemUnfoldState;
    this.rlBottomBtn = rlBottomBtn;
  }

  public abstract void setOrderBean(@Nullable CommonOrderDetailData orderBean);

  @Nullable
  public CommonOrderDetailData getOrderBean() {
    return mOrderBean;
  }

  @NonNull
  public static PointItemUnfoldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component, so any adapters registered on DataBindingUtil apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PointItemUnfoldOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointItemUnfoldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointItemUnfoldOrderBinding>inflateInternal(inflater, R.layout.point_item_unfold_order, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PointItemUnfoldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointItemUnfoldOrderBinding>inflateInternal(inflater, R.layout.point_item_unfold_order, root, attachToRoot, component);
  }

  public static PointItemUnfoldOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointItemUnfoldOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for this view.
    return (PointItemUnfoldOrderBinding)bind(component, view, R.layout.point_item_unfold_order);
  }
}
