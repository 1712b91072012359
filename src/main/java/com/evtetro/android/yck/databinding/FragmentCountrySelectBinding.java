/*
 * Holds typed references to the views of the fragment_country_select layout: a LinearLayout root,
 * a HolderView and an LHRecyclerView. Inflation always goes through bind, which finds the two
 * children by id and throws NullPointerException naming the first absent one. Each instance is
 * fixed to the one view tree it was bound from.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ui.ptrlayout.recycler.LHRecyclerView;
import com.evtetro.android.widget.HolderView;
import com.evtetro.android.yck.R;

public final class FragmentCountrySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HolderView holderView;

  /**
   * Declared as LHRecyclerView, although other bindings here type a field with this same name as a
   * plain RecyclerView, so code shared between them must use the matching type.
   */
  @NonNull
  public final LHRecyclerView recyclerView;

  private FragmentCountrySelectBinding(@NonNull LinearLayout rootView,
      @NonNull HolderView holderView, @NonNull LHRecyclerView recyclerView) {
    this.rootView = rootView;
    this.holderView = holderView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the LinearLayout root that bind stored; the narrowed type saves callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call; addView below runs only for attachToParent true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountrySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // holder_view is resolved before recycler_view, so a layout missing both is reported as
    // missing holder_view.
    missingId: {
      id = R.id.holder_view;
      HolderView holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LHRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type raises ClassCastException
      // here rather than the missing-view exception.
      return new FragmentCountrySelectBinding((LinearLayout) rootView, holderView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
