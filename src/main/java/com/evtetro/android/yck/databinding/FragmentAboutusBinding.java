/*
 * Gives typed access to the fragment_aboutus layout, whose LinearLayout root holds a toolbar view
 * and two text views. bind finds the toolbar's view by id and wraps it through
 * AppToolbarCommonBinding.bind. It then finds the two text views, throwing a NullPointerException
 * that names the first id it cannot find.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class FragmentAboutusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: it wraps the view found under app_bar.
   */
  @NonNull
  public final AppToolbarCommonBinding appBar;

  @NonNull
  public final TextView appnameTxt;

  @NonNull
  public final TextView versionTxt;

  private FragmentAboutusBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbarCommonBinding appBar, @NonNull TextView appnameTxt,
      @NonNull TextView versionTxt) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appnameTxt = appnameTxt;
    this.versionTxt = versionTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_aboutus, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining two lookups, so anything it throws surfaces
      // before their ids are checked.
      AppToolbarCommonBinding binding_appBar = AppToolbarCommonBinding.bind(appBar);

      id = R.id.appname_txt;
      TextView appnameTxt = ViewBindings.findChildViewById(rootView, id);
      if (appnameTxt == null) {
        break missingId;
      }

      id = R.id.version_txt;
      TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      return new FragmentAboutusBinding((LinearLayout) rootView, binding_appBar, appnameTxt,
          versionTxt);
    }
    // Reached only by a break, with id holding app_bar, appname_txt or version_txt, whichever was
    // first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
