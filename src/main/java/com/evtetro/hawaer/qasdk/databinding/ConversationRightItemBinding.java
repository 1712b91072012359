/*
 * View binding for the conversation_right_item row, which holds an image icon and a text icon, an
 * icon container and three text views. inflate builds the row without attaching it, adds it to the
 * parent on request, and always returns through bind. bind checks six children by ID in order and
 * throws a NullPointerException naming the first one missing. rlRightUser is the root itself
 * rather than a looked-up child, while rlUserIcon is a real child RelativeLayout.
 */
package com.evtetro.hawaer.qasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.hawaer.qasdk.R;

public final class ConversationRightItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRightUserIcon;

    /**
     * Same view as the root; it is kept as a field so callers can use the row container under this
     * name.
     */
    @NonNull
    public final RelativeLayout rlRightUser;

    @NonNull
    public final RelativeLayout rlUserIcon;

    @NonNull
    public final TextView tvRightMsgTime;

    /**
     * A TextView, unlike ivRightUserIcon, which is an ImageView; both are required, so the layout
     * must contain both.
     */
    @NonNull
    public final TextView tvRightUserIcon;

    @NonNull
    public final TextView tvRightUserMsg;

    @NonNull
    public final TextView tvRightUserName;

    private ConversationRightItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRightUserIcon, @NonNull RelativeLayout rlRightUser,
            @NonNull RelativeLayout rlUserIcon, @NonNull TextView tvRightMsgTime,
            @NonNull TextView tvRightUserIcon, @NonNull TextView tvRightUserMsg,
            @NonNull TextView tvRightUserName) {
        this.rootView = rootView;
        this.ivRightUserIcon = ivRightUserIcon;
        this.rlRightUser = rlRightUser;
        this.rlUserIcon = rlUserIcon;
        this.tvRightMsgTime = tvRightMsgTime;
        this.tvRightUserIcon = tvRightUserIcon;
        this.tvRightUserMsg = tvRightUserMsg;
        this.tvRightUserName = tvRightUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationRightItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached row with no parent layout params; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationRightItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done separately by addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.conversation_right_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationRightItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which ID is reported: when several views are missing, only the
        // earliest in this sequence appears in the message.
        missingId: {
            id = R.id.iv_right_user_icon;
            ImageView ivRightUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightUserIcon == null) {
                break missingId;
            }

            // This cast assigns no id and cannot break out of the block; the root must be a
            // RelativeLayout, or a ClassCastException is thrown before rl_user_icon is checked.
            RelativeLayout rlRightUser = (RelativeLayout) rootView;

            // rl_user_icon is looked up like any other child, so the icon container must exist as
            // its own view inside the root.
            id = R.id.rl_user_icon;
            RelativeLayout rlUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (rlUserIcon == null) {
                break missingId;
            }

            id = R.id.tv_right_msg_time;
            TextView tvRightMsgTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRightMsgTime == null) {
                break missingId;
            }

            id = R.id.tv_right_user_icon;
            TextView tvRightUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvRightUserIcon == null) {
                break missingId;
            }

            id = R.id.tv_right_user_msg;
            TextView tvRightUserMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvRightUserMsg == null) {
                break missingId;
            }

            id = R.id.tv_right_user_name;
            TextView tvRightUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvRightUserName == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; rootView and rlRightUser become the same
            // instance.
            return new ConversationRightItemBinding((RelativeLayout) rootView, ivRightUserIcon,
                    rlRightUser, rlUserIcon, tvRightMsgTime, tvRightUserIcon, tvRightUserMsg,
                    tvRightUserName);
        }
        // For example, with tv_right_msg_time absent, the lookups for iv_right_user_icon and
        // rl_user_icon pass, id stops at R.id.tv_right_msg_time, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
