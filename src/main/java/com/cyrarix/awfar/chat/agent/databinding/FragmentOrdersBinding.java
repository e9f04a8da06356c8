/*
 * Binds the fragment_orders layout, whose NestedScrollView root holds a single optional
 * ConstraintLayout. Unlike the other bindings here, bind has no missing-view error path, so an
 * absent child yields a null field rather than an exception.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Null when no view with id parent_view exists under the root, so callers must check it before
   * use.
   */
  @Nullable
  public final ConstraintLayout parentView;

  private FragmentOrdersBinding(@NonNull NestedScrollView rootView,
      @Nullable ConstraintLayout parentView) {
    this.rootView = rootView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the NestedScrollView root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // The parent view is optional and may be absent from the layout.
    ConstraintLayout parentView = rootView.findViewById(R.id.parent_view);
    // The binding is built even when parentView is null. The cast still throws ClassCastException
    // if the root is not a NestedScrollView.
    return new FragmentOrdersBinding((NestedScrollView) rootView, parentView);
  }
}
