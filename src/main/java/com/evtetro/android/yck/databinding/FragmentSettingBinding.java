/*
 * Binds the settings screen, whose root is a LinearLayout, to eight typed child views: six
 * SettingItemLayout rows and two TextViews. Creating a binding always ends in bind, either through
 * one of the inflate overloads or by calling it directly on an existing tree. bind looks the
 * children up by id in a fixed order and throws on the first one missing. Because of this, a
 * binding object exists only when every field holds a real view.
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
import com.evtetro.android.yck.widget.SettingItemLayout;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemLayout aboutUsTxt;

  @NonNull
  public final SettingItemLayout languageTxt;

  @NonNull
  public final SettingItemLayout openTxt;

  @NonNull
  public final SettingItemLayout privacyTxt;

  /**
   * A plain TextView rather than a SettingItemLayout row, as is unsubscribeTxt, so the layout must
   * declare both with types that can be assigned to TextView.
   */
  @NonNull
  public final TextView settingLogout;

  @NonNull
  public final TextView unsubscribeTxt;

  @NonNull
  public final SettingItemLayout userServeTxt;

  @NonNull
  public final SettingItemLayout versionTxt;

  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemLayout aboutUsTxt, @NonNull SettingItemLayout languageTxt,
      @NonNull SettingItemLayout openTxt, @NonNull SettingItemLayout privacyTxt,
      @NonNull TextView settingLogout, @NonNull TextView unsubscribeTxt,
      @NonNull SettingItemLayout userServeTxt, @NonNull SettingItemLayout versionTxt) {
    this.rootView = rootView;
    this.aboutUsTxt = aboutUsTxt;
    this.languageTxt = languageTxt;
    this.openTxt = openTxt;
    this.privacyTxt = privacyTxt;
    this.settingLogout = settingLogout;
    this.unsubscribeTxt = unsubscribeTxt;
    this.userServeTxt = userServeTxt;
    this.versionTxt = versionTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but false lets the root take layout params sized for that
    // container; the manual addView then attaches it only on request, which fails with a null
    // parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is left by break at the first child that is missing, skipping the
    // constructor. The later lookups then never run, so the exception names only that first id.
    missingId: {
      id = R.id.about_us_txt;
      SettingItemLayout aboutUsTxt = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTxt == null) {
        break missingId;
      }

      id = R.id.language_txt;
      SettingItemLayout languageTxt = ViewBindings.findChildViewById(rootView, id);
      if (languageTxt == null) {
        break missingId;
      }

      id = R.id.open_txt;
      SettingItemLayout openTxt = ViewBindings.findChildViewById(rootView, id);
      if (openTxt == null) {
        break missingId;
      }

      id = R.id.privacy_txt;
      SettingItemLayout privacyTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyTxt == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      TextView settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.unsubscribe_txt;
      TextView unsubscribeTxt = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeTxt == null) {
        break missingId;
      }

      id = R.id.user_serve_txt;
      SettingItemLayout userServeTxt = ViewBindings.findChildViewById(rootView, id);
      if (userServeTxt == null) {
        break missingId;
      }

      id = R.id.version_txt;
      SettingItemLayout versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned non-null views, which keeps the
      // @NonNull contract on every field.
      return new FragmentSettingBinding((LinearLayout) rootView, aboutUsTxt, languageTxt, openTxt,
          privacyTxt, settingLogout, unsubscribeTxt, userServeTxt, versionTxt);
    }
    // For example, with setting_logout missing, the six lookups before it succeed, id holds
    // R.id.setting_logout, and the message reports that name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
