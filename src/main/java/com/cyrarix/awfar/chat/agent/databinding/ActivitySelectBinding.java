/*
 * Wraps the activity_select layout, a ConstraintLayout root with an ImageView, a RecyclerView and
 * a TextView as required children. inflate builds the view tree and attaches it only on request,
 * then bind finds each child by id and either returns a binding with all fields set or throws
 * naming the first missing id.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class ActivitySelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView9;

  public final RecyclerView instanceRec;

  public final TextView textView;

  private ActivitySelectBinding(ConstraintLayout rootView, ImageView imageView9,
      RecyclerView instanceRec, TextView textView) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.instanceRec = instanceRec;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectBinding bind(View rootView) {
    // On a missing view, the labeled block is left with the id that was not found.
    int id;
    missingId: {
      // imageView9 is checked first, then instance_rec, then textView; if all three are absent the
      // exception names imageView9.
      ImageView imageView9 = rootView.findViewById(R.id.imageView9);
      if (imageView9 == null) {
        id = R.id.imageView9;
        break missingId;
      }
      RecyclerView instanceRec = rootView.findViewById(R.id.instance_rec);
      if (instanceRec == null) {
        id = R.id.instance_rec;
        break missingId;
      }
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      // The root is cast, not looked up, so it must be a ConstraintLayout or this line throws
      // ClassCastException.
      return new ActivitySelectBinding((ConstraintLayout) rootView, imageView9, instanceRec,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
