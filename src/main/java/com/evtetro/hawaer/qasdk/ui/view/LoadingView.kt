/*
 * Inflates three dots and gives each one an endless alpha animator that reverses, offset in time
 * so the dots pulse as a wave. startLoadingAnimation plays these animators in whichever
 * AnimatorSet is current, and stopLoadingAnimation cancels that set.
 */
package com.evtetro.hawaer.qasdk.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.evtetro.hawaer.qasdk.R

/**
 * Three dots that fade in turn while an answer is awaited. The animation runs in an AnimatorSet,
 * its own or one shared through setAnimatorSet; cancelling that set stops it.
 */
class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var mAnimatorSet = AnimatorSet()
    private val mDotAnimators: List<Animator>

    init {
        inflate(context, R.layout.loading_layout, this)
        val dots = listOf(
            R.id.iv_loading_progress1, R.id.iv_loading_progress2, R.id.iv_loading_progress3,
        ).map { findViewById<View>(it) }
        mDotAnimators = dots.mapIndexed { i, dot ->
            ObjectAnimator.ofFloat(dot, "alpha", 0.2f, 1f).apply {
                duration = 400
                // The dots start at 0, 150 and 300 ms.
                startDelay = i * 150L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        }
    }

    fun setAnimatorSet(animatorSet: AnimatorSet) {
        // A set that is swapped in while the old one runs leaves the old one running. Stop then
        // cancels only the new set.
        mAnimatorSet = animatorSet
    }

    fun startLoadingAnimation() {
        // A set that is already running is stopped before it is started again.
        mAnimatorSet.cancel()
        mAnimatorSet.playTogether(mDotAnimators)
        mAnimatorSet.start()
    }

    fun stopLoadingAnimation() {
        mAnimatorSet.cancel()
    }
}
