/*
 * Builds a dialog from the dialog_privacy layout that cannot be cancelled by a touch outside or by
 * the default back handling. Its four clickable views report codes 0 to 3 through a static
 * callback set in getInstance. Only the right button also dismisses the dialog. The window is
 * centred and spans the screen width minus mHorizontalMargin dp on each side.
 */
package com.evtetro.android.yck.activity.ui.privacy;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.evtetro.android.base.R;

public class PrivacyDialogFragment extends DialogFragment {
    /**
     * 布局margin对应的dp值
     */
    public int mHorizontalMargin = 10;

    public interface DialogCallBack {
        void result(int requestFlag);
    }

    /**
     * Static, so all instances share it, and the latest getInstance call replaces the callback of
     * any earlier one.
     */
    private static DialogCallBack callBack;

    /**
     * Stores the callback statically and attaches an empty arguments bundle.
     */
    public static PrivacyDialogFragment getInstance(DialogCallBack mCallBack) {
        callBack = mCallBack;

        PrivacyDialogFragment fragment = new PrivacyDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //创建一个dialog
        Dialog dialog = new Dialog(getActivity(), R.style.PopDialogStyle);
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            // When mDismissable is false, back dismisses the dialog and finishes the host activity
            // and the key is consumed. Otherwise false is returned, and because the dialog is not
            // cancelable, back does nothing.
            if (!mDismissable && keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return true;
            }
            return false;
        });
        dialog.setContentView(com.evtetro.android.yck.R.layout.dialog_privacy);

        //监听左边button
        dialog.findViewById(com.evtetro.android.yck.R.id.left_btn).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.result(0);
            }
        });

        //监听右边button
        dialog.findViewById(com.evtetro.android.yck.R.id.right_btn).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.result(1);
            }
            // The other three views report their code but leave the dialog open.
            dismiss();
        });


        //监听隐私协议
        dialog.findViewById(com.evtetro.android.yck.R.id.privacy_link).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.result(2);
            }
        });

        //监听服务协议
        dialog.findViewById(com.evtetro.android.yck.R.id.privacy_user_link).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.result(3);
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //设置dialog宽度和间距，左右间距为mHorizontalMargin对应的dp值
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        float logicDensity = getActivity().getResources().getDisplayMetrics().density;
        // The margin in dp is converted to pixels with the display density. For example,
        // widthPixels 1080, density 3.0 and margin 10 give 1080 - 2 * 3.0 * 10 = 1020 px.
        attributes.width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels - 2 * logicDensity * mHorizontalMargin);
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);
        return dialog;
    }

    /**
     * Read by the back-key listener; a true value leaves back to the dialog's default handling.
     */
    private boolean mDismissable = true;

}
