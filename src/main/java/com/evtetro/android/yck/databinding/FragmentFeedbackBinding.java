/*
 * Holds typed references to the views of the fragment_feedback layout: a LinearLayout root holding
 * a button, an image, an edit field, a label and an inner LinearLayout. There is no nested
 * binding, so bind does five plain id lookups in a fixed order and throws for the first view it
 * cannot find. inflate always inflates detached, attaches only on request and then binds, so both
 * ways of creating an instance check the same views.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the button reference is stored; click handling and reading reasonEdit belong to the code
   * that uses this binding.
   */
  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final TextView tvLeftText;

  /**
   * A LinearLayout found by the type_sel id, a separate view from rootView even though both share
   * the same class.
   */
  @NonNull
  public final LinearLayout typeSel;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn,
      @NonNull ImageView ivRightImage, @NonNull EditText reasonEdit, @NonNull TextView tvLeftText,
      @NonNull LinearLayout typeSel) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.ivRightImage = ivRightImage;
    this.reasonEdit = reasonEdit;
    this.tvLeftText = tvLeftText;
    this.typeSel = typeSel;
  }

  /**
   * Narrowed to LinearLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; the branch below adds it, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is confirm_btn, iv_right_image, reason_edit, tv_left_text, type_sel; for example, if
    // only reason_edit and type_sel are missing, id stops at R.id.reason_edit and that name is
    // reported.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.reason_edit;
      // The declared type must match the view in the layout; a view of another type under this id
      // would fail with ClassCastException at this assignment.
      EditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.type_sel;
      LinearLayout typeSel = ViewBindings.findChildViewById(rootView, id);
      if (typeSel == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentFeedbackBinding((LinearLayout) rootView, confirmBtn, ivRightImage,
          reasonEdit, tvLeftText, typeSel);
    }
    // getResourceName turns the stored id into a package:type/name string for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
