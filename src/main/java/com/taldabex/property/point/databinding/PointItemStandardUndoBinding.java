/*
 * Abstract binding for point_item_standard_undo. It exposes the layout's id'd views as final
 * fields set once by the constructor, and declares the standard and editable variables whose
 * setters PointItemStandardUndoBindingImpl implements. Every static inflate and bind overload ends
 * in inflateInternal or bind with R.layout.point_item_standard_undo, filling in the default
 * binding component when none is given.
 */
package com.taldabex.property.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldabex.commonlib.bean.SpaceOrderItemStandard;
import com.taldabex.property.point.R;

/**
 * Binding for the point_item_standard_undo layout: one standard of a point order to judge. The
 * standard is kept in mStandard and whether it may be edited in mEditable.
 */
public abstract class PointItemStandardUndoBinding extends ViewDataBinding {
  /**
   * Each view field is annotated non-null and is assigned once in the constructor.
   */
  @NonNull
  public final ConstraintLayout clProblemLayout;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llPhotoLayout;

  @NonNull
  public final LinearLayout llRemarkLayout;

  /**
   * PointItemStandardUndoBindingImpl enables or disables both radio buttons and etRemark from
   * mEditable.
   */
  @NonNull
  public final RadioButton rbQualified;

  @NonNull
  public final RadioButton rbUnqualified;

  @NonNull
  public final RadioGroup rgJudge;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvPhotoTip;

  @NonNull
  public final TextView tvProblemCreate;

  @NonNull
  public final TextView tvProblemDesc;

  @NonNull
  public final TextView tvRemarkTip;

  @NonNull
  public final RecyclerView undoneSpaceStandardImgList;

  /**
   * Public, but writing this field directly skips the dirty flag and the rebind. setStandard is
   * the path that refreshes the views.
   */
  @Bindable
  public SpaceOrderItemStandard mStandard;

  /**
   * Starts as false. The first executeBindings after construction therefore disables the radio
   * buttons and the remark input until setEditable(true) is called.
   */
  @Bindable
  public boolean mEditable;

  /**
   * The Impl passes the views it mapped from the layout, in this parameter order.
   */
  public PointItemStandardUndoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProblemLayout, EditText etRemark, LinearLayout llPhotoLayout,
      LinearLayout llRemarkLayout, RadioButton rbQualified, RadioButton rbUnqualified,
      RadioGroup rgJudge, RecyclerView rvPhotoList, TextView tvInputCount, TextView tvPhotoTip,
      TextView tvProblemCreate, TextView tvProblemDesc, TextView tvRemarkTip,
      RecyclerView undoneSpaceStandardImgList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProblemLayout = clProblemLayout;
    this.etRemark = etRemark;
    this.llPhotoLayout = llPhotoLayout;
    this.llRemarkLayout = llRemarkLayout;
    this.rbQualified = rbQualified;
    this.rbUnqualified = rbUnqualified;
    this.rgJudge = rgJudge;
    this.rvPhotoList = rvPhotoList;
    this.tvInputCount = tvInputCount;
    this.tvPhotoTip = tvPhotoTip;
    this.tvProblemCreate = tvProblemCreate;
    this.tvProblemDesc = tvProblemDesc;
    this.tvRemarkTip = tvRemarkTip;
    this.undoneSpaceStandardImgList = undoneSpaceStandardImgList;
  }

  /**
   * The Impl stores the value, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setStandard(@Nullable SpaceOrderItemStandard standard);

  @Nullable
  public SpaceOrderItemStandard getStandard() {
    return mStandard;
  }

  /**
   * The Impl stores the value, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setEditable(boolean editable);

  /**
   * Returns the last value set. The views' enabled state catches up only on the next
   * executeBindings.
   */
  public boolean getEditable() {
    return mEditable;
  }

  @NonNull
  public static PointItemStandardUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PointItemStandardUndoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params until it
    // is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointItemStandardUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with an explicit component, no root and attachToRoot false.
    return ViewDataBinding.<PointItemStandardUndoBinding>inflateInternal(inflater, R.layout.point_item_standard_undo, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PointItemStandardUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, in inflateInternal with this layout id.
    return ViewDataBinding.<PointItemStandardUndoBinding>inflateInternal(inflater, R.layout.point_item_standard_undo, root, attachToRoot, component);
  }

  public static PointItemStandardUndoBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointItemStandardUndoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from point_item_standard_undo; the result is cast to this type.
    return (PointItemStandardUndoBinding)bind(component, view, R.layout.point_item_standard_undo);
  }
}
