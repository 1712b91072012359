/*
 * Holds typed references to the views of the fragment_area_list_tab layout: a LinearLayout root
 * with a nested toolbar binding, a MyTabLayout and a ViewPager. inflate creates the view tree
 * without attaching it, adds it to a parent only on request, and passes it to bind. bind resolves
 * the toolbar first, then the tab layout, then the pager, and fails on the first id it cannot
 * find.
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
import androidx.viewpager.widget.ViewPager;

import com.evtetro.android.widget.MyTabLayout;
import com.evtetro.android.yck.R;

public final class FragmentAreaListTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the app_bar view, so toolbar children are reached as fields of
   * this object.
   */
  @NonNull
  public final AppToolbarCommonBinding appBar;

  /**
   * tl and vp are only found and stored here; any link between tab layout and pager has to be made
   * by the code that uses the binding.
   */
  @NonNull
  public final MyTabLayout tl;

  @NonNull
  public final ViewPager vp;

  private FragmentAreaListTabBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbarCommonBinding appBar, @NonNull MyTabLayout tl, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tl = tl;
    this.vp = vp;
  }

  /**
   * Narrowed to LinearLayout, matching the cast that bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_area_list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaListTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup; for example, with app_bar and tl present but vp absent,
    // id ends as R.id.vp and the message names vp.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppToolbarCommonBinding binding_appBar = AppToolbarCommonBinding.bind(appBar);

      id = R.id.tl;
      MyTabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast means the layout's root must be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new FragmentAreaListTabBinding((LinearLayout) rootView, binding_appBar, tl, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
