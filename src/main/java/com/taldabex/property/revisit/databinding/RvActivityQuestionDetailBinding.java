/*
 * Declares the list handle and the view-model slot of the rv_activity_question_detail screen, with
 * static ways to inflate or bind that layout. The inflate overloads funnel into the
 * component-taking versions, and bind funnels into ViewDataBinding.bind with
 * R.layout.rv_activity_question_detail. A subclass fills in setVM, and the list's adapter comes
 * from the view model set there.
 */
package com.taldabex.property.revisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldabex.property.revisit.R;
import com.taldabex.property.revisit.viewmodel.RvQuestionDetailViewModel;

/**
 * Binding for the rv_activity_question_detail layout: the answer list, driven by one
 * RvQuestionDetailViewModel kept in mVM.
 */
public abstract class RvActivityQuestionDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvQuesList;

  @Bindable
  public RvQuestionDetailViewModel mVM;

  /**
   * rvQuesList is the list view already found in the inflated layout, and _localFieldCount is the
   * number of observable fields watched.
   */
  public RvActivityQuestionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvQuesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQuesList = rvQuesList;
  }

  /**
   * Implementations store the view model, flag it dirty and request a rebind, so the adapter
   * changes in a later pass.
   */
  public abstract void setVM(@Nullable RvQuestionDetailViewModel VM);

  @Nullable
  public RvQuestionDetailViewModel getVM() {
    return mVM;
  }

  @NonNull
  public static RvActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root given, the layout is inflated unattached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvActivityQuestionDetailBinding>inflateInternal(inflater, R.layout.rv_activity_question_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RvActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvActivityQuestionDetailBinding>inflateInternal(inflater, R.layout.rv_activity_question_detail, root, attachToRoot, component);
  }

  public static RvActivityQuestionDetailBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvActivityQuestionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of rv_activity_question_detail, because the result is cast to this
    // type.
    return (RvActivityQuestionDetailBinding)bind(component, view, R.layout.rv_activity_question_detail);
  }
}
