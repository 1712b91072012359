package com.evtetro.android.yck.activity.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.HomeActivity;
import com.evtetro.android.yck.data.model.User;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.CacheUtil;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.api.ApiStubServer;

/**
 * Drives the app as a user does in the tests of the detail, samples and search screens: the home
 * activity with its NavHost, navigation with the Bundles the app's callers pass, and waiting for
 * the API stand-in's answers.
 */
public final class DetailScreens {

    private DetailScreens() {
    }

    /** Starts the home activity, as WelcomeActivity does. */
    public static HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return activity;
    }

    public static NavController nav(HomeActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
    }

    /** Navigates and returns the fragment shown at the destination. */
    public static <T extends Fragment> T open(HomeActivity activity, int destination, Bundle args) {
        nav(activity).navigate(destination, args);
        idle();
        return current(activity);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T current(HomeActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The product detail as HomeFragment and SearchFragment open it. */
    public static Bundle product(long id, String name) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putString("name", name);
        return args;
    }

    /** Logs a member in with a code from the stand-in, and keeps it as LoginFragment does. */
    public static void login(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        RetrofitService.getInstance().getValidateCodePhone(map).blockingFirst();
        map.put("captcha", ApiStubServer.lastCode(mobile));
        User user = RetrofitService.getInstance().loginWithCaptchaPhone(map).blockingFirst().getData();
        CacheUtil.setUser(user);
        CacheUtil.setToken(user.token);
        UserInfo.getInstance().setmUser(user);
    }

    public static void logout() {
        CacheUtil.removeToken();
        CacheUtil.removeUser();
        UserInfo.getInstance().loginOut();
    }

    /** The row view at an adapter position of a list; a list not laid out yet is laid out. */
    public static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) != null) {
            return list.findViewHolderForAdapterPosition(position).itemView;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds; the stand-in answers on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("condition not met in time");
    }
}
