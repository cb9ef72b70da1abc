/*
 * Declares the empty-state binding with its image view, text view and the emptyBean variable.
 * setEmptyBean is left to the concrete binding, which stores the bean in mEmptyBean and schedules
 * the views to update. Only bind is offered, for a view already inflated from
 * common_view_layout_empty_data.
 */
package com.taldabex.commonlib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldabex.commonlib.R;
import com.taldabex.commonlib.bean.CommonEmptyBean;

/**
 * Binding for the common_view_layout_empty_data layout: the image and text of an empty list.
 */
public abstract class CommonViewLayoutEmptyDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  @Bindable
  protected CommonEmptyBean mEmptyBean;

  protected CommonViewLayoutEmptyDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmpty, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setEmptyBean(@Nullable CommonEmptyBean emptyBean);

  @Nullable
  public CommonEmptyBean getEmptyBean() {
    // Returns the bean last stored by setEmptyBean, or null before any is stored.
    return mEmptyBean;
  }

  public static CommonViewLayoutEmptyDataBinding bind(@NonNull View view) {
    return (CommonViewLayoutEmptyDataBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_view_layout_empty_data);
  }
}
