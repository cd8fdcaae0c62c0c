/*
 * Starts short view animations at once: a scale pulse for click feedback and a bounce-in from the
 * screen's bottom edge that fades in. Each pairs ObjectAnimators with playTogether so both
 * properties move in step.
 */
package com.bribenex.base.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import com.bribenex.base.ext.getScreenHeight

object AnimationUtils {
    //点击效果
    fun scaleAnimViewClick(view: View): Animator {
        val animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f)
        // One REVERSE repeat runs 1 → 1.5 → 1, so the view ends at its normal size; the set's 100
        // ms applies to each pass.
        animScaleX.repeatCount = 1 //重复次数
        animScaleX.repeatMode = ObjectAnimator.REVERSE

        val animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f)
        animScaleY.repeatCount = 1 //重复次数
        animScaleY.repeatMode = ObjectAnimator.REVERSE
        val animSet = AnimatorSet()
        animSet.playTogether(animScaleX, animScaleY)
        animSet.interpolator = DecelerateInterpolator()
        animSet.duration = 100L
        animSet.start()
        return animSet
    }

    //从屏幕底部弹跳到当前位置并淡入
    fun jumpAnim(view: View) {
        // The start offset is screen height minus the view's top y on screen, e.g. 1920 − 600 =
        // 1320 px, so the view begins at the bottom edge and bounces to 0.
        val animTranslationY = ObjectAnimator.ofFloat(view, "translationY",
                view.context.getScreenHeight().toFloat() - IntArray(2).apply {
                    view.getLocationOnScreen(this)
                }[1].toFloat(),
                0f)
        animTranslationY.duration = 1500L
        animTranslationY.interpolator = BounceInterpolator()
        val animAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animAlpha.duration = 1500L
        val animationSet = AnimatorSet()
        animationSet.playTogether(animTranslationY, animAlpha)
        animationSet.start()
    }
}
