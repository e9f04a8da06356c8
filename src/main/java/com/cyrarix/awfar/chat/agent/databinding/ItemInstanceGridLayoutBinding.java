/*
 * Binds the item_instance_grid_layout layout, holding its ConstraintLayout root and six children:
 * four TextViews and two ImageViews. The inflate overloads produce the root and pass it to bind,
 * which looks up the children by id in a fixed order and returns a binding only when all six
 * exist. ItemInstanceLayoutBinding looks up the same six ids with the same types, differing only
 * in the layout resource it inflates.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class ItemInstanceGridLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatCounter;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView instanceCheckStatus;

  @NonNull
  public final ImageView instanceImage;

  @NonNull
  public final TextView instanceName;

  @NonNull
  public final TextView instanceNumber;

  private ItemInstanceGridLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatCounter, @NonNull TextView counter,
      @NonNull ImageView instanceCheckStatus, @NonNull ImageView instanceImage,
      @NonNull TextView instanceName, @NonNull TextView instanceNumber) {
    this.rootView = rootView;
    this.chatCounter = chatCounter;
    this.counter = counter;
    this.instanceCheckStatus = instanceCheckStatus;
    this.instanceImage = instanceImage;
    this.instanceName = instanceName;
    this.instanceNumber = instanceNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstanceGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no attaching occurs and the addView branch below is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstanceGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; passing parent still lets the
    // inflater build layout params for it.
    View root = inflater.inflate(R.layout.item_instance_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstanceGridLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Stops at the first missing child, so the exception names it even if later ids are also
    // absent; the order runs chat_counter, counter, instance_check_status, instance_image,
    // instance_name, instance_number.
    missingId: {
      id = R.id.chat_counter;
      TextView chatCounter = rootView.findViewById(id);
      if (chatCounter == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.instance_check_status;
      ImageView instanceCheckStatus = rootView.findViewById(id);
      if (instanceCheckStatus == null) {
        break missingId;
      }

      id = R.id.instance_image;
      ImageView instanceImage = rootView.findViewById(id);
      if (instanceImage == null) {
        break missingId;
      }

      id = R.id.instance_name;
      TextView instanceName = rootView.findViewById(id);
      if (instanceName == null) {
        break missingId;
      }

      id = R.id.instance_number;
      TextView instanceNumber = rootView.findViewById(id);
      if (instanceNumber == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other class fails the cast here.
      return new ItemInstanceGridLayoutBinding((ConstraintLayout) rootView, chatCounter, counter,
          instanceCheckStatus, instanceImage, instanceName, instanceNumber);
    }
    // getResourceName expects a valid resource id, which id always is here because it was copied
    // from an R.id constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
