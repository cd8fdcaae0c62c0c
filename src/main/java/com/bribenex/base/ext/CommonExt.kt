package com.bribenex.base.ext

import android.content.Context
import android.content.res.Resources
import com.bribenex.base.data.protocal.BaseResp
import com.bribenex.base.presenter.view.BaseView
import com.bribenex.base.rx.AndroidSchedulers
import com.bribenex.base.rx.BaseException
import com.bribenex.base.rx.BaseSubscriber
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** Unwraps a response: codes 0 and 1 give its data, others a BaseException. */
fun <T> Observable<BaseResp<T>>.convert(): Observable<T> = flatMap(BaseSubscriber())

/**
 * Java form of convert; the JvmName keeps it apart from the extension, which has the same JVM
 * signature.
 */
@JvmName("convertCall")
fun <T> convert(call: Observable<BaseResp<T>>): Observable<T> = call.convert()

fun <T> Observable<T>.ioToUI(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Hands a failed request to the view: the server's code and message, or -1 with the cause. */
fun netException(e: Throwable, view: BaseView) {
    view.hideLoading()
    // Any other error reports code -1, with an empty message when the cause has none.
    if (e is BaseException) view.onError(e.msgCode, e.errorMsg) else view.onError(-1, e.message ?: "")
}

/** The same, called on the error or on the view. */
@JvmName("netExceptionTo")
fun Throwable.netException(view: BaseView) = netException(this, view)
fun BaseView.netException(e: Throwable) = netException(e, this)

/**
 * Uses the system density and adds 0.5 to round: 10 dp at density 2.625 is 26.25 + 0.5, giving 26
 * px.
 */
fun getDp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.dp: Int @JvmName("dpOf") get() = getDp(this)

@JvmName("getDpOf")
fun Int.getDp(): Int = getDp(this)

fun hideSoftInput(activity: android.app.Activity) = activity.hideSoftInput()

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

@JvmName("screenWidthOf")
fun getScreenWidth(context: Context? = null): Int =
    (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels
