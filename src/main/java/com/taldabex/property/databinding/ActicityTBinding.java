/*
 * Data-binding class for the acticity_t layout. inflate creates the view tree and its binding, and
 * bind wraps a tree that already exists; both use the default binding component.
 */
package com.taldabex.property.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldabex.property.R;

/**
 * Binding for the acticity_t layout of the TestActivity scaffold: no views, no variables.
 */
public abstract class ActicityTBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding, which tracks that many observed fields.
   */
  public ActicityTBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActicityTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned in either
    // case.
    return ViewDataBinding.<ActicityTBinding>inflateInternal(inflater, R.layout.acticity_t, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActicityTBinding bind(@NonNull View view) {
    // The view must have been inflated from acticity_t; the result is cast to this type.
    return (ActicityTBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.acticity_t);
  }
}
