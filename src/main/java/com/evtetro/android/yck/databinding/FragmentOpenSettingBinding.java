/*
 * Binds the fragment_open_setting layout, a LinearLayout root holding a toolbar and five
 * SettingItemLayout rows, to typed fields. inflate inflates without attaching, optionally adds the
 * root to the parent, then calls bind. bind checks app_bar, home_txt, me_txt, news_txt,
 * product_txt and video_txt in that order and builds the binding only once all six are found.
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

import com.evtetro.android.yck.R;
import com.evtetro.android.yck.widget.SettingItemLayout;

public final class FragmentOpenSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding made from the app_bar view rather than the view itself.
   */
  @NonNull
  public final AppToolbarCommonBinding appBar;

  @NonNull
  public final SettingItemLayout homeTxt;

  @NonNull
  public final SettingItemLayout meTxt;

  @NonNull
  public final SettingItemLayout newsTxt;

  @NonNull
  public final SettingItemLayout productTxt;

  @NonNull
  public final SettingItemLayout videoTxt;

  private FragmentOpenSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbarCommonBinding appBar, @NonNull SettingItemLayout homeTxt,
      @NonNull SettingItemLayout meTxt, @NonNull SettingItemLayout newsTxt,
      @NonNull SettingItemLayout productTxt, @NonNull SettingItemLayout videoTxt) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.homeTxt = homeTxt;
    this.meTxt = meTxt;
    this.newsTxt = newsTxt;
    this.productTxt = productTxt;
    this.videoTxt = videoTxt;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, typed more narrowly than
   * ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and is built without a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_open_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own name.
    int id;
    // A failed lookup breaks here to the throw with id naming that view; e.g. a layout lacking
    // me_txt stops after home_txt and reports me_txt, leaving news_txt onward unchecked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
        }
      AppToolbarCommonBinding binding_appBar = AppToolbarCommonBinding.bind(appBar);

      id = R.id.home_txt;
      SettingItemLayout homeTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeTxt == null) {
        break missingId;
        }

      id = R.id.me_txt;
      SettingItemLayout meTxt = ViewBindings.findChildViewById(rootView, id);
      if (meTxt == null) {
        break missingId;
        }

      id = R.id.news_txt;
      SettingItemLayout newsTxt = ViewBindings.findChildViewById(rootView, id);
      if (newsTxt == null) {
        break missingId;
        }

      id = R.id.product_txt;
      SettingItemLayout productTxt = ViewBindings.findChildViewById(rootView, id);
      if (productTxt == null) {
        break missingId;
        }

      id = R.id.video_txt;
      SettingItemLayout videoTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoTxt == null) {
        break missingId;
        }

      // Reached only when all six lookups succeed; the cast fails if the layout's root is not a
      // LinearLayout.
      return new FragmentOpenSettingBinding((LinearLayout) rootView, binding_appBar, homeTxt,
          meTxt, newsTxt, productTxt, videoTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
