/*
 * Typed handles to the views of em_activity_main plus the EmMainViewModel variable the layout
 * reads. The view fields are final and set once by the constructor. The concrete subclass decides
 * how a new view model is applied through setFmMainVM, and inflate or bind produce an instance
 * through the default binding component.
 */
package com.taldabex.property.em.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taldabex.commonlib.widget.WeekDayView;
import com.taldabex.property.em.R;
import com.taldabex.property.em.viewmodel.EmMainViewModel;

/**
 * Binding for the em_activity_main layout.
 */
public abstract class EmActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is annotated non-null and is assigned exactly once, in the constructor, from
   * the inflated layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivViewChange;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpOrderList;

  @NonNull
  public final WeekDayView weekView;

  /**
   * Bindable and protected: callers change it through setFmMainVM and read it through getFmMainVM.
   */
  @Bindable
  protected EmMainViewModel mFmMainVM;

  protected EmActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView ivBack, ImageView ivFilter, ImageView ivViewChange,
      RelativeLayout rlTitle, TabLayout tabLayout, ViewPager vpOrderList, WeekDayView weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivViewChange = ivViewChange;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.vpOrderList = vpOrderList;
    this.weekView = weekView;
  }

  /**
   * Abstract, so the concrete binding defines what happens when a model is set, including a null
   * one.
   */
  public abstract void setFmMainVM(@Nullable EmMainViewModel fmMainVM);

  @Nullable
  public EmMainViewModel getFmMainVM() {
    // Null until a view model has been stored in mFmMainVM.
    return mFmMainVM;
  }

  @NonNull
  public static EmActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates em_activity_main and returns its binding; attachToRoot decides whether the view is
    // added to root.
    return ViewDataBinding.<EmActivityMainBinding>inflateInternal(inflater, R.layout.em_activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EmActivityMainBinding bind(@NonNull View view) {
    // The view must come from em_activity_main; the returned binding is cast to this type.
    return (EmActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.em_activity_main);
  }
}
