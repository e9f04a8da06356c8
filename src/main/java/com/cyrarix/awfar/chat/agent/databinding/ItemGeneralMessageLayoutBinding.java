/*
 * Holds typed references to the root and twelve child views of the item_general_message_layout
 * layout, whose root is a FrameLayout rather than a ConstraintLayout. inflate inflates the layout
 * into an unattached root, optionally adds it to a parent, then calls bind. bind resolves the
 * children by id one at a time and constructs the binding only after the last lookup succeeds. Two
 * of the children, line1 and view2, are held as plain View, so any widget class satisfies those
 * ids.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class ItemGeneralMessageLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout; bind casts the root it is given to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView lastMessageDate;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView messageCounter;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view2;

  @NonNull
  public final ConstraintLayout viewForeground;

  private ItemGeneralMessageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contactImage, @NonNull TextView contactName, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView lastMessage,
      @NonNull TextView lastMessageDate, @NonNull View line1, @NonNull TextView messageCounter,
      @NonNull ImageView messageStatus, @NonNull TextView textView4, @NonNull View view2,
      @NonNull ConstraintLayout viewForeground) {
    this.rootView = rootView;
    this.contactImage = contactImage;
    this.contactName = contactName;
    this.imageView5 = imageView5;
    this.itemContainer = itemContainer;
    this.lastMessage = lastMessage;
    this.lastMessageDate = lastMessageDate;
    this.line1 = line1;
    this.messageCounter = messageCounter;
    this.messageStatus = messageStatus;
    this.textView4 = textView4;
    this.view2 = view2;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attachment; the root is then detached and its XML layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's FrameLayout root, which is what
    // bind must receive; with true it would return parent instead.
    View root = inflater.inflate(R.layout.item_general_message_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Twelve lookups share one id variable; each assigns id first, so the break path knows exactly
    // which view was missing without tracking any other state.
    missingId: {
      id = R.id.contact_image;
      ImageView contactImage = rootView.findViewById(id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.last_message;
      TextView lastMessage = rootView.findViewById(id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.last_message_date;
      TextView lastMessageDate = rootView.findViewById(id);
      if (lastMessageDate == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.message_counter;
      TextView messageCounter = rootView.findViewById(id);
      if (messageCounter == null) {
        break missingId;
      }

      id = R.id.message_status;
      ImageView messageStatus = rootView.findViewById(id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewForeground;
      ConstraintLayout viewForeground = rootView.findViewById(id);
      if (viewForeground == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all twelve children were found, so a wrong
      // root class still fails even when every id is present.
      return new ItemGeneralMessageLayoutBinding((FrameLayout) rootView, contactImage, contactName,
          imageView5, itemContainer, lastMessage, lastMessageDate, line1, messageCounter,
          messageStatus, textView4, view2, viewForeground);
    }
    // For example, if message_counter were absent the break leaves id holding
    // R.id.message_counter, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
