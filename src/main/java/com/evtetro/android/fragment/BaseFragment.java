/*
 * Serves as a base fragment that caches the host activity, pushes its toolbar below the status bar
 * once the view exists, wires toolbar navigation and buttons, and drives a HolderView placeholder
 * for empty-data and network-error states. This class never assigns mRootView, so a subclass must
 * set it before onViewCreated for the toolbar margin to apply, and before calling any initToolBar
 * overload that reads it. Holder methods find the holder view lazily through checkHolderView and
 * route its clicks to overridable hooks. Permission results are reduced to one all-granted flag
 * passed to afterRequestPermission.
 */
package com.evtetro.android.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtetro.android.base.BaseApplication;
import com.evtetro.android.base.R;
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.utils.DateTool;
import com.evtetro.android.utils.StatusBarUtil;
import com.evtetro.android.widget.HolderView;

public abstract class BaseFragment extends Fragment {
    /**
     * When true, setToolBarHeight gives the toolbar a top margin equal to the status bar height;
     * when false the margin is zero.
     */
    private boolean toolbarMargin = true;
    /**
     * Host activity, stored in onAttach; it is null before attach, and getContext then falls back
     * to the application context.
     */
    protected FragmentActivity mContext;

    protected View mRootView;
    /**
     * Found on the first successful checkHolderView and reused afterwards, even if a later call
     * passes a different rootView.
     */
    private HolderView mHolderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the activity already stored by onAttach and reads getActivity only when none was
        // stored.
        mContext = null == mContext ? getActivity() : mContext;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists so the toolbar lookup in mRootView can succeed.
        setToolBarHeight();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public Context getContext() {
        // Gives callers a non-null context even before attach or after mContext was never set.
        return null == mContext ? BaseApplication.getContext() : mContext;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected void setToolBarHeight() {
        // Returns quietly when mRootView is unset or the layout has no toolbar, so layouts without
        // a toolbar need no special handling.
        if (mRootView == null || mRootView.findViewById(R.id.toolbar) == null) {
            return;
        }
        Toolbar toolbar = mRootView.findViewById(R.id.toolbar);
        if (toolbar != null) {
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp;
            // Reuses the parent's margin params when it supplies them; otherwise it wraps the
            // plain params so that a top margin can be set.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                mlp = (ViewGroup.MarginLayoutParams) params;
            } else {
                mlp = new ViewGroup.MarginLayoutParams(params);
            }
            // With toolbarMargin true and a 72 px status bar, topMargin becomes 72; false resets
            // it to 0 so the toolbar sits at the top edge.
            mlp.topMargin = toolbarMargin ? StatusBarUtil.getStatusBarHeight(mContext) : 0;
            toolbar.setLayoutParams(mlp);
        }
    }

    /**
     * 设置toolbar 上边的margin,状态栏一样高
     */
    protected void setToolbarMargin(boolean val) {
        this.toolbarMargin = val;
        // Reapplies at once so the change shows without waiting for the view to be recreated.
        setToolBarHeight();
    }

