/*
 * View binding for the conversation_layout screen, which has a question input, a conversation list
 * and a send control. inflate creates the layout detached, optionally adds it to the parent, and
 * always finishes through bind. bind resolves et_questioning, rv_conversation_list and tv_send in
 * that order and fails on the first one it cannot find. The failure is a NullPointerException
 * carrying that ID's resource name.
 */
package com.evtetro.hawaer.qasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.hawaer.qasdk.R;

public final class ConversationLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etQuestioning;

    @NonNull
    public final RecyclerView rvConversationList;

    @NonNull
    public final TextView tvSend;

    private ConversationLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etQuestioning, @NonNull RecyclerView rvConversationList,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.etQuestioning = etQuestioning;
        this.rvConversationList = rvConversationList;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form: there is no parent, so the root gets no parent layout params and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation; when attachToParent is true it is added
        // by addView below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.conversation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before it runs, so after a break id names exactly the first
        // missing view; a view that was found earlier is never reported.
        missingId: {
            id = R.id.et_questioning;
            EditText etQuestioning = ViewBindings.findChildViewById(rootView, id);
            if (etQuestioning == null) {
                break missingId;
            }

            id = R.id.rv_conversation_list;
            RecyclerView rvConversationList = ViewBindings.findChildViewById(rootView, id);
            if (rvConversationList == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast requires the layout root to
            // be a LinearLayout.
            return new ConversationLayoutBinding((LinearLayout) rootView, etQuestioning,
                    rvConversationList, tvSend);
        }
        // For example, if tv_send is absent but the other two views exist, id is still
        // R.id.tv_send here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
