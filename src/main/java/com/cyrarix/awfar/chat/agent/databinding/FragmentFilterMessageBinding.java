/*
 * Binds the children of the fragment_filter_message layout to typed final fields under a
 * ConstraintLayout root. Both inflate overloads route through bind, which looks up twelve required
 * children in a fixed order and builds the binding only when every one is found. Otherwise bind
 * throws a NullPointerException naming the first absent id.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentFilterMessageBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind's cast requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final ImageView expandStatusBtn;

  @NonNull
  public final ImageView expandStatusBtn2;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView messageRec;

  @NonNull
  public final RecyclerView messageRec2;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv2;

  /**
   * Private. Its only caller is bind, after every argument has passed a null check.
   */
  private FragmentFilterMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2,
      @NonNull ImageView expandStatusBtn, @NonNull ImageView expandStatusBtn2,
      @NonNull TextView fragmentTitle, @NonNull View line1, @NonNull View line2,
      @NonNull RecyclerView messageRec, @NonNull RecyclerView messageRec2,
      @NonNull TextView titleTv, @NonNull TextView titleTv2) {
    this.rootView = rootView;
    this.button = button;
    this.card1 = card1;
    this.card2 = card2;
    this.expandStatusBtn = expandStatusBtn;
    this.expandStatusBtn2 = expandStatusBtn2;
    this.fragmentTitle = fragmentTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.messageRec = messageRec;
    this.messageRec2 = messageRec2;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is this layout's root and not the
    // parent. Attaching happens explicitly below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_filter_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed. For
    // example, if button and card_1 are found but card_2 is not, the error names card_2.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The ids card_1 and card_2 carry an underscore before the digit, while the fields card1 and
      // card2 do not. Searching by one spelling will not find the other.
      id = R.id.card_1;
      MaterialCardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_2;
      MaterialCardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.expand_status_btn;
      ImageView expandStatusBtn = rootView.findViewById(id);
      if (expandStatusBtn == null) {
        break missingId;
      }

      id = R.id.expand_status_btn2;
      ImageView expandStatusBtn2 = rootView.findViewById(id);
      if (expandStatusBtn2 == null) {
        break missingId;
      }

      id = R.id.fragment_title;
      TextView fragmentTitle = rootView.findViewById(id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // Both lists are required here, so a layout with only one RecyclerView fails bind with the
      // second list's id.
      id = R.id.message_rec;
      RecyclerView messageRec = rootView.findViewById(id);
      if (messageRec == null) {
        break missingId;
      }

      id = R.id.message_rec2;
      RecyclerView messageRec2 = rootView.findViewById(id);
      if (messageRec2 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_tv2;
      TextView titleTv2 = rootView.findViewById(id);
      if (titleTv2 == null) {
        break missingId;
      }

      // Reached only after all twelve children were found. The cast throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new FragmentFilterMessageBinding((ConstraintLayout) rootView, button, card1, card2,
          expandStatusBtn, expandStatusBtn2, fragmentTitle, line1, line2, messageRec, messageRec2,
          titleTv, titleTv2);
    }
    // Turns the numeric id into its resource name so the exception reports which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
