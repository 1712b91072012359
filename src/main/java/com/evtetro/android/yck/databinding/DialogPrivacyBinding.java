/*
 * Gives typed access to the dialog_privacy layout: a LinearLayout root holding five descendant
 * views, one LinearLayout and four TextViews. The inflate overloads inflate that layout and
 * delegate to bind. bind resolves the five views by id in a fixed order and either returns the
 * holder or throws a NullPointerException naming the first missing id.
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

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container view held as a LinearLayout; its own children are not bound here.
   */
  @NonNull
  public final LinearLayout agreement;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final TextView privacyUserLink;

  @NonNull
  public final TextView rightBtn;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agreement,
      @NonNull TextView leftBtn, @NonNull TextView privacyLink, @NonNull TextView privacyUserLink,
      @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.leftBtn = leftBtn;
    this.privacyLink = privacyLink;
    this.privacyUserLink = privacyUserLink;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; addView below attaches the root, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its id before the search, so the break target knows which view was
    // absent; agreement is checked first and rightBtn last.
    missingId: {
      id = R.id.agreement;
      LinearLayout agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.privacy_link;
      TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.privacy_user_link;
      TextView privacyUserLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyUserLink == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, agreement, leftBtn, privacyLink,
          privacyUserLink, rightBtn);
    }
    // getResourceName gives the package-qualified resource name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
