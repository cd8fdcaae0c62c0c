/*
 * Main-thread RxJava scheduler: an Executor that posts each Runnable to a Handler on the main
 * Looper, wrapped as a Scheduler through Schedulers.from.
 */
package com.bribenex.base.rx

import android.os.Handler
import android.os.Looper

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executor

class AndroidSchedulers : Executor {
    private val mHandler: Handler
    private val mMainScheduler: Scheduler

    companion object {
        /**
         * One lazily created, thread-safe instance, so every mainThread() call returns the same
         * Scheduler.
         */
        val instance : AndroidSchedulers by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AndroidSchedulers()
        }

        @Synchronized fun mainThread(): Scheduler {
            return instance.mMainScheduler
        }
    }

    init {
        this.mHandler = Handler(Looper.getMainLooper())
        this.mMainScheduler = Schedulers.from(this)
    }

    override fun execute(command: Runnable) {
        this.mHandler.post(command)
    }
}
