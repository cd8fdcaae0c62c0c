/*
 * Open Animator.AnimatorListener whose four callbacks are empty, so subclasses override only the
 * ones they need.
 */
package com.quaribex.mcatch.listener

import android.animation.Animator

open class MyAnimatorListener:Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
