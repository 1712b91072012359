/*
 * Binds the fragment_product_cate layout, a ConstraintLayout root with a toolbar, a HolderView and
 * one RecyclerView, to typed fields. inflate inflates without attaching, adds the root to the
 * parent if asked, and calls bind. bind checks frag_toolbar, holder_view and rv in order and
 * constructs the binding only when all three are present.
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

public final class FragmentProductCateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built over the frag_toolbar view by AppToolbarCommonBinding.bind.
   */
  @NonNull
  public final AppToolbarCommonBinding fragToolbar;

  @NonNull
  public final HolderView holderView;

  @NonNull
  public final RecyclerView rv;

  private FragmentProductCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarCommonBinding fragToolbar, @NonNull HolderView holderView,
      @NonNull RecyclerView rv) {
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
  public static FragmentProductCateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_cate, parent, false);
    // Attaching happens only here, never inside the inflater; a true flag with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own name.
    int id;
    // A null lookup breaks to the throw with id still on that view; e.g. if holder_view is absent,
    // rv is never searched and the message names holder_view.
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
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
        }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even with every
      // child found.
      return new FragmentProductCateBinding((ConstraintLayout) rootView, binding_fragToolbar,
          holderView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
