/*
 * Shows a full-screen, title-less ViewPager walkthrough of three guide images followed by one
 * blank page, then hands off to HomeActivity. onCreate builds every page view up front, and
 * FeaturePagerAdapter only attaches and detaches those same instances. Reaching the blank page,
 * tapping through the images, or pressing back all lead to finishAndStartHomeActivity. That method
 * restores a cached login into UserInfo, saves the app version code under "SP_USER_GUIDE" and
 * finishes.
 */
package com.evtetro.android.yck.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.evtetro.android.utils.PhoneInfo
import com.evtetro.android.yck.R
import com.evtetro.android.yck.user.UserInfo
import com.evtetro.android.yck.util.CacheUtil
import com.evtetro.android.yck.util.SPUtils

/**
 * @ClassName GuideActivity
 * @Description 初次进入app时候进行引导的页面
 */
class GuideActivity : AppCompatActivity(), OnPageChangeListener, View.OnClickListener {
    private var mViewPager: ViewPager? = null

    //引导图片资源
    private val mGuideImages = intArrayOf(
        R.drawable.ic_a_start_1,
        R.drawable.ic_a_start_2,
        R.drawable.ic_a_start_3
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, because the framework rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // On API 30 and above the status bar is hidden through the insets controller, and the safe
        // call skips this if no controller is returned. Older releases use the fullscreen window
        // flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.decorView.windowInsetsController
            controller?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        setContentView(R.layout.activity_guide)
        val views: MutableList<View> = ArrayList()
        val layoutInflater = LayoutInflater.from(this)
        //初始化引导图列表
        for ((i, guideImage) in mGuideImages.withIndex()) {
            val view = layoutInflater.inflate(R.layout.view_guide_item, null)
            val image = view.findViewById<ImageView>(R.id.image)
            image.setImageResource(guideImage)
            image.tag = i
            image.setOnClickListener(this)
            views.add(view)
        }
        // The extra blank page sits at index mGuideImages.size, so swiping past the last image
        // selects it and onPageSelected ends the guide.
        val view = View(this)
        view.tag = -1
        view.setOnClickListener(this)
        views.add(view)
        mViewPager = findViewById(R.id.viewpager)
        //设置适配器
        mViewPager!!.adapter = FeaturePagerAdapter(views)
        mViewPager!!.addOnPageChangeListener(this)
        mViewPager!!.currentItem = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the listener stops the pager from calling back into the destroyed activity.
        mViewPager?.removeOnPageChangeListener(this)
    }

    override fun onBackPressed() {
        //返回的时候跳转并记录不再显示引导画面
        finishAndStartHomeActivity()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        //此处通过监听页码变化停留在最后一页，跳转并记录不再显示引导画面
        if (position == mGuideImages.size) {
            finishAndStartHomeActivity()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * 如果没有完成登录，忽略缓存中没有用户信息
     */
    private fun finishAndStartHomeActivity() {
        // Only when a token is cached is the cached user rebuilt with that token and stored in the
        // UserInfo singleton; without a token UserInfo is left as it is.
        if (!TextUtils.isEmpty(CacheUtil.getToken())) {
            val user = CacheUtil.getUser()
            user.token = CacheUtil.getToken()
            UserInfo.getInstance().setmUser(user)
        }
        //记录第几次引导
        SPUtils.put(this, "SP_USER_GUIDE", PhoneInfo.getVersionCode(this))
        //跳转主页面
        startActivity(Intent(this, HomeActivity::class.java))
        overridePendingTransition(R.anim.hold, R.anim.zoom_in_exit)
        finish()
    }

    override fun onClick(v: View) {
        // A tap on image i moves without animation to page i + 1. Tapping the third image
        // therefore lands on the blank page, and onPageSelected finishes the guide.
        if (v.id == R.id.image) {
            val position = v.tag as Int
            if (position == -1) {
                finishAndStartHomeActivity()
            } else {
                mViewPager!!.setCurrentItem(position + 1, false)
            }
        }
    }

    //ViewPager的适配器，均采用默认逻辑
    private class FeaturePagerAdapter(private val viewList: List<View>) : PagerAdapter() {
        override fun getCount(): Int {
            return viewList.size
        }

        /**
         * Each page's key is the view itself, so an identity comparison is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position])
            return viewList[position]
        }

        /**
         * Removing the view only detaches it; it stays in viewList and is added again when the
         * page comes back.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(viewList[position])
        }
    }
}
