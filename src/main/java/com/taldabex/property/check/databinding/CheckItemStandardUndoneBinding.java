/*
 * Gives typed access to twenty-two views of the check_item_standard_undone layout and carries one
 * bindable Standard. Among the views are two EditTexts, a RadioGroup with two RadioButtons and a
 * RecyclerView. The constructor stores each view once in a final field. Instances come from
 * inflate or bind, and setStandard is left abstract.
 */
package com.taldabex.property.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.taldabex.commonlib.bean.Standard;
import com.taldabex.property.check.R;

public abstract class CheckItemStandardUndoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProblemLayout;

  @NonNull
  public final ConstraintLayout clProblemRemark;

  /**
   * No value is bound into or out of these EditTexts here, so their text has to be read from the
   * views directly.
   */
  @NonNull
  public final EditText etProblemRemark;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llDetailPhoto;

  @NonNull
  public final LinearLayout llPhotoLayout;

  @NonNull
  public final LinearLayout llProblemDesc;

  @NonNull
  public final LinearLayout llRemarkLayout;

  /**
   * Nothing here ties the checked state of these buttons or of rgJudge to the Standard.
   */
  @NonNull
  public final RadioButton rbQualified;

  @NonNull
  public final RadioButton rbUnqualified;

  @NonNull
  public final RadioGroup rgJudge;

  /**
   * Nothing here fills this list; its adapter has to be set by the code that holds the binding.
   */
  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvInputProblemCount;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderTypeTip;

  @NonNull
  public final TextView tvPhotoTip;

  @NonNull
  public final TextView tvProblemCreate;

  @NonNull
  public final TextView tvProblemDesc;

  @NonNull
  public final TextView tvProblemRemarkTip;

  @NonNull
  public final TextView tvRemarkTip;

  /**
   * Holds the Standard last passed to setStandard, or null. Assigning the field directly does not
   * touch the views.
   */
  @Bindable
  public Standard mStandard;

  /**
   * The twenty-two views follow _localFieldCount in field order, and each is assigned once.
   */
  public CheckItemStandardUndoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clProblemLayout, ConstraintLayout clProblemRemark,
      EditText etProblemRemark, EditText etRemark, ImageView ivRightArrow,
      LinearLayout llDetailPhoto, LinearLayout llPhotoLayout, LinearLayout llProblemDesc,
      LinearLayout llRemarkLayout, RadioButton rbQualified, RadioButton rbUnqualified,
      RadioGroup rgJudge, RecyclerView rvPhotoList, TextView tvInputCount,
      TextView tvInputProblemCount, TextView tvOrderDesc, TextView tvOrderTypeTip,
      TextView tvPhotoTip, TextView tvProblemCreate, TextView tvProblemDesc,
      TextView tvProblemRemarkTip, TextView tvRemarkTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProblemLayout = clProblemLayout;
    this.clProblemRemark = clProblemRemark;
    this.etProblemRemark = etProblemRemark;
    this.etRemark = etRemark;
    this.ivRightArrow = ivRightArrow;
    this.llDetailPhoto = llDetailPhoto;
    this.llPhotoLayout = llPhotoLayout;
    this.llProblemDesc = llProblemDesc;
    this.llRemarkLayout = llRemarkLayout;
    this.rbQualified = rbQualified;
    this.rbUnqualified = rbUnqualified;
    this.rgJudge = rgJudge;
    this.rvPhotoList = rvPhotoList;
    this.tvInputCount = tvInputCount;
    this.tvInputProblemCount = tvInputProblemCount;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderTypeTip = tvOrderTypeTip;
    this.tvPhotoTip = tvPhotoTip;
    this.tvProblemCreate = tvProblemCreate;
    this.tvProblemDesc = tvProblemDesc;
    this.tvProblemRemarkTip = tvProblemRemarkTip;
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
   * Uses the default component. With attachToRoot false, root only supplies layout parameters, and
   * the caller adds the view itself.
   */
  @NonNull
  public static CheckItemStandardUndoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static CheckItemStandardUndoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates check_item_standard_undone through the given component, with no parent and
   * attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static CheckItemStandardUndoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckItemStandardUndoneBinding>inflateInternal(inflater, R.layout.check_item_standard_undone, null, false, component);
  }

  /**
   * Passes root and attachToRoot to inflateInternal unchanged, along with this layout's id.
   */
  @Deprecated
  @NonNull
  public static CheckItemStandardUndoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckItemStandardUndoneBinding>inflateInternal(inflater, R.layout.check_item_standard_undone, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from check_item_standard_undone, using the default
   * component.
   */
  public static CheckItemStandardUndoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckItemStandardUndoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding for this layout before the result is
    // cast to this type.
    return (CheckItemStandardUndoneBinding)bind(component, view, R.layout.check_item_standard_undone);
  }
}
