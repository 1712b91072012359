/*
 * View binding for the conversation_left_item row, which holds like and roast icons, a user icon,
 * an evaluation container and three text views. inflate builds the row detached, optionally adds
 * it to the given parent, and delegates to bind. bind looks up seven children by ID in declaration
 * order and stops at the first one that is missing. rlLeftUser is not looked up at all: it is the
 * root itself, so it and getRoot refer to the same view.
 */
package com.evtetro.hawaer.qasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.hawaer.qasdk.R;

public final class ConversationLeftItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLeftLike;

    @NonNull
    public final ImageView ivLeftRoast;

    @NonNull
    public final ImageView ivLeftUserIcon;

    @NonNull
    public final LinearLayout llLeftEvaluate;

    /**
     * Alias of the root view, not a separate child; changes made through it affect the whole row.
     */
    @NonNull
    public final RelativeLayout rlLeftUser;

    @NonNull
    public final TextView tvLeftMsgTime;

    @NonNull
    public final TextView tvLeftUserMsg;

    @NonNull
    public final TextView tvLeftUserName;

    private ConversationLeftItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLeftLike, @NonNull ImageView ivLeftRoast,
            @NonNull ImageView ivLeftUserIcon, @NonNull LinearLayout llLeftEvaluate,
            @NonNull RelativeLayout rlLeftUser, @NonNull TextView tvLeftMsgTime,
            @NonNull TextView tvLeftUserMsg, @NonNull TextView tvLeftUserName) {
        this.rootView = rootView;
        this.ivLeftLike = ivLeftLike;
        this.ivLeftRoast = ivLeftRoast;
        this.ivLeftUserIcon = ivLeftUserIcon;
        this.llLeftEvaluate = llLeftEvaluate;
        this.rlLeftUser = rlLeftUser;
        this.tvLeftMsgTime = tvLeftMsgTime;
        this.tvLeftUserMsg = tvLeftUserMsg;
        this.tvLeftUserName = tvLeftUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached row; a list adapter would normally use the three-argument form with
        // its parent, so that layout params are taken from the parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationLeftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent's layout params and leaves attaching
        // to addView below; attachToParent true with a null parent would fail there.
        View root = inflater.inflate(R.layout.conversation_left_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationLeftItemBinding bind(@NonNull View rootView) {
        int id;
        // Each required child sets id just before its lookup, so when control breaks out of this
        // block id is the first missing child; children checked later are never examined.
        missingId: {
            id = R.id.iv_left_like;
            ImageView ivLeftLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftLike == null) {
                break missingId;
            }

            id = R.id.iv_left_roast;
            ImageView ivLeftRoast = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftRoast == null) {
                break missingId;
            }

            id = R.id.iv_left_user_icon;
            ImageView ivLeftUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftUserIcon == null) {
                break missingId;
            }

            // llLeftEvaluate is required like the others, so a layout variant without the
            // evaluation row cannot be bound here.
            id = R.id.ll_left_evaluate;
            LinearLayout llLeftEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (llLeftEvaluate == null) {
                break missingId;
            }

            // No lookup and no id assignment here, so this line can never trigger the missing-view
            // error; it only casts the root, which must be a RelativeLayout.
            RelativeLayout rlLeftUser = (RelativeLayout) rootView;

            id = R.id.tv_left_msg_time;
            TextView tvLeftMsgTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftMsgTime == null) {
                break missingId;
            }

            id = R.id.tv_left_user_msg;
            TextView tvLeftUserMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftUserMsg == null) {
                break missingId;
            }

            id = R.id.tv_left_user_name;
            TextView tvLeftUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftUserName == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field; both casts yield the same
            // object as rlLeftUser.
            return new ConversationLeftItemBinding((RelativeLayout) rootView, ivLeftLike,
                    ivLeftRoast, ivLeftUserIcon, llLeftEvaluate, rlLeftUser, tvLeftMsgTime,
                    tvLeftUserMsg, tvLeftUserName);
        }
        // For example, if tv_left_user_msg is missing, the earlier five checks pass, id equals
        // R.id.tv_left_user_msg, and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
