/*
 * Wraps the action_bar layout, whose root is an AppBarLayout holding a MaterialToolbar with id
 * topAppBar. Both inflate overloads end in bind, which looks up the toolbar and fails fast if it
 * is absent, so a returned binding always holds non-null views.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActionBarBinding implements ViewBinding {
  private final AppBarLayout rootView;

  public final MaterialToolbar topAppBar;

  private ActionBarBinding(AppBarLayout rootView, MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.topAppBar = topAppBar;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static ActionBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without attaching;
    // the view is added below only when asked, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionBarBinding bind(View rootView) {
    // On a missing view, the labeled block is left with the id that was not found.
    int id;
    missingId: {
      MaterialToolbar topAppBar = rootView.findViewById(R.id.topAppBar);
      if (topAppBar == null) {
        id = R.id.topAppBar;
        break missingId;
      }
      return new ActionBarBinding((AppBarLayout) rootView, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
