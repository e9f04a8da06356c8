/*
 * Holds typed, non-null references to the views of the chat_instance_activity layout, whose root
 * is a DrawerLayout. Callers get an instance through inflate, which builds the view tree and
 * passes it to bind, or they call bind directly on a tree that already exists. bind looks up each
 * required child by id in a fixed order and throws as soon as one is absent. The private
 * constructor only stores what bind found, so every public field is set once and points into the
 * tree returned by getRoot.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public final class ChatInstanceActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Toolbar chatToolbar;

  @NonNull
  public final ImageView closeFilterIv;

  @NonNull
  public final TextView connectionStatusTv;

  /**
   * Not looked up by id: bind casts the root view itself to DrawerLayout, so this field and
   * getRoot() return the same instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView emptyListIv;

  @NonNull
  public final TextView emptyResultComment;

  @NonNull
  public final Group emptyResultGroup;

  @NonNull
  public final TextView emptyResultTv;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final FloatingActionButton floatingActionButton2;

  @NonNull
  public final RecyclerView generalMessagesRec;

  @NonNull
  public final RecyclerView instanceRec;

  @NonNull
  public final ProgressBar loadMoreContact;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final TextView messagesTv;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View view3;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null when
   * it reaches a field.
   */
  private ChatInstanceActivityBinding(@NonNull DrawerLayout rootView, @NonNull Toolbar chatToolbar,
      @NonNull ImageView closeFilterIv, @NonNull TextView connectionStatusTv,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView emptyListIv,
      @NonNull TextView emptyResultComment, @NonNull Group emptyResultGroup,
      @NonNull TextView emptyResultTv, @NonNull ImageView filterBtn,
      @NonNull FloatingActionButton floatingActionButton2,
      @NonNull RecyclerView generalMessagesRec, @NonNull RecyclerView instanceRec,
      @NonNull ProgressBar loadMoreContact, @NonNull Button logoutBtn,
      @NonNull TextView messagesTv, @NonNull NavigationView navigationView,
      @NonNull SearchView searchView, @NonNull View view3) {
    this.rootView = rootView;
    this.chatToolbar = chatToolbar;
    this.closeFilterIv = closeFilterIv;
    this.connectionStatusTv = connectionStatusTv;
    this.drawerLayout = drawerLayout;
    this.emptyListIv = emptyListIv;
    this.emptyResultComment = emptyResultComment;
    this.emptyResultGroup = emptyResultGroup;
    this.emptyResultTv = emptyResultTv;
    this.filterBtn = filterBtn;
    this.floatingActionButton2 = floatingActionButton2;
    this.generalMessagesRec = generalMessagesRec;
    this.instanceRec = instanceRec;
    this.loadMoreContact = loadMoreContact;
    this.logoutBtn = logoutBtn;
    this.messagesTv = messagesTv;
    this.navigationView = navigationView;
    this.searchView = searchView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the view that was passed to bind, typed as DrawerLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ChatInstanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInstanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here, so inflate returns the layout's own root rather than
    // the parent. The parent can still supply layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.chat_instance_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInstanceActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If both chat_toolbar and view3 are absent, the exception names
    // chat_toolbar.
    missingId: {
      id = R.id.chat_toolbar;
      // findViewById searches only rootView and its descendants, so a view with this id elsewhere
      // in the window is not found here.
      Toolbar chatToolbar = rootView.findViewById(id);
      if (chatToolbar == null) {
        break missingId;
      }

      id = R.id.close_filter_iv;
      ImageView closeFilterIv = rootView.findViewById(id);
      if (closeFilterIv == null) {
        break missingId;
      }

      id = R.id.connection_status_tv;
      TextView connectionStatusTv = rootView.findViewById(id);
      if (connectionStatusTv == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a DrawerLayout throws
      // ClassCastException here, unless one of the three views above was already missing; in that
      // case the NullPointerException below is thrown instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.empty_list_iv;
      ImageView emptyListIv = rootView.findViewById(id);
      if (emptyListIv == null) {
        break missingId;
      }

      id = R.id.empty_result_comment;
      TextView emptyResultComment = rootView.findViewById(id);
      if (emptyResultComment == null) {
        break missingId;
      }

      id = R.id.empty_result_group;
      Group emptyResultGroup = rootView.findViewById(id);
      if (emptyResultGroup == null) {
        break missingId;
      }

      id = R.id.empty_result_tv;
      TextView emptyResultTv = rootView.findViewById(id);
      if (emptyResultTv == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      ImageView filterBtn = rootView.findViewById(id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.floatingActionButton2;
      FloatingActionButton floatingActionButton2 = rootView.findViewById(id);
      if (floatingActionButton2 == null) {
        break missingId;
      }

      id = R.id.general_messages_rec;
      RecyclerView generalMessagesRec = rootView.findViewById(id);
      if (generalMessagesRec == null) {
        break missingId;
      }

      id = R.id.instance_rec;
      RecyclerView instanceRec = rootView.findViewById(id);
      if (instanceRec == null) {
        break missingId;
      }

      id = R.id.load_more_contact;
      ProgressBar loadMoreContact = rootView.findViewById(id);
      if (loadMoreContact == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.messages_tv;
      TextView messagesTv = rootView.findViewById(id);
      if (messagesTv == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new ChatInstanceActivityBinding((DrawerLayout) rootView, chatToolbar, closeFilterIv,
          connectionStatusTv, drawerLayout, emptyListIv, emptyResultComment, emptyResultGroup,
          emptyResultTv, filterBtn, floatingActionButton2, generalMessagesRec, instanceRec,
          loadMoreContact, logoutBtn, messagesTv, navigationView, searchView, view3);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName turns it
    // into package:type/name form; a missing toolbar gives a name ending in id/chat_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than building a binding with a null field, keeps the @NonNull
    // annotation on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
