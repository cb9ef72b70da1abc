/*
 * Holds the views of the record form layout as fields, along with the view model last bound; the
 * generated subclass implements setVm and writes the model's fields into the views.
 */
package com.taldabex.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldabex.enterprise.viewmodel.EpRecordFormViewModel;

/**
 * Binding for the ep_ac_record_form layout: the record's texts and signature follow the view
 * model's observable fields.
 */
public abstract class EpAcRecordFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSavePic;

  @NonNull
  public final TextView btnShareWx;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvForm;

  /**
   * Null until setVm is called; getVm returns whatever was last set, null included.
   */
  @Bindable
  protected EpRecordFormViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the binding can watch at once; the subclass
   * passes 6.
   */
  protected EpAcRecordFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSavePic, TextView btnShareWx, ImageView ivBack, ImageView ivSign,
      NestedScrollView nsv, RelativeLayout rlTitle, RecyclerView rvForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSavePic = btnSavePic;
    this.btnShareWx = btnShareWx;
    this.ivBack = ivBack;
    this.ivSign = ivSign;
    this.nsv = nsv;
    this.rlTitle = rlTitle;
    this.rvForm = rvForm;
  }

  /**
   * Setting a model marks the binding dirty and schedules a rebind rather than writing the views
   * at once.
   */
  public abstract void setVm(@Nullable EpRecordFormViewModel vm);

  @Nullable
  public EpRecordFormViewModel getVm() {
    return mVm;
  }
}
