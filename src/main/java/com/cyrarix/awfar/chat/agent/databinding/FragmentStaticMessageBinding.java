/*
 * Binds the fragment_static_message layout, holding its ConstraintLayout root, a TextView and a
 * RecyclerView as final fields. inflate inflates the layout and defers to bind, which checks the
 * title first and the list second. It throws, naming whichever is missing first, instead of
 * returning a binding with absent views.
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

public final class FragmentStaticMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final RecyclerView messageRec;

  private FragmentStaticMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentTitle, @NonNull RecyclerView messageRec) {
    this.rootView = rootView;
    this.fragmentTitle = fragmentTitle;
    this.messageRec = messageRec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaticMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaticMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root because attachToRoot is false; if attachToParent is true
    // the root is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_static_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_title;
      TextView fragmentTitle = rootView.findViewById(id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.message_rec;
      RecyclerView messageRec = rootView.findViewById(id);
      if (messageRec == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new FragmentStaticMessageBinding((ConstraintLayout) rootView, fragmentTitle, messageRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, e.g. a layout lacking
    // message_rec fails with that id's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
