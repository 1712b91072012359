/*
 * Binds the fragment_pdf layout, a ConstraintLayout root, to a toolbar binding and a RecyclerView.
 * inflate optionally attaches the root to a parent and then calls bind, which requires both
 * children and throws naming the first one missing.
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

import com.evtetro.android.yck.R;

public final class FragmentPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbarCommonBinding fragToolbar;

  /**
   * Despite its name this field is a RecyclerView, matched by the viewpager id.
   */
  @NonNull
  public final RecyclerView viewpager;

  private FragmentPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarCommonBinding fragToolbar, @NonNull RecyclerView viewpager) {
    this.rootView = rootView;
    this.fragToolbar = fragToolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
    // Inflation never attaches; attachment is done here, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own name.
    int id;
    // frag_toolbar is checked before viewpager; if both are absent the exception names
    // frag_toolbar, since the first break ends the block.
    missingId: {
      id = R.id.frag_toolbar;
      View fragToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragToolbar == null) {
        break missingId;
      }
      AppToolbarCommonBinding binding_fragToolbar = AppToolbarCommonBinding.bind(fragToolbar);

      id = R.id.viewpager;
      RecyclerView viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown after
      // both lookups succeed.
      return new FragmentPdfBinding((ConstraintLayout) rootView, binding_fragToolbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
