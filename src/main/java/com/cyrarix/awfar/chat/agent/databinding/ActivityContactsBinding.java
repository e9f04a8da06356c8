/*
 * Wraps the activity_contacts layout, a ConstraintLayout root holding a back ImageView, a contacts
 * RecyclerView and a search container with an EditText. inflate inflates and optionally attaches,
 * then bind resolves each child by id in order and throws on the first missing one, so a returned
 * binding has no null fields.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;

public final class ActivityContactsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView back;

  /**
   * Holds the root itself, not a child, so it is the same object getRoot() returns.
   */
  public final ConstraintLayout coordinatorContactsLayout;

  public final RecyclerView recContacts;

  public final ConstraintLayout searchContainer;

  public final EditText searchEt;

  private ActivityContactsBinding(ConstraintLayout rootView, ImageView back,
      ConstraintLayout coordinatorContactsLayout, RecyclerView recContacts,
      ConstraintLayout searchContainer, EditText searchEt) {
    this.rootView = rootView;
    this.back = back;
    this.coordinatorContactsLayout = coordinatorContactsLayout;
    this.recContacts = recContacts;
    this.searchContainer = searchContainer;
    this.searchEt = searchEt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityContactsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityContactsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attaching happens by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityContactsBinding bind(View rootView) {
    // On a missing view, the labeled block is left with the id that was not found.
    int id;
    missingId: {
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }
      // Taken from the root by cast instead of a lookup; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout coordinatorContactsLayout = (ConstraintLayout) rootView;
      RecyclerView recContacts = rootView.findViewById(R.id.rec_contacts);
      if (recContacts == null) {
        id = R.id.rec_contacts;
        break missingId;
      }
      ConstraintLayout searchContainer = rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        id = R.id.search_container;
        break missingId;
      }
      EditText searchEt = rootView.findViewById(R.id.search_et);
      if (searchEt == null) {
        id = R.id.search_et;
        break missingId;
      }
      return new ActivityContactsBinding((ConstraintLayout) rootView, back,
          coordinatorContactsLayout, recContacts, searchContainer, searchEt);
    }
    // Reached only through a break; turns the stored id into its resource name, such as one ending
    // in id/rec_contacts, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
