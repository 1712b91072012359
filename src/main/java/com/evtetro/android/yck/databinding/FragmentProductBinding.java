/*
 * Binds the fragment_product layout, a LinearLayout root with a toolbar, a TabLayout and a
 * CustomViewPager, to typed fields. inflate optionally attaches the inflated root and passes it to
 * bind. bind finds the three children in order and throws naming the first that is missing.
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

import com.google.android.material.tabs.TabLayout;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.widget.CustomViewPager;

public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as the result of AppToolbarCommonBinding.bind for the frag_toolbar view, not as the raw
   * view.
   */
  @NonNull
  public final AppToolbarCommonBinding fragToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentProductBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbarCommonBinding fragToolbar, @NonNull TabLayout tabLayout,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.fragToolbar = fragToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    // Inflation itself never attaches; this branch does, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own name.
    int id;
    // Lookup order is frag_toolbar, tab_layout, view_pager; a missing tab_layout breaks out before
    // view_pager is checked, and id then names tab_layout in the message.
    missingId: {
      id = R.id.frag_toolbar;
      View fragToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragToolbar == null) {
        break missingId;
        }
      AppToolbarCommonBinding binding_fragToolbar = AppToolbarCommonBinding.bind(fragToolbar);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
        }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
        }

      // Only reached when all three children exist; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentProductBinding((LinearLayout) rootView, binding_fragToolbar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
