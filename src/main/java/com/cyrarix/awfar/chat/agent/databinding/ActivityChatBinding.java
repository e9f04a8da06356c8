/*
 * Wraps the activity_chat layout, whose root is a DrawerLayout, and exposes each required child
 * view as a public final field. Both inflate overloads funnel into bind, which looks up 21
 * children one by one in a fixed order and either builds the binding or throws for the first id
 * not found, so every field of a returned binding is non-null. Callers then reach the views
 * through the fields and the drawer root through getRoot.
 */
package com.cyrarix.awfar.chat.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrarix.awfar.chat.agent.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept apart from the public rootView field, which holds a
   * different view: the ConstraintLayout child with id root_view.
   */
  private final DrawerLayout rootView_;

  public final ImageView archiveBtn;

  public final ImageView blockBtn;

  public final FrameLayout chatLayout;

  public final RecyclerView chatRec;

  public final Toolbar chatToolbar;

  public final ImageView closeReplayBtn;

  public final ImageView doneBtn;

  /**
   * Not a child: bind casts the root itself into this field, so drawerLayout and getRoot() return
   * the same object.
   */
  public final DrawerLayout drawerLayout;

  public final RecyclerView instanceRec;

  public final ProgressBar loadMessage;

  public final Button logoutBtn;

  public final NavigationView navigationView;

  public final ImageView profileBtn;

  public final ConstraintLayout replayContainer;

  public final ImageView replayImage;

  public final TextView replayMessage;

  /**
   * The ConstraintLayout found by id root_view under the drawer, not the binding's root; getRoot()
   * returns rootView_ instead.
   */
  public final ConstraintLayout rootView;

  public final ProgressBar sendProgress;

  public final TextView showDate;

  public final ImageView transferBtn;

  public final TextView uploadFileLoading;

  /**
   * Typed as plain View, so callers must cast if they need a subtype's methods.
   */
  public final View view4;

  private ActivityChatBinding(DrawerLayout rootView_, ImageView archiveBtn,
      ImageView blockBtn, FrameLayout chatLayout, RecyclerView chatRec,
      Toolbar chatToolbar, ImageView closeReplayBtn, ImageView doneBtn,
      DrawerLayout drawerLayout, RecyclerView instanceRec,
      ProgressBar loadMessage, Button logoutBtn,
      NavigationView navigationView, ImageView profileBtn,
      ConstraintLayout replayContainer, ImageView replayImage,
      TextView replayMessage, ConstraintLayout rootView,
      ProgressBar sendProgress, TextView showDate, ImageView transferBtn,
      TextView uploadFileLoading, View view4) {
    // Private; instances come only from bind, which passes a value for every argument only after
    // its null check has passed.
    this.rootView_ = rootView_;
    this.archiveBtn = archiveBtn;
    this.blockBtn = blockBtn;
    this.chatLayout = chatLayout;
    this.chatRec = chatRec;
    this.chatToolbar = chatToolbar;
    this.closeReplayBtn = closeReplayBtn;
    this.doneBtn = doneBtn;
    this.drawerLayout = drawerLayout;
    this.instanceRec = instanceRec;
    this.loadMessage = loadMessage;
    this.logoutBtn = logoutBtn;
    this.navigationView = navigationView;
    this.profileBtn = profileBtn;
    this.replayContainer = replayContainer;
    this.replayImage = replayImage;
    this.replayMessage = replayMessage;
    this.rootView = rootView;
    this.sendProgress = sendProgress;
    this.showDate = showDate;
    this.transferBtn = transferBtn;
    this.uploadFileLoading = uploadFileLoading;
    this.view4 = view4;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
   * attached anywhere.
   */
  public static ActivityChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root; attaching is
    // done by hand below, and a null parent with attachToParent true ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatBinding bind(View rootView) {
    // On a missing view, the labeled block is left with the id that was not found.
    int id;
    missingId: {
      // Lookups run in the order of the fields; if several views are missing, the exception names
      // only the first one reached, for example archive_btn before block_btn.
      ImageView archiveBtn = rootView.findViewById(R.id.archive_btn);
      if (archiveBtn == null) {
        id = R.id.archive_btn;
        break missingId;
      }
      ImageView blockBtn = rootView.findViewById(R.id.block_btn);
      if (blockBtn == null) {
        id = R.id.block_btn;
        break missingId;
      }
      FrameLayout chatLayout = rootView.findViewById(R.id.chat_layout);
      if (chatLayout == null) {
        id = R.id.chat_layout;
        break missingId;
      }
      RecyclerView chatRec = rootView.findViewById(R.id.chat_rec);
      if (chatRec == null) {
        id = R.id.chat_rec;
        break missingId;
      }
      Toolbar chatToolbar = rootView.findViewById(R.id.chat_toolbar);
      if (chatToolbar == null) {
        id = R.id.chat_toolbar;
        break missingId;
      }
      ImageView closeReplayBtn = rootView.findViewById(R.id.close_replay_btn);
      if (closeReplayBtn == null) {
        id = R.id.close_replay_btn;
        break missingId;
      }
      ImageView doneBtn = rootView.findViewById(R.id.done_btn);
      if (doneBtn == null) {
        id = R.id.done_btn;
        break missingId;
      }
      // No lookup here: the root is cast straight to DrawerLayout, so a layout whose root is
      // another type throws ClassCastException at this line rather than the missing-view
      // exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      RecyclerView instanceRec = rootView.findViewById(R.id.instance_rec);
      if (instanceRec == null) {
        id = R.id.instance_rec;
        break missingId;
      }
      ProgressBar loadMessage = rootView.findViewById(R.id.load_message);
      if (loadMessage == null) {
        id = R.id.load_message;
        break missingId;
      }
      Button logoutBtn = rootView.findViewById(R.id.logout_btn);
      if (logoutBtn == null) {
        id = R.id.logout_btn;
        break missingId;
      }
      NavigationView navigationView = rootView.findViewById(R.id.navigationView);
      if (navigationView == null) {
        id = R.id.navigationView;
        break missingId;
      }
      ImageView profileBtn = rootView.findViewById(R.id.profile_btn);
      if (profileBtn == null) {
        id = R.id.profile_btn;
        break missingId;
      }
      ConstraintLayout replayContainer = rootView.findViewById(R.id.replay_container);
      if (replayContainer == null) {
        id = R.id.replay_container;
        break missingId;
      }
      ImageView replayImage = rootView.findViewById(R.id.replay_image);
      if (replayImage == null) {
        id = R.id.replay_image;
        break missingId;
      }
      TextView replayMessage = rootView.findViewById(R.id.replay_Message);
      if (replayMessage == null) {
        id = R.id.replay_Message;
        break missingId;
      }
      // Named rootView2 to avoid clashing with the method's rootView parameter; it becomes the
      // public rootView field.
      ConstraintLayout rootView2 = rootView.findViewById(R.id.root_view);
      if (rootView2 == null) {
        id = R.id.root_view;
        break missingId;
      }
      ProgressBar sendProgress = rootView.findViewById(R.id.send_progress);
      if (sendProgress == null) {
        id = R.id.send_progress;
        break missingId;
      }
      TextView showDate = rootView.findViewById(R.id.show_date);
      if (showDate == null) {
        id = R.id.show_date;
        break missingId;
      }
      ImageView transferBtn = rootView.findViewById(R.id.transfer_btn);
      if (transferBtn == null) {
        id = R.id.transfer_btn;
        break missingId;
      }
      TextView uploadFileLoading = rootView.findViewById(R.id.upload_file_loading);
      if (uploadFileLoading == null) {
        id = R.id.upload_file_loading;
        break missingId;
      }
      View view4 = rootView.findViewById(R.id.view4);
      if (view4 == null) {
        id = R.id.view4;
        break missingId;
      }
      // The root is cast again to fill rootView_, so that field and drawerLayout refer to one
      // object.
      return new ActivityChatBinding((DrawerLayout) rootView, archiveBtn, blockBtn, chatLayout,
          chatRec, chatToolbar, closeReplayBtn, doneBtn, drawerLayout, instanceRec, loadMessage,
          logoutBtn, navigationView, profileBtn, replayContainer, replayImage, replayMessage,
          rootView2, sendProgress, showDate, transferBtn, uploadFileLoading, view4);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing chat_rec
    // yields a message ending in id/chat_rec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
