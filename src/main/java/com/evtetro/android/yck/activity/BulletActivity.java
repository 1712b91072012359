/*
 * Builds the hosted fragment by class name through the fragment manager's FragmentFactory, hands
 * it all of this intent's extras as arguments, and shows it below the support toolbar.
 */
package com.evtetro.android.yck.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evtetro.android.base.BaseActivity;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.router.StartingPager;

/**
 * Container screen of the "commonactivity" route: a toolbar titled with
 * KEY_CONTENT_FRAGMENT_TITLE_NAME_STR above the fragment named by KEY_CONTENT_FRAGMENT_CLASS_NAME,
 * which gets this intent's extras as its arguments.
 */
public class BulletActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bullet);
        Toolbar toolbar = findViewById(R.id.bullet_toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is there to show
        // the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        setTitle(intent.getStringExtra(StartingPager.COMMONACTIVITY.KEY_CONTENT_FRAGMENT_TITLE_NAME_STR));
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and a second replace would build another one.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(),
                    intent.getStringExtra(StartingPager.COMMONACTIVITY.KEY_CONTENT_FRAGMENT_CLASS_NAME));
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.bullet_content, fragment).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow finishes this screen, going back to whatever opened it, instead of
        // navigating to a parent.
        finish();
        return true;
    }
}
