/*
 * Holds typed references to the views of the fragment_area_cate_second layout: a ConstraintLayout
 * root with a nested toolbar binding, a HolderView and two RecyclerViews, leftRv and rightRv.
 * Callers either inflate the layout, which inflates it detached, optionally adds it to a parent
 * and then binds it, or call bind on a tree they already have. bind resolves the four children in
 * a fixed order and throws on the first one that is absent, so a returned instance always has
 * every field set.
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

public final class FragmentAreaCateSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made from the view with id frag_toolbar, not the toolbar View itself; its
   * children are reached through it.
   */
  @NonNull
  public final AppToolbarCommonBinding fragToolbar;

  @NonNull
  public final HolderView holderView;

  /**
   * leftRv and rightRv are separate lists looked up by their own ids; nothing here links them, so
   * any coupling between them is up to the code that uses this binding.
   */
  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final RecyclerView rightRv;

  private FragmentAreaCateSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarCommonBinding fragToolbar, @NonNull HolderView holderView,
      @NonNull RecyclerView leftRv, @NonNull RecyclerView rightRv) {
    this.rootView = rootView;
    this.fragToolbar = fragToolbar;
    this.holderView = holderView;
    this.leftRv = leftRv;
    this.rightRv = rightRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaCateSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaCateSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater; the root is added to the parent below only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_area_cate_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaCateSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run toolbar, holder_view, left_rv, right_rv; if both lists are missing, only left_rv
    // is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.frag_toolbar;
      View fragToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragToolbar == null) {
        break missingId;
      }
      AppToolbarCommonBinding binding_fragToolbar = AppToolbarCommonBinding.bind(fragToolbar);

      id = R.id.holder_view;
      HolderView holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.right_rv;
      RecyclerView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new FragmentAreaCateSecondBinding((ConstraintLayout) rootView, binding_fragToolbar,
          holderView, leftRv, rightRv);
    }
    // getResourceName gives the id in package:type/name form for the message, which is thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
