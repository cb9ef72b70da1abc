/*
 * Gives typed access to thirteen views of the check_item_standard_detail layout, two RecyclerViews
 * among them, and carries one bindable Standard. The views come through the constructor once and
 * are kept in final fields. Callers create an instance with inflate or attach one to an existing
 * view with bind. setStandard is abstract; the implementation copies the standard's texts into the
 * layout.
 */
package com.taldabex.property.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.taldabex.commonlib.bean.Standard;
import com.taldabex.property.check.R;

public abstract class CheckItemStandardDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llDetailPhoto;

  @NonNull
  public final RelativeLayout llDetailTop;

  @NonNull
  public final LinearLayout llPhotoLayout;

  @NonNull
  public final LinearLayout llProblemRemark;

  @NonNull
  public final LinearLayout llRemarkLayout;

  /**
   * The binding classes here assign nothing to these two lists. Their adapters and items have to
   * be set by the code that holds the binding.
   */
  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final RecyclerView rvProblemList;

  @NonNull
  public final View topDividerLine;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPhotoTip;

  @NonNull
  public final TextView tvRemarkTip;

  /**
   * Holds the Standard last passed to setStandard, or null before any call. Assigning the field
   * directly does not refresh the views.
   */
  @Bindable
  public Standard mStandard;

  /**
   * The views arrive in field order; the implementation takes each one from a fixed slot of the
   * array mapBindings fills.
   */
  public CheckItemStandardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivState, LinearLayout llDetailPhoto,
      RelativeLayout llDetailTop, LinearLayout llPhotoLayout, LinearLayout llProblemRemark,
      LinearLayout llRemarkLayout, RecyclerView rvPhotoList, RecyclerView rvProblemList,
      View topDividerLine, TextView tvOrderDesc, TextView tvOrderTitle, TextView tvPhotoTip,
      TextView tvRemarkTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.llDetailPhoto = llDetailPhoto;
    this.llDetailTop = llDetailTop;
    this.llPhotoLayout = llPhotoLayout;
    this.llProblemRemark = llProblemRemark;
    this.llRemarkLayout = llRemarkLayout;
    this.rvPhotoList = rvPhotoList;
    this.rvProblemList = rvProblemList;
    this.topDividerLine = topDividerLine;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPhotoTip = tvPhotoTip;
    this.tvRemarkTip = tvRemarkTip;
  }

  /**
   * getStandard returns mStandard, so an implementation has to assign that field before the getter
   * can see the new value.
   */
  public abstract void setStandard(@Nullable Standard standard);

  @Nullable
  public Standard getStandard() {
    return mStandard;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static CheckItemStandardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static CheckItemStandardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates check_item_standard_detail through the given component, with no parent and
   * attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static CheckItemStandardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckItemStandardDetailBinding>inflateInternal(inflater, R.layout.check_item_standard_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CheckItemStandardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckItemStandardDetailBinding>inflateInternal(inflater, R.layout.check_item_standard_detail, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from check_item_standard_detail, using the default
   * component.
   */
  public static CheckItemStandardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckItemStandardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding for this layout before the result is
    // cast to this type.
    return (CheckItemStandardDetailBinding)bind(component, view, R.layout.check_item_standard_detail);
  }
}
