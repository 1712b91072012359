/*
 * Gives typed access to the video detail screen built on a ConstraintLayout. It holds a nested
 * toolbar binding, the text and container views, a holder view and the player. Callers get it from
 * an inflate overload or from bind on a view they already have. bind checks six ids in order and
 * either returns a complete binding or throws with the first missing id's name.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.doikki.videoplayer.player.VideoView;
import com.evtetro.android.widget.HolderView;
import com.evtetro.android.yck.R;

public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the view with id app_bar, built by AppToolbarCommonBinding.bind after the view is
   * found, so the toolbar's children are reached through it.
   */
  @NonNull
  public final AppToolbarCommonBinding appBar;

  @NonNull
  public final LinearLayout contentLt;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final HolderView holderView;

  /**
   * The VideoView from the xyz.doikki player library, looked up like any other child, with its
   * concrete type taken from the declared field.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final TextView titleTxt;

  private FragmentVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarCommonBinding appBar, @NonNull LinearLayout contentLt,
      @NonNull TextView contentTxt, @NonNull HolderView holderView, @NonNull VideoView player,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLt = contentLt;
    this.contentTxt = contentTxt;
    this.holderView = holderView;
    this.player = player;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params but never auto-attached; a
    // true attachToParent adds it afterwards, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each first sets id, so the statement after the block can
    // report the one that failed.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Built only once app_bar is found, so the nested bind always receives a non-null view.
      AppToolbarCommonBinding binding_appBar = AppToolbarCommonBinding.bind(appBar);

      id = R.id.content_lt;
      LinearLayout contentLt = ViewBindings.findChildViewById(rootView, id);
      if (contentLt == null) {
        break missingId;
      }

      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.holder_view;
      HolderView holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a layout whose root has another type throws
      // ClassCastException after all lookups succeed.
      return new FragmentVideoDetailBinding((ConstraintLayout) rootView, binding_appBar, contentLt,
          contentTxt, holderView, player, titleTxt);
    }
    // If holder_view is missing, for instance, id is R.id.holder_view at the break and the thrown
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
