/*
 * Wraps the text_view_list_item layout, whose root is itself a TextView, so the binding holds that
 * one view twice, once as the root and once as listItemTv. inflate loads the layout and passes it
 * to bind, which checks for null and casts; there are no child lookups.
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

public final class TextViewListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView listItemTv;

  private TextViewListItemBinding(@NonNull TextView rootView, @NonNull TextView listItemTv) {
    this.rootView = rootView;
    this.listItemTv = listItemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is then added to it
    // directly.
    View root = inflater.inflate(R.layout.text_view_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewListItemBinding bind(@NonNull View rootView) {
    // Child lookups are absent, so a null root is the only case reported by name, and the message
    // carries the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list item text itself; a root of any other class fails here with
    // ClassCastException.
    TextView listItemTv = (TextView) rootView;

    return new TextViewListItemBinding((TextView) rootView, listItemTv);
  }
}
