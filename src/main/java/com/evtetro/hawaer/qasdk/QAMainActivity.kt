/*
 * Hosts a ConversationView and passes it the launching intent, with a title bar of two icons. The
 * back icon forwards to the view's onBackPressed, and the setting icon calls the view's
 * clearCache. The activity finishes itself only through the BackPressedCallback registered in
 * initView, so the title back icon never calls finish directly.
 */
package com.evtetro.hawaer.qasdk

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import com.evtetro.hawaer.qasdk.callback.BackPressedCallback
import com.evtetro.hawaer.qasdk.ui.view.ConversationView

class QAMainActivity : ComponentActivity(), View.OnClickListener {

    var TAG = "qademo--"
    private lateinit var mIvTitleBack: ImageView
    private lateinit var mIvTitleSetting: ImageView
    private lateinit var mLlClearCache: LinearLayout
    private lateinit var mCcvLayout: ConversationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qa_main_layout)
        initView()
    }

    private fun initView() {
        mIvTitleBack = findViewById(R.id.iv_title_back)
        mIvTitleSetting = findViewById(R.id.iv_title_setting)
        mLlClearCache = findViewById(R.id.ll_clear_cache)

        mIvTitleBack.setOnClickListener(this)
        mIvTitleSetting.setOnClickListener(this)

        mCcvLayout = findViewById(R.id.ccv_layout)

        mCcvLayout.init(intent)
        // The view invokes this callback when it wants to leave, and the finish call here is the
        // only place where the activity closes itself.
        mCcvLayout.setOnBackPressedCallback(object : BackPressedCallback {
            override fun onBackPressed() {
                Log.d(TAG, " QAMainActivity onBackPressed method param1=")
                finish()

            }
        })

    }

    /**
     * view may be null. A null id matches no branch, and the click is ignored.
     */
    override fun onClick(view: View?) {
        // Both icons delegate to mCcvLayout rather than changing the activity's own state.
        when (view?.id) {
            R.id.iv_title_back -> {
                mCcvLayout.onBackPressed()
            }
            R.id.iv_title_setting -> {
                mCcvLayout.clearCache()
            }

        }
    }
}
