/*
 * Binds the item_status_layout layout, whose top element is itself the only view exposed. bind
 * does no id lookups: the root is cast to TextView and stored as both rootView and statusTitle, so
 * the two fields always hold the same object and no missing-view error can occur.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class ItemStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView statusTitle;

  private ItemStatusLayoutBinding(@NonNull TextView rootView, @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the TextView comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the TextView itself and not the parent.
    View root = inflater.inflate(R.layout.item_status_layout, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusLayoutBinding bind(@NonNull View rootView) {
    // The only failure besides the casts: a null root throws NullPointerException with message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView statusTitle = (TextView) rootView;

    return new ItemStatusLayoutBinding((TextView) rootView, statusTitle);
  }
}
