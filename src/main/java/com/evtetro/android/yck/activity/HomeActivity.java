/*
 * The main tabbed screen. It hosts a NavController whose five tab destinations are top level, and
 * the bottom navigation bar is shown only on those destinations. After setup, the tab cached in
 * CacheUtil is selected. When the app-wide language flag is set, a restart recreates the activity.
 * Activity results are passed on to every fragment inside the nav host.
 */
package com.evtetro.android.yck.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evtetro.android.base.BaseActivity;
import com.evtetro.android.base.BaseApplication;
import com.evtetro.android.utils.StatusBarUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.databinding.ActivityHomeBinding;
import com.evtetro.android.yck.util.CacheUtil;

import java.util.List;

/**
 * 描述：HomeActivity
 * <pre>
 */
public class HomeActivity extends BaseActivity {
    /**
     * Kept so that switchTab can reach navView after onCreate has run.
     */
    private ActivityHomeBinding binding;

    @Override
    protected void onSetStatusBar(Activity activity) {
        // The translucent status bar is applied only where supported. Otherwise the default from
        // the base class stays.
        if (isTranslucentSupport()) {
            StatusBarUtil.setTranslucentForImageViewInFragment(activity, 0, null);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before recreate, so one language change causes one recreate and not
        // one on every later restart.
        if (BaseApplication.instance.isUpdateLanguage()) {
            BaseApplication.instance.setUpdateLanguage(false);
            recreate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        navView.setItemIconTintList(null);
        // Declaring the five tabs as top-level destinations means NavigationUI treats switching
        // between them as no Up navigation.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_product, R.id.navigation_news,R.id.navigation_video, R.id.navigation_me)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        // Runs on every destination change. Any destination other than the five tabs (for example
        // a detail page) hides the bar with GONE, so the layout also gets back its space.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> runOnUiThread(() -> {
            boolean isVisible = destination.getId() == R.id.navigation_home || destination.getId() == R.id.navigation_product
                    || destination.getId() == R.id.navigation_news
                    || destination.getId() == R.id.navigation_video
                    || destination.getId() == R.id.navigation_me;
            if (isVisible) {
                navView.setVisibility(View.VISIBLE);
            } else {
                navView.setVisibility(View.GONE);
            }
        }));

        // Links bar item selection to the NavController. This must happen before changeTab,
        // because setSelectedItemId only navigates once the bar is wired.
        NavigationUI.setupWithNavController(binding.navView, navController);

        changeTab();
    }


    /**
     * Maps the cached open-set string, ignoring case, to a tab. "open_set_home" returns without
     * selecting, since home is the start tab. An unrecognised value falls back to switchTab(1).
     * For example, "OPEN_SET_NEWS" gives switchTab(3), which is navigation_news.
     */
    public void changeTab() {
        String openSet = CacheUtil.getOpenSet();
        if (openSet.equalsIgnoreCase("open_set_home")) {
            return;
        } else if (openSet.equalsIgnoreCase("open_set_product")) {
            switchTab(2);
        } else if (openSet.equalsIgnoreCase("open_set_news")) {
            switchTab(3);
        } else if (openSet.equalsIgnoreCase("open_set_video")) {
            switchTab(4);
        } else if (openSet.equalsIgnoreCase("open_set_me")) {
            switchTab(5);
        } else {
            switchTab(1);
        }
    }

    /**
     * Indices 1 to 5 select home, product, news, video and me in order. Any other index leaves the
     * selection unchanged.
     */
    public void switchTab(int index) {
        if (index == 1) {
            binding.navView.setSelectedItemId(R.id.navigation_home);
        } else if (index == 2) {
            binding.navView.setSelectedItemId(R.id.navigation_product);
        } else if (index == 3) {
            binding.navView.setSelectedItemId(R.id.navigation_news);
        } else if (index == 4) {
            binding.navView.setSelectedItemId(R.id.navigation_video);
        } else if (index == 5) {
            binding.navView.setSelectedItemId(R.id.navigation_me);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first fragment is cast to NavHostFragment. The result goes to every fragment in its
        // child manager, not only the visible one, so each must tolerate request codes it did not
        // send.
        final List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.size() > 0) {
            final List<Fragment> fragments = ((NavHostFragment) fragmentList.get(0)).getChildFragmentManager().getFragments();
            if (fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
