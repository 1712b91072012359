/*
 * Binds the fragment_product_branch layout, a ConstraintLayout root with a HolderView and two
 * RecyclerViews, to typed fields. inflate optionally attaches the root to a parent and then calls
 * bind. bind finds holder_view, rv_left and rv_right in that order and throws naming the first
 * absent one.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.widget.HolderView;
import com.evtetro.android.yck.R;

public final class FragmentProductBranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HolderView holderView;

  /**
   * rvLeft and rvRight are separate children looked up by distinct ids, so swapping the ids in the
   * layout swaps which list each field holds.
   */
  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  private FragmentProductBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull HolderView holderView, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight) {
    this.rootView = rootView;
    this.holderView = holderView;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_branch, parent, false);
    // The inflater is told not to attach; this branch attaches instead, so parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBranchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own name.
    int id;
    // No child here is wrapped in another binding; each found view is stored as is. A missing
    // rv_left ends the block before rv_right is checked, and the message names rv_left.
    missingId: {
      id = R.id.holder_view;
      HolderView holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
        }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
        }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
        }

      // All three views were found, but the cast still throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentProductBranchBinding((ConstraintLayout) rootView, holderView, rvLeft,
          rvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
