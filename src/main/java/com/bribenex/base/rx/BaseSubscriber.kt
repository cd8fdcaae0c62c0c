/*
 * Converts a BaseResp into an Observable suited to flatMap. Codes 0 and 1 emit the data, and every
 * other code emits a BaseException instead. Code -2 also posts a sticky EventBus event before the
 * error.
 */
package com.bribenex.base.rx

import com.bribenex.base.common.EventConfig
import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.bribenex.base.data.protocal.BaseResp

import io.reactivex.Observable
import io.reactivex.functions.Function

import org.greenrobot.eventbus.EventBus

/**
 * control the http response of success
 *
 *
 */

class BaseSubscriber<T> : Function<BaseResp<T>, Observable<T>> {

    override fun apply(t: BaseResp<T>): Observable<T> {
        return if (t.code != 0 && t.code != 1) {
            if (t.code == -2) {
                EventBus.getDefault().postSticky(EventConfig(6, t.msg ?: ""))
            }
            Observable.error(BaseException(t.code, t.msg ?: ""))
        } else {
            var data = t.data
            if (data == null) {
                // Observable.just rejects null, so an empty body becomes a BaseNoneResponseResult
                // placeholder.
                data = BaseNoneResponseResult() as T
            }
            Observable.just(data)
        }
    }
}
