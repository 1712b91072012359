/*
 * Gives typed access to the dialog_city_select_layout views: a confirm TextView and three
 * NumberPicker widgets under a LinearLayout root. inflate inflates the layout and hands the root
 * to bind. bind finds the four views by id, confirm first and then city, county and province, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class DialogCitySelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogConfirm;

  @NonNull
  public final NumberPicker npCity;

  @NonNull
  public final NumberPicker npCounty;

  @NonNull
  public final NumberPicker npProvince;

  private DialogCitySelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogConfirm, @NonNull NumberPicker npCity,
      @NonNull NumberPicker npCounty, @NonNull NumberPicker npProvince) {
    this.rootView = rootView;
    this.btnDialogConfirm = btnDialogConfirm;
    this.npCity = npCity;
    this.npCounty = npCounty;
    this.npProvince = npProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_city_select_layout, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitySelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: the confirm view
      // comes before the pickers.
      id = R.id.btn_dialog_confirm;
      TextView btnDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.np_city;
      // The assignment checks the class, so a view of another class under this id throws
      // ClassCastException, not the missing-id error.
      NumberPicker npCity = ViewBindings.findChildViewById(rootView, id);
      if (npCity == null) {
        break missingId;
      }

      id = R.id.np_county;
      NumberPicker npCounty = ViewBindings.findChildViewById(rootView, id);
      if (npCounty == null) {
        break missingId;
      }

      id = R.id.np_province;
      NumberPicker npProvince = ViewBindings.findChildViewById(rootView, id);
      if (npProvince == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups succeed, so a missing id is reported
      // before a wrong root type.
      return new DialogCitySelectLayoutBinding((LinearLayout) rootView, btnDialogConfirm, npCity,
          npCounty, npProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
