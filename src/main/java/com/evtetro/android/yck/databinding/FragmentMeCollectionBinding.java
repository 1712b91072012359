/*
 * Binds the fragment_me_collection layout, rooted in a LinearLayout, to seven required views: an
 * LHRecyclerView, a ConstraintLayout, three TextViews, an ImageView and a nested toolbar binding.
 * Either inflate overload ends in bind, which looks the IDs up in a fixed order. It stops at the
 * first absent ID by throwing a NullPointerException with that ID's resource name. Only when all
 * are present does the private constructor run, so no field of a returned instance is null.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ui.ptrlayout.recycler.LHRecyclerView;
import com.evtetro.android.yck.R;

public final class FragmentMeCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LHRecyclerView collectRv;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyLeft;

  @NonNull
  public final TextView emptyRight;

  @NonNull
  public final TextView emptyTop;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final AppToolbarCommonBinding topBar;

  private FragmentMeCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LHRecyclerView collectRv, @NonNull ConstraintLayout emptyLayout,
      @NonNull TextView emptyLeft, @NonNull TextView emptyRight, @NonNull TextView emptyTop,
      @NonNull ImageView imgCollection, @NonNull AppToolbarCommonBinding topBar) {
    this.rootView = rootView;
    this.collectRv = collectRv;
    this.emptyLayout = emptyLayout;
    this.emptyLeft = emptyLeft;
    this.emptyRight = emptyRight;
    this.emptyTop = emptyTop;
    this.imgCollection = imgCollection;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for adding the root to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me_collection, parent, false);
    // Attachment is done here, not by the inflater, so a true flag with a null parent ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeCollectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Here top_bar is the last lookup, so its nested binding is built only after the other six
    // views have been found.
    missingId: {
      id = R.id.collect_rv;
      LHRecyclerView collectRv = ViewBindings.findChildViewById(rootView, id);
      if (collectRv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_left;
      TextView emptyLeft = ViewBindings.findChildViewById(rootView, id);
      if (emptyLeft == null) {
        break missingId;
      }

      id = R.id.empty_right;
      TextView emptyRight = ViewBindings.findChildViewById(rootView, id);
      if (emptyRight == null) {
        break missingId;
      }

      id = R.id.empty_top;
      TextView emptyTop = ViewBindings.findChildViewById(rootView, id);
      if (emptyTop == null) {
        break missingId;
      }

      id = R.id.img_collection;
      ImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      AppToolbarCommonBinding binding_topBar = AppToolbarCommonBinding.bind(topBar);

      // The cast assumes the inflated root is a LinearLayout; a root of another type throws a
      // ClassCastException.
      return new FragmentMeCollectionBinding((LinearLayout) rootView, collectRv, emptyLayout,
          emptyLeft, emptyRight, emptyTop, imgCollection, binding_topBar);
    }
    // For example, when empty_right is missing, empty_top and the later views are never looked up
    // and the message names empty_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
