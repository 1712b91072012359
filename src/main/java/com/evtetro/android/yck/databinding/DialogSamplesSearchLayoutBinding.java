/*
 * Gives typed access to the dialog_samples_search_layout views: two buttons, a text field, a
 * RecyclerView and two text views under a LinearLayout root. Both inflate overloads feed the
 * inflated root to bind, which finds all six views by id in the order declared. It builds the
 * holder only if each is present. The first id that cannot be found ends the search and is
 * reported through a NullPointerException carrying its resource name.
 */
package com.evtetro.android.yck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.android.yck.R;

public final class DialogSamplesSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final EditText etDialogSamplesName;

  @NonNull
  public final RecyclerView rvDialogSamples;

  @NonNull
  public final TextView tvDataEmpty;

  @NonNull
  public final TextView tvDialogSamplesQuery;

  private DialogSamplesSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogConfirm,
      @NonNull EditText etDialogSamplesName, @NonNull RecyclerView rvDialogSamples,
      @NonNull TextView tvDataEmpty, @NonNull TextView tvDialogSamplesQuery) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.etDialogSamplesName = etDialogSamplesName;
    this.rvDialogSamples = rvDialogSamples;
    this.tvDataEmpty = tvDataEmpty;
    this.tvDialogSamplesQuery = tvDialogSamplesQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSamplesSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSamplesSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the branch below does, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_samples_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSamplesSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it while id
    // still holds the failed id.
    missingId: {
      id = R.id.btn_dialog_cancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      // Shares its id name with the city dialog's confirm view, but here the view must be a
      // Button.
      id = R.id.btn_dialog_confirm;
      Button btnDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.et_dialog_samples_name;
      EditText etDialogSamplesName = ViewBindings.findChildViewById(rootView, id);
      if (etDialogSamplesName == null) {
        break missingId;
      }

      id = R.id.rv_dialog_samples;
      // Only the RecyclerView instance is bound; no adapter or layout manager is set here.
      RecyclerView rvDialogSamples = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogSamples == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      TextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      id = R.id.tv_dialog_samples_query;
      TextView tvDialogSamplesQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSamplesQuery == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a wrong root type
      // surfaces after the missing-id checks.
      return new DialogSamplesSearchLayoutBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogConfirm, etDialogSamplesName, rvDialogSamples, tvDataEmpty, tvDialogSamplesQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
