/*
 * Binds the video list layout, rooted in a ConstraintLayout, to three views: a toolbar wrapped in
 * its own binding, a holder view and a list. inflate creates the tree and passes it to bind, which
 * finds each child by id and throws if any is absent.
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

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with id frag_toolbar, rather than app_bar as in the other
   * screens, so the layout must use that id.
   */
  @NonNull
  public final AppToolbarCommonBinding fragToolbar;

  @NonNull
  public final HolderView holderView;

  @NonNull
  public final LHRecyclerView rv;

  private FragmentVideoListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching happens through addView
    // only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in order frag_toolbar, holder_view, rv, and the first null one breaks
    // out with id still set to its value.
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

      return new FragmentVideoListBinding((ConstraintLayout) rootView, binding_fragToolbar,
          holderView, rv);
    }
    // Example: when rv is missing, id is R.id.rv and the message reads "Missing required view with
    // ID: " followed by its package:id/rv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
