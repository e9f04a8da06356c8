/*
 * Binds the item_instance_layout layout with final typed fields for a ConstraintLayout root and
 * six children. Its fields, lookups and lookup order match ItemInstanceGridLayoutBinding exactly;
 * only the inflated layout resource differs, so callers can treat both bindings alike field by
 * field. bind throws NullPointerException naming the first absent id rather than returning a
 * binding with missing views.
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

public final class ItemInstanceLayoutBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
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

  private ItemInstanceLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemInstanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned binding's root belongs to no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true the inflater would
    // return parent and bind would search from there.
    View root = inflater.inflate(R.layout.item_instance_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstanceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view, e.g. a layout without instance_name exits with id set to R.id.instance_name.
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

      // Only reached when all six lookups returned non-null views.
      return new ItemInstanceLayoutBinding((ConstraintLayout) rootView, chatCounter, counter,
          instanceCheckStatus, instanceImage, instanceName, instanceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
