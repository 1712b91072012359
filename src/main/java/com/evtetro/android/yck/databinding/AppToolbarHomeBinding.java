/*
 * Gives typed access to the views of the app_toolbar_home layout. Both inflate overloads inflate
 * that layout and pass its root to bind. bind looks up five child views by id in a fixed order and
 * builds the holder only when every one is found; otherwise it throws a NullPointerException
 * naming the first missing id. The root must be a Toolbar, and getRoot and the toolbar field
 * return that same object.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class AppToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView languageImg;

  @NonNull
  public final TextView languageTxt;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ImageView searchLogo;

  /**
   * Not a separate child: bind fills it and rootView from one cast of the root.
   */
  @NonNull
  public final Toolbar toolbar;

  private AppToolbarHomeBinding(@NonNull Toolbar rootView, @NonNull ImageView languageImg,
      @NonNull TextView languageTxt, @NonNull ImageView searchImg,
      @NonNull RelativeLayout searchLayout, @NonNull ImageView searchLogo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.languageImg = languageImg;
    this.languageTxt = languageTxt;
    this.searchImg = searchImg;
    this.searchLayout = searchLayout;
    this.searchLogo = searchLogo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached, with no parent to build its
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.app_toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first view not found.
    missingId: {
      id = R.id.language_img;
      ImageView languageImg = ViewBindings.findChildViewById(rootView, id);
      if (languageImg == null) {
        break missingId;
      }

      id = R.id.language_txt;
      TextView languageTxt = ViewBindings.findChildViewById(rootView, id);
      if (languageTxt == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_logo;
      ImageView searchLogo = ViewBindings.findChildViewById(rootView, id);
      if (searchLogo == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root only, so the root itself is obtained by cast;
      // a root that is not a Toolbar throws ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new AppToolbarHomeBinding((Toolbar) rootView, languageImg, languageTxt, searchImg,
          searchLayout, searchLogo, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
