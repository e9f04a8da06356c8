/*
 * Binds the filter_layout view tree, a ConstraintLayout root holding a title TextView and a
 * RecyclerView. inflate creates the tree and passes it to bind. bind requires both children and
 * throws naming the first missing id.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView messageRec;

  @NonNull
  public final TextView titleTv;

  private FilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView messageRec, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.messageRec = messageRec;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.message_rec;
      RecyclerView messageRec = rootView.findViewById(id);
      if (messageRec == null) {
        break missingId;
      }

      // title_tv is also looked up by FragmentChatSettingsBinding. Because the search stays within
      // rootView's subtree, each binding finds the view in its own tree.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new FilterLayoutBinding((ConstraintLayout) rootView, messageRec, titleTv);
    }
    // If both views are missing, id is still message_rec, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