    protected void initToolBar(int resIcon) {
        Toolbar toolbar = mRootView.findViewById(R.id.toolbar);
        // A resIcon of 0 selects the default back arrow, a positive value is used as a drawable
        // id, and a negative value keeps the current icon; navigation clicks always call
        // onBackEvent. mRootView must be set and hold a toolbar, or this throws.
        if (resIcon == 0) {
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_black_pressed);
        } else if (resIcon > 0) {
            toolbar.setNavigationIcon(resIcon);
        }
        toolbar.setNavigationOnClickListener(v -> onBackEvent());
    }

    /**
     * Applies the same icon rule to a toolbar the caller already holds, so mRootView is not
     * needed.
     */
    protected void initToolBar(int resIcon, Toolbar toolbar) {
        if (resIcon == 0) {
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_black_pressed);
        } else if (resIcon > 0) {
            toolbar.setNavigationIcon(resIcon);
        }
        toolbar.setNavigationOnClickListener(v -> onBackEvent());
    }


    /**
     * If the layout has a right button, it gets the listener and shows rightNameTxt, or the
     * current date from DateTool when the text is null or empty.
     */
    protected void initToolBar(int resIcon, String title, View.OnClickListener listener, String rightNameTxt) {
        Toolbar toolbar = mRootView.findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);

        if (resIcon == 0) {
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_black_pressed);
        } else if (resIcon > 0) {
            toolbar.setNavigationIcon(resIcon);
        }
        toolbar.setNavigationOnClickListener(v -> onBackEvent());
        Button rightBtn = toolbar.findViewById(R.id.rightBtn);
        if (rightBtn != null) {
            rightBtn.setOnClickListener(listener);
            if (!TextUtils.isEmpty(rightNameTxt)) {
                rightBtn.setText(rightNameTxt);
            } else {
                rightBtn.setText(DateTool.formatNowDate());
            }
        }
    }

    /**
     * Unlike the previous overload, the right button is made visible and given the listener only
     * when rightNameTxt is non-empty; otherwise it stays as the layout defines it.
     */
    protected void initToolBar(int resIcon, String title, String rightNameTxt, View.OnClickListener listener) {
        Toolbar toolbar = mRootView.findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);

        if (resIcon == 0) {
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_black_pressed);
        } else if (resIcon > 0) {
            toolbar.setNavigationIcon(resIcon);
        }
        toolbar.setNavigationOnClickListener(v -> onBackEvent());
        Button rightBtn = toolbar.findViewById(R.id.rightBtn);
        if (!TextUtils.isEmpty(rightNameTxt)) {
            rightBtn.setText(rightNameTxt);
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setOnClickListener(listener);
        }
    }

    /**
     * No navigation icon is set here; the listener goes to the left button, and each label changes
     * only when its text is non-null, so an empty string still overwrites it.
     */
    protected void initToolBar(String leftNameTxt, String title, String rightNameTxt, View.OnClickListener listener) {
        Toolbar toolbar = mRootView.findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);

        Button rightBtn = toolbar.findViewById(R.id.rightBtn);
        Button leftBtn = toolbar.findViewById(R.id.leftBtn);

        if (rightNameTxt != null) {
            rightBtn.setText(rightNameTxt);
        }
        if (leftNameTxt != null) {
            leftBtn.setText(leftNameTxt);
            leftBtn.setOnClickListener(listener);
        }
    }

    /**
     * Applies the same navigation icon rule and back handling as the single-argument overload.
     */
    protected void initToolBar(int resIcon, int titleResId, int rightNameTxtResId, View.OnClickListener listener, View.OnClickListener listener1) {
        Toolbar toolbar = mRootView.findViewById(R.id.toolbar);

        if (resIcon == 0) {
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_black_pressed);
        } else if (resIcon > 0) {
            toolbar.setNavigationIcon(resIcon);
        }
        toolbar.setNavigationOnClickListener(v -> onBackEvent());
    }

    /**
     * Delegates to the host activity's back handling; any exception, including a
     * NullPointerException when no activity is stored, is printed and swallowed.
     */
    public void onBackEvent() {
        try {
            mContext.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void showEmptyHolder(boolean bShow, View rootView) {
        showEmptyHolder(bShow, rootView, false);
    }

    /**
     * When showing, it switches the holder to the empty type with the empty-data hint and the
     * requested button state; when hiding, only the visibility changes, and the type and hint stay
     * as they were.
     */
    protected void showEmptyHolder(boolean bShow, View rootView, boolean showBtn) {
        if (!checkHolderView(rootView))
            return;

        if (bShow) {
            mHolderView.setViewType(HolderView.TYPE_EMPTY);
            setHolderViewHint(mContext.getResources().getString(R.string.holder_data_empty), rootView);
            mHolderView.showBtn(showBtn);
        }
        mHolderView.setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    /**
     * OnHolderClick
     */
    OnEvent mHolderClick = (view, event, obj) -> {
        // obj must be an Integer or this cast throws; event -1 goes to onNetErrClick whatever the
        // state, otherwise only the empty type reaches onEmptyDataClick.
        int state = (int) obj;
        if (event == -1) {
            onNetErrClick();
        } else if (state == HolderView.TYPE_EMPTY) {
            onEmptyDataClick();
        }
    };

    protected void onNetErrClick() {

    }

    protected void onEmptyDataClick() {

    }

    /**
     * Returns false for a null rootView; each call re-registers mHolderClick, and the lookup runs
     * only while mHolderView is still null.
     */
    protected boolean checkHolderView(View rootView) {
        if (rootView == null) {
            System.out.println("-------------fragment finish");
            return false;
        }
        if (mHolderView == null) {
            mHolderView = rootView.findViewById(R.id.holder_view);
        }
        if (mHolderView != null) {
            mHolderView.setCallback(mHolderClick);
        }
        return mHolderView != null;
    }

    protected void setHolderViewHint(String txt, View rootView) {
        if (!checkHolderView(rootView))
            return;
        mHolderView.setHintTxt(txt);
    }

    protected void setHolderViewBtnHint(String txt, View rootView) {
        if (!checkHolderView(rootView))
            return;
        mHolderView.setBtnTxt(txt);
    }

    protected void showNetErrHolder(boolean bShow, View rootView) {
        if (!checkHolderView(rootView))
            return;

        // Visibility is set before the type switch here, the reverse of showEmptyHolder; the error
        // state always shows its button.
        mHolderView.setVisibility(bShow ? View.VISIBLE : View.GONE);

        if (bShow) {
            mHolderView.setViewType(HolderView.TYPE_NET_ERROR);
            mHolderView.showBtn(true);
            setHolderViewHint(mContext.getResources().getString(R.string.holder_neterr), rootView);
        }
    }

    protected void hideHolderView(View rootView) {
        if (!checkHolderView(rootView))
            return;
        mHolderView.setVisibility(View.GONE);
    }

    //===============================  permission ====================================
    protected boolean checkPermissions(String[] permissions) {
        // A null or empty list counts as granted, so callers can skip requesting.
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        boolean hasAllPermissions = true;
        for (String per : permissions) {
            // Every permission is checked rather than stopping at the first denial; one denied
            // permission makes the result false.
            hasAllPermissions &= ContextCompat.checkSelfPermission(mContext, per) == PackageManager.PERMISSION_GRANTED;
        }
        return hasAllPermissions;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which the platform delivers when the request is
        // interrupted, counts as not granted.
        boolean hasAllPermissions = grantResults.length > 0;
        for (int i : grantResults) {
            hasAllPermissions &= i == PackageManager.PERMISSION_GRANTED;
        }
        // Receives true only when every result is granted, so [GRANTED, DENIED] gives false.
        afterRequestPermission(requestCode, hasAllPermissions);
    }

    protected void afterRequestPermission(int requestCode, boolean isAllGranted) {

    }

    protected void hideInputMethod(View editText) {
        // The view's window token identifies which window's keyboard to hide.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

}
