/*
 * Wraps the item_title_subtitle layout: a ConstraintLayout root with two TextViews. The inflate
 * overloads build the tree and hand it to bind, which resolves both children by id and keeps them
 * in final fields. If either id is absent, bind throws NullPointerException naming it and returns
 * no binding.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class ItemTitleSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  private ItemTitleSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the ConstraintLayout root; attaching here would make
    // LayoutInflater return the parent instead.
    View root = inflater.inflate(R.layout.item_title_subtitle, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleSubtitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // message_tv is checked before title_tv, so a layout missing both reports message_tv.
      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a ConstraintLayout.
      return new ItemTitleSubtitleBinding((ConstraintLayout) rootView, messageTv, titleTv);
    }
    // getResourceName turns the failing int id into its package:type/entry name, such as the
    // title_tv entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
