/*
 * Builds two kinds of dialog on an Activity: a bottom sheet listing strings, whose pick is
 * reported through DialogCallBack, and a hint dialog with an optional title, message and two
 * buttons. Both return early when the activity is null or finishing, so nothing is shown then. In
 * the hint dialog only the sure button reaches the caller's OnEvent; the cancel button only
 * dismisses.
 */
package com.evtetro.android.yck.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.base.BottomDialogAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AlertUtil {

    /**
     * 自定义bottomsheet 列表Dialog
     */
    public static void showCustomDialog(Activity context, String[] dataList, DialogCallBack callBack) {
        if (context == null || context.isFinishing()) {
            return;
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.app_bottom_sheet_fragment_dialog, null);
        RecyclerView rvList = dialogView.findViewById(R.id.rv_list);
        List<String> list = new ArrayList<>();
        // The array is copied into a new list for the adapter, so dataList must be non-null.
        list.addAll(Arrays.asList(dataList));
        rvList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvList.setLayoutManager(new LinearLayoutManager(context));
        BottomDialogAdapter itemAdapter = new BottomDialogAdapter(context, list);
        rvList.setAdapter(itemAdapter);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        // The tapped row's position becomes the callback code and its text becomes msg, and the
        // sheet closes after every pick.
        itemAdapter.setCallback((view, data, position) -> {
            callBack.result(position, data);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(dialogView);
        // This lookup must follow setContentView, which places the inflated view inside the sheet
        // frame that carries this id.
        FrameLayout frameLayout = dialog.getWindow().findViewById(R.id.design_bottom_sheet);//去除dialog的白色背景色
        frameLayout.setBackgroundResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * 提示框
     *
     * @param activity
     * @param title
     */
    public static Dialog showHintDialog(final Activity activity, String title, final OnEvent callBack) {
        // The single text goes into the content view, with an empty title and empty button labels
        // so the layout's own texts stay, and both buttons shown.
        return showHintDialog(activity, "", title, "", true, "", true, callBack);
    }

    /**
     * 提示框
     *
     * @param activity
     * @param txtHint
     */
    public static Dialog showHintDialog(final Activity activity, String topTitle, //标题
                                        String txtHint, //内容
                                        String leftButtonText,  //左按钮文字
                                        boolean isShowLeftButton,  //是否显示左按钮
                                        String rightButtonText,  //右按钮文字
                                        boolean isShowRightButton,  //是否显示右按钮
                                        final OnEvent callBack) { //左按钮回调
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final View view = LayoutInflater.from(activity).inflate(R.layout.view_hint_dialog, null);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        Button btnSure = view.findViewById(R.id.btn_sure);
        Button btnCancel = view.findViewById(R.id.btn_cancel);

        // An empty or null string leaves the text the layout already gives that view, rather than
        // clearing it.
        if (!TextUtils.isEmpty(topTitle)) {
            title.setText(topTitle);
        }

        if (!TextUtils.isEmpty(txtHint)) {
            content.setText(txtHint);
        }

        // The right button is btnCancel and the left one is btnSure, so isShowRightButton controls
        // the cancel button and isShowLeftButton the sure button.
        if (!isShowRightButton) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }

        if (!isShowLeftButton) {
            btnSure.setVisibility(View.GONE);
        } else {
            btnSure.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(leftButtonText)) {
            btnSure.setText(leftButtonText);
        }

        if (!TextUtils.isEmpty(rightButtonText)) {
            btnCancel.setText(rightButtonText);
        }

        builder.setView(view);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // The window is taken from the created dialog before show, so the rounded background
        // applies on first display.
        window.setBackgroundDrawableResource(R.drawable.white_bg_radius15);

        dialog.show();

        // The width is changed after show and written back with setAttributes: screen width minus
        // UnitUtil.dip2px(80).
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UnitUtil.getScreenWidth() - UnitUtil.dip2px(80);
        window.setAttributes(lp);

        // The caller gets the clicked button, code -1 and the string "sure"; the dialog closes
        // whether or not a callback was given.
        btnSure.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.callback(v, -1, "sure");
            }
            dialog.dismiss();
        });

        // Cancel only dismisses; callBack is not told, so callers see no event for it.
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        // Null is returned instead when the activity was null or finishing, so callers must check
        // before using the dialog.
        return dialog;
    }

    /**
     * code is the chosen entry's position in BottomDialogAdapter, and msg is its text.
     */
    public interface DialogCallBack {
        void result(int code, String msg);
    }

    public interface RegionDialogCallBack {
        void result(List<Integer> list, List<String> list2);
    }

}
