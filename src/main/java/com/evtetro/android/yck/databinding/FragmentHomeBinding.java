/*
 * Holds typed references to the views of the fragment_home layout: a ConstraintLayout root with an
 * AppBarLayout, an ExtBanner, a CoordinatorLayout, an LHRefreshLayout, an LHRecyclerView, an image
 * and two text views. inflate always inflates detached, attaches only on request and then calls
 * bind, which resolves eight children by id in a fixed order. The binding has ten fields, but
 * rootClt is not looked up: it is the root itself, so it and rootView always point to the same
 * object.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ui.ptrlayout.LHRefreshLayout;
import com.android.ui.ptrlayout.recycler.LHRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.evtetro.android.banner.ExtBanner;
import com.evtetro.android.yck.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here app_bar is bound as a plain AppBarLayout view, not as a nested toolbar binding as in some
   * other bindings, so toolbar children are not exposed through it.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ExtBanner banner;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  /**
   * Typed as LHRefreshLayout from com.android.ui.ptrlayout; the field name does not change its
   * type.
   */
  @NonNull
  public final LHRefreshLayout ptrFrameLayout;

  @NonNull
  public final LHRecyclerView recommendRv;

  /**
   * The same object as rootView, stored under its layout id so callers can reach the root through
   * a public field as well as getRoot().
   */
  @NonNull
  public final ConstraintLayout rootClt;

  @NonNull
  public final ImageView serverImg;

  @NonNull
  public final TextView tvRequestSamples;

  @NonNull
  public final TextView tvSearch;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ExtBanner banner, @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull LHRefreshLayout ptrFrameLayout, @NonNull LHRecyclerView recommendRv,
      @NonNull ConstraintLayout rootClt, @NonNull ImageView serverImg,
      @NonNull TextView tvRequestSamples, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.layoutCoordinator = layoutCoordinator;
    this.ptrFrameLayout = ptrFrameLayout;
    this.recommendRv = recommendRv;
    this.rootClt = rootClt;
    this.serverImg = serverImg;
    this.tvRequestSamples = tvRequestSamples;
    this.tvSearch = tvSearch;
  }

  /**
   * getRoot and rootClt return the same ConstraintLayout; either can be used.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call does not attach; addView below runs only for attachToParent true, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is app_bar, banner, layout_coordinator, ptr_frame_layout, recommend_rv, server_img,
    // tv_request_samples, tv_search; if banner and tv_search are both absent, only banner is
    // reported, since the block exits at the first failure.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      ExtBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.ptr_frame_layout;
      // The check only asks that a view with this id exists somewhere under the root; where it
      // sits in the tree does not matter.
      LHRefreshLayout ptrFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrameLayout == null) {
        break missingId;
      }

      id = R.id.recommend_rv;
      LHRecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendRv == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is the view itself; id is left unchanged,
      // and a root that is not a ConstraintLayout throws ClassCastException here, before
      // server_img is checked.
      ConstraintLayout rootClt = (ConstraintLayout) rootView;

      id = R.id.server_img;
      ImageView serverImg = ViewBindings.findChildViewById(rootView, id);
      if (serverImg == null) {
        break missingId;
      }

      id = R.id.tv_request_samples;
      TextView tvRequestSamples = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestSamples == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, so the root appears twice: as rootView and as
      // rootClt.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBar, banner, layoutCoordinator,
          ptrFrameLayout, recommendRv, rootClt, serverImg, tvRequestSamples, tvSearch);
    }
    // Reached only by a break, with id still holding the failed lookup, so the message gives the
    // name of that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
