/*
 * The splash screen. It shows a 1.5 s fade-in, and on first use it asks for consent through a
 * privacy dialog. Consent is stored under "privacy_agree": a user who has already agreed leaves
 * when the animation ends, and a new user leaves when tapping Yes. The policy and agreement
 * buttons open H5 pages without closing the dialog. Leaving restores the cached user if a token
 * exists, then opens either the guide or home and finishes this screen.
 */
package com.evtetro.android.yck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetro.android.router.LHRouter;
import com.evtetro.android.util.EvtetroConfiguration;
import com.evtetro.android.utils.PhoneInfo;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.h5.H5Fragment;
import com.evtetro.android.yck.activity.ui.privacy.PrivacyDialogFragment;
import com.evtetro.android.yck.data.model.User;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.CacheUtil;
import com.evtetro.android.yck.util.SPUtils;
import com.evtetro.android.yck.util.UriUtils;

/**
 * 描述：WelcomeActivity
 * <pre>
 */
public class WelcomeActivity extends AppCompatActivity {
    private ImageView loading;

    /**
     * Read once in onCreate. The animation end uses it to decide whether to move on without the
     * dialog.
     */
    private boolean isAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        setFullScreen();

        loading = findViewById(R.id.loading);

        initView();

        initUserinfo();

        // The default of false means a fresh install always sees the dialog.
        isAgree = (boolean) SPUtils.get(this, "privacy_agree", false);
        if (!isAgree) {
            // The which codes: 0 closes the app screen, 1 saves consent and moves on, and 2 and 3
            // open a web page.
            PrivacyDialogFragment.getInstance((which) -> {
                if (which == 0) {// No
                    finish();
                } else if (which == 1) {// Yes
                    SPUtils.put(this, "privacy_agree", true);
                    doSkip();
                } else if (which == 2) {//Privacy Policy
                    // The policy page is opened in the common activity with H5Fragment. It passes
                    // 1 to getRemotePrivacyUrl, while the agreement branch passes 0.
                    LHRouter.builder("launcher", "commonactivity")
                            .query("KEY_CONTENT_FRAGMENT_CLASS_NAME", H5Fragment.class.getCanonicalName())
                            .query("KEY_CONTENT_FRAGMENT_TITLE_NAME_STR", getString(R.string.about_privacy))
                            .query("routerUrl", UriUtils.getRemotePrivacyUrl(1))
                            .query("isCrossApp", true)
                            .start(this);
                } else if (which == 3) {//Agreement
                    LHRouter.builder("launcher", "commonactivity")
                            .query("KEY_CONTENT_FRAGMENT_CLASS_NAME", H5Fragment.class.getCanonicalName())
                            .query("KEY_CONTENT_FRAGMENT_TITLE_NAME_STR", getString(R.string.about_agreement))
                            .query("routerUrl", UriUtils.getRemotePrivacyUrl(0))
                            .query("isCrossApp", true)
                            .start(this);
                }
            }).show(getFragmentManager(), "dialogPrivacy");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The empty body without super means back does nothing here, so the user cannot leave the
     * splash during the fade or the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    private void initView() {
        // Fades the loading image from 10% to full alpha over 1500 ms. The end listener is the
        // exit point for users who have already agreed.
        Animation anim = new AlphaAnimation(0.1F, 1);
        anim.setDuration(1500);
        loading.setAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // isAgree is never set to true after onCreate. A user who agrees in the dialog
                // continues through that callback, so doSkip does not run twice.
                if (isAgree) {
                    doSkip();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initUserinfo(){
    }

    /**
     * When a token is cached, the cached User gets that token and is set on UserInfo before
     * leaving. With an empty token, no user is set and the app starts logged out.
     */
    private void doSkip() {
        if (!TextUtils.isEmpty(CacheUtil.getToken())) {
            User user = CacheUtil.getUser();
            user.token = CacheUtil.getToken();
            UserInfo.getInstance().setmUser(user);
        }
        finishPage();
    }

    /**
     * Starts the guide when it was not yet seen in this version (SP_USER_GUIDE holds the version
     * code it was last finished in), else home. finish() after it, so pressing back from there
     * does not return to this splash.
     */
    private void finishPage(){
        if ((int) SPUtils.get(this, EvtetroConfiguration.SP_USER_GUIDE, 0) != PhoneInfo.getVersionCode(this)) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            LHRouter.builder("launcher", "home").query("isCrossApp", true).start(this);
        }
        // The fade and hold animations are set right after the start call, so they apply to this
        // switch.
        overridePendingTransition(R.anim.fade, R.anim.hold);
        finish();
    }

    private void setFullScreen() {
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
