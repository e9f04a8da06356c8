/*
 * Wraps the view tree of the fragment_search layout in one object holding typed, final references
 * to its root and eight child views. Either inflate overload inflates the layout and hands the new
 * root to bind, and bind can also be called directly on a root that was inflated elsewhere. bind
 * looks up each child by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first absent id. Because the fields are final, a binding always
 * points at the one tree it was built from.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView emptyListIv;

  @NonNull
  public final Group emptySearchGroup;

  @NonNull
  public final TextView emptySearchTv;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final RecyclerView searchRv;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView emptyListIv, @NonNull Group emptySearchGroup,
      @NonNull TextView emptySearchTv, @NonNull ConstraintLayout searchContainer,
      @NonNull EditText searchEt, @NonNull ProgressBar searchProgress, @NonNull RecyclerView searchRv) {
    this.rootView = rootView;
    this.back = back;
    this.emptyListIv = emptyListIv;
    this.emptySearchGroup = emptySearchGroup;
    this.emptySearchTv = emptySearchTv;
    this.searchContainer = searchContainer;
    this.searchEt = searchEt;
    this.searchProgress = searchProgress;
    this.searchRv = searchRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the inflater has no container
    // from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, because with true the inflater
    // would return the parent and bind would then search the wrong view; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so whatever value it holds when a break exits the block names
    // the view that was missing; later ids are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_list_iv;
      ImageView emptyListIv = rootView.findViewById(id);
      if (emptyListIv == null) {
        break missingId;
      }

      id = R.id.empty_search_group;
      Group emptySearchGroup = rootView.findViewById(id);
      if (emptySearchGroup == null) {
        break missingId;
      }

      id = R.id.empty_search_tv;
      TextView emptySearchTv = rootView.findViewById(id);
      if (emptySearchTv == null) {
        break missingId;
      }

      id = R.id.search_container;
      ConstraintLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = rootView.findViewById(id);
      if (searchRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentSearchBinding((ConstraintLayout) rootView, back, emptyListIv,
          emptySearchGroup, emptySearchTv, searchContainer, searchEt, searchProgress, searchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
