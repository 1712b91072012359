/*
 * View binding for the conversation_star_evaluation_item layout, which holds a row of five star
 * ImageViews. inflate creates the layout detached, optionally adds it to the parent, and calls
 * bind. bind finds stars 1 to 5 by ID in that order and throws a NullPointerException naming the
 * first star that is missing. llStarEvaluation is the root LinearLayout itself, so it and getRoot
 * return the same view.
 */
package com.evtetro.hawaer.qasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.hawaer.qasdk.R;

public final class ConversationStarEvaluationItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The five star fields follow their IDs in order, so ivStar1 is iv_star_1 through ivStar5 as
     * iv_star_5; code that fills stars by score has to follow this order.
     */
    @NonNull
    public final ImageView ivStar1;

    @NonNull
    public final ImageView ivStar2;

    @NonNull
    public final ImageView ivStar3;

    @NonNull
    public final ImageView ivStar4;

    @NonNull
    public final ImageView ivStar5;

    /**
     * Alias of the root rather than a child found by ID, so it is always present once bind
     * succeeds.
     */
    @NonNull
    public final LinearLayout llStarEvaluation;

    private ConversationStarEvaluationItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
            @NonNull ImageView ivStar4, @NonNull ImageView ivStar5,
            @NonNull LinearLayout llStarEvaluation) {
        this.rootView = rootView;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.llStarEvaluation = llStarEvaluation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationStarEvaluationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached star row with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationStarEvaluationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; if attachToParent is true, addView attaches it
        // instead, which needs a non-null parent.
        View root = inflater.inflate(R.layout.conversation_star_evaluation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationStarEvaluationItemBinding bind(@NonNull View rootView) {
        int id;
        // Each star sets id before its lookup; a break leaves id on the first star not found, so
        // with iv_star_3 and iv_star_5 both missing only iv_star_3 is reported.
        missingId: {
            id = R.id.iv_star_1;
            ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar1 == null) {
                break missingId;
            }

            id = R.id.iv_star_2;
            ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar2 == null) {
                break missingId;
            }

            id = R.id.iv_star_3;
            ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar3 == null) {
                break missingId;
            }

            id = R.id.iv_star_4;
            ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar4 == null) {
                break missingId;
            }

            id = R.id.iv_star_5;
            ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar5 == null) {
                break missingId;
            }

            // Set only after all five stars are found; the cast needs a LinearLayout root and does
            // not change id.
            LinearLayout llStarEvaluation = (LinearLayout) rootView;

            // Both the root argument and llStarEvaluation come from the same cast, so the binding
            // holds one view under two names.
            return new ConversationStarEvaluationItemBinding((LinearLayout) rootView, ivStar1,
                    ivStar2, ivStar3, ivStar4, ivStar5, llStarEvaluation);
        }
        // The resource name makes the failing star readable, for example the name of iv_star_4
        // rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
