/*
 * Gives the fragment_send_image_or_video layout a single holder of final, typed references to its
 * root and eight children, including a Material FloatingActionButton. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves each child by id and constructs the
 * holder only if every lookup succeeds. A missing child makes bind throw instead of returning a
 * partly filled binding, so callers can use every field without null checks.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentSendImageOrVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sendTo;

  /**
   * Typed only as View, so the view with id view may be any widget class.
   */
  @NonNull
  public final View view;

  private FragmentSendImageOrVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull EditText editTextTextPersonName,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull RecyclerView recyclerView, @NonNull TextView sendTo,
      @NonNull View view) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.editTextTextPersonName = editTextTextPersonName;
    this.floatingActionButton = floatingActionButton;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.recyclerView = recyclerView;
    this.sendTo = sendTo;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendImageOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendImageOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view equal to the layout root; attaching is then
    // done by hand so bind always receives that root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_send_image_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendImageOrVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order from back_btn to view, so when several children are absent the
    // exception names only the earliest of them in this sequence.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.editTextTextPersonName;
      EditText editTextTextPersonName = rootView.findViewById(id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendTo;
      TextView sendTo = rootView.findViewById(id);
      if (sendTo == null) {
        break missingId;
      }

      id = R.id.view;
      // If the layout repeats an id, findViewById returns the first match found searching from the
      // root downward.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentSendImageOrVideoBinding((ConstraintLayout) rootView, backBtn,
          editTextTextPersonName, floatingActionButton, imageView3, imageView4, recyclerView,
          sendTo, view);
    }
    // Converts the numeric id to its full resource name, in package:type/entry form, so the
    // message names the missing view readably; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
