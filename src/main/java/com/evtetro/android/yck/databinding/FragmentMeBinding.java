/*
 * Holds typed references to the twelve required views of the fragment_me layout under a
 * LinearLayout root: a CircleImageView, a nested toolbar binding and ten TextViews. inflate
 * inflates the layout, attaches it to the parent only on request, and hands the root to bind. bind
 * resolves every ID in declared order and wraps the top_bar view through
 * AppToolbarCommonBinding.bind. It calls the private constructor only when nothing is missing, so
 * every public field of a returned instance is non-null.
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

import com.evtetro.android.widget.clipview.CircleImageView;
import com.evtetro.android.yck.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final AppToolbarCommonBinding topBar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAppOpen;

  @NonNull
  public final TextView tvMeCollect;

  @NonNull
  public final TextView tvMeContactUs;

  @NonNull
  public final TextView tvMeDownload;

  @NonNull
  public final TextView tvMeJoinUs;

  @NonNull
  public final TextView tvMeLanguage;

  @NonNull
  public final TextView tvMeSetting;

  @NonNull
  public final TextView tvUserLogin;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after all twelve lookups succeed.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headerImg,
      @NonNull AppToolbarCommonBinding topBar, @NonNull TextView tvAboutUs,
      @NonNull TextView tvAppOpen, @NonNull TextView tvMeCollect, @NonNull TextView tvMeContactUs,
      @NonNull TextView tvMeDownload, @NonNull TextView tvMeJoinUs, @NonNull TextView tvMeLanguage,
      @NonNull TextView tvMeSetting, @NonNull TextView tvUserLogin, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.headerImg = headerImg;
    this.topBar = topBar;
    this.tvAboutUs = tvAboutUs;
    this.tvAppOpen = tvAppOpen;
    this.tvMeCollect = tvMeCollect;
    this.tvMeContactUs = tvMeContactUs;
    this.tvMeDownload = tvMeDownload;
    this.tvMeJoinUs = tvMeJoinUs;
    this.tvMeLanguage = tvMeLanguage;
    this.tvMeSetting = tvMeSetting;
    this.tvUserLogin = tvUserLogin;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of the flag, so bind receives the layout's root
    // and not the parent; attachment happens separately through addView.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The checks follow the field order. For example, with header_img present but tv_about_us
    // absent, the sequence stops at tv_about_us after top_bar has already been bound, and only
    // tv_about_us is named.
    missingId: {
      id = R.id.header_img;
      CircleImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs as soon as top_bar is found, so it happens before any of the text views below are
      // checked.
      AppToolbarCommonBinding binding_topBar = AppToolbarCommonBinding.bind(topBar);

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_app_open;
      TextView tvAppOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvAppOpen == null) {
        break missingId;
      }

      id = R.id.tv_me_collect;
      TextView tvMeCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvMeCollect == null) {
        break missingId;
      }

      id = R.id.tv_me_contact_us;
      TextView tvMeContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvMeContactUs == null) {
        break missingId;
      }

      id = R.id.tv_me_download;
      TextView tvMeDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvMeDownload == null) {
        break missingId;
      }

      id = R.id.tv_me_join_us;
      TextView tvMeJoinUs = ViewBindings.findChildViewById(rootView, id);
      if (tvMeJoinUs == null) {
        break missingId;
      }

      id = R.id.tv_me_language;
      TextView tvMeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvMeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_me_setting;
      TextView tvMeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMeSetting == null) {
        break missingId;
      }

      id = R.id.tv_user_login;
      TextView tvUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new FragmentMeBinding((LinearLayout) rootView, headerImg, binding_topBar, tvAboutUs,
          tvAppOpen, tvMeCollect, tvMeContactUs, tvMeDownload, tvMeJoinUs, tvMeLanguage, tvMeSetting,
          tvUserLogin, tvUserName);
    }
    // id keeps the value set just before the failing lookup, so the message names exactly that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
