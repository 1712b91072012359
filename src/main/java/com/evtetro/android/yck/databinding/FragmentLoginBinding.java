/*
 * Turns the inflated fragment_login layout into one object with typed, final references to its
 * fifteen required child views under a LinearLayout root. Both inflate overloads end in bind, and
 * callers may also call bind directly on a view inflated elsewhere. bind looks each ID up in a
 * fixed order and calls the private constructor only once all are found, so a returned instance
 * never holds a null field. The login_bar child is not stored as a raw view but wrapped in an
 * AppToolbarCommonBinding.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.widget.DrawableTextView;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.widget.ClearEditText;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final FrameLayout agreeCheckFl;

  @NonNull
  public final LinearLayout agreeLl;

  @NonNull
  public final TextView agreementTxt;

  @NonNull
  public final DrawableTextView countrySel;

  @NonNull
  public final TextView hint1Txt;

  @NonNull
  public final TextView hint2Txt;

  @NonNull
  public final AppToolbarCommonBinding loginBar;

  @NonNull
  public final Button loginNext;

  @NonNull
  public final ClearEditText loginPhone;

  @NonNull
  public final ClearEditText loginVer;

  @NonNull
  public final Button loginWithEmail;

  @NonNull
  public final ConstraintLayout phoneCl;

  @NonNull
  public final TextView sendVer;

  @NonNull
  public final ConstraintLayout verCl;

  /**
   * Private so every instance comes from bind, after each argument has been checked for null.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheck,
      @NonNull FrameLayout agreeCheckFl, @NonNull LinearLayout agreeLl,
      @NonNull TextView agreementTxt, @NonNull DrawableTextView countrySel,
      @NonNull TextView hint1Txt, @NonNull TextView hint2Txt, @NonNull AppToolbarCommonBinding loginBar,
      @NonNull Button loginNext, @NonNull ClearEditText loginPhone, @NonNull ClearEditText loginVer,
      @NonNull Button loginWithEmail, @NonNull ConstraintLayout phoneCl, @NonNull TextView sendVer,
      @NonNull ConstraintLayout verCl) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.agreeCheckFl = agreeCheckFl;
    this.agreeLl = agreeLl;
    this.agreementTxt = agreementTxt;
    this.countrySel = countrySel;
    this.hint1Txt = hint1Txt;
    this.hint2Txt = hint2Txt;
    this.loginBar = loginBar;
    this.loginNext = loginNext;
    this.loginPhone = loginPhone;
    this.loginVer = loginVer;
    this.loginWithEmail = loginWithEmail;
    this.phoneCl = phoneCl;
    this.sendVer = sendVer;
    this.verCl = verCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not turned into params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attachment is
    // always false here and is done by addView below, so bind receives the layout's own root
    // rather than the parent. With attachToParent true, the parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in declared order, and the first missing view ends the search. For example, if
    // agree_check is found but agree_check_fl is not, id still holds agree_check_fl's value and
    // only that name is reported, even if later views are also missing.
    missingId: {
      id = R.id.agree_check;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.agree_check_fl;
      FrameLayout agreeCheckFl = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckFl == null) {
        break missingId;
      }

      id = R.id.agree_ll;
      LinearLayout agreeLl = ViewBindings.findChildViewById(rootView, id);
      if (agreeLl == null) {
        break missingId;
      }

      id = R.id.agreement_txt;
      TextView agreementTxt = ViewBindings.findChildViewById(rootView, id);
      if (agreementTxt == null) {
        break missingId;
      }

      id = R.id.country_sel;
      DrawableTextView countrySel = ViewBindings.findChildViewById(rootView, id);
      if (countrySel == null) {
        break missingId;
      }

      id = R.id.hint1_txt;
      TextView hint1Txt = ViewBindings.findChildViewById(rootView, id);
      if (hint1Txt == null) {
        break missingId;
      }

      id = R.id.hint2_txt;
      TextView hint2Txt = ViewBindings.findChildViewById(rootView, id);
      if (hint2Txt == null) {
        break missingId;
      }

      id = R.id.login_bar;
      View loginBar = ViewBindings.findChildViewById(rootView, id);
      if (loginBar == null) {
        break missingId;
      }
      // The toolbar is bound right after it is found, before the remaining lookups, and only the
      // resulting binding is passed to the constructor.
      AppToolbarCommonBinding binding_loginBar = AppToolbarCommonBinding.bind(loginBar);

      id = R.id.login_next;
      Button loginNext = ViewBindings.findChildViewById(rootView, id);
      if (loginNext == null) {
        break missingId;
      }

      id = R.id.login_phone;
      ClearEditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_ver;
      ClearEditText loginVer = ViewBindings.findChildViewById(rootView, id);
      if (loginVer == null) {
        break missingId;
      }

      id = R.id.login_with_email;
      Button loginWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginWithEmail == null) {
        break missingId;
      }

      id = R.id.phone_cl;
      ConstraintLayout phoneCl = ViewBindings.findChildViewById(rootView, id);
      if (phoneCl == null) {
        break missingId;
      }

      id = R.id.send_ver;
      TextView sendVer = ViewBindings.findChildViewById(rootView, id);
      if (sendVer == null) {
        break missingId;
      }

      id = R.id.ver_cl;
      ConstraintLayout verCl = ViewBindings.findChildViewById(rootView, id);
      if (verCl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentLoginBinding((LinearLayout) rootView, agreeCheck, agreeCheckFl, agreeLl,
          agreementTxt, countrySel, hint1Txt, hint2Txt, binding_loginBar, loginNext, loginPhone,
          loginVer, loginWithEmail, phoneCl, sendVer, verCl);
    }
    // Reached only through a break, with id naming the first view that was not found;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
