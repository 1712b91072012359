/*
 * View binding for the dialog_loading_layout layout, which has one required LoadingView. inflate
 * creates the layout detached, adds it to the parent if asked, and passes it to bind. bind returns
 * a binding when loading_view is found and otherwise throws a NullPointerException naming that ID.
 */
package com.evtetro.hawaer.qasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.hawaer.qasdk.R;
import com.evtetro.hawaer.qasdk.ui.view.LoadingView;

public final class DialogLoadingLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    private DialogLoadingLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout with no parent, so it has no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens by addView below when
        // attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break can only mean loading_view is absent, so id always names
        // it on the error path.
        missingId: {
            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws a
            // ClassCastException rather than the missing-view error.
            return new DialogLoadingLayoutBinding((LinearLayout) rootView, loadingView);
        }
        // getResourceName gives the full name of loading_view for the message instead of its
        // numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
