/*
 * Binds the fragment_product_list layout, a ConstraintLayout root, to a toolbar binding, a
 * HolderView and an LHRecyclerView. inflate inflates without attaching, adds the root to a parent
 * when asked, and calls bind. bind checks frag_toolbar, holder_view and rv in order and throws
 * naming the first one missing.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ui.ptrlayout.recycler.LHRecyclerView;
import com.evtetro.android.widget.HolderView;
import com.evtetro.android.yck.R;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbarCommonBinding fragToolbar;

  @NonNull
  public final HolderView holderView;

  /**
   * Found by the rv id and typed as LHRecyclerView; a layout whose rv element is a different view
   * class would fail on assignment at the lookup.
   */
  @NonNull
  public final LHRecyclerView rv;

  private FragmentProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarCommonBinding fragToolbar, @NonNull HolderView holderView,
      @NonNull LHRecyclerView rv) {
    this.rootView = rootView;
    this.fragToolbar = fragToolbar;
    this.holderView = holderView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    // Only this branch attaches; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own name.
    int id;
    // A null result breaks to the throw with id still naming that view; e.g. a missing holder_view
    // stops the lookups before rv and is reported by name.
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

      id = R.id.rv;
      LHRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
        }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // three lookups succeed.
      return new FragmentProductListBinding((ConstraintLayout) rootView, binding_fragToolbar,
          holderView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
