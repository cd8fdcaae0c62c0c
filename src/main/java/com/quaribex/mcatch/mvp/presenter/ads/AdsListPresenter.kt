/*
 * Drives an ads list screen by turning each view request into one call on an injected service and
 * reporting the outcome back to the AdsListView held in mView. Every call is bound to the
 * lifecycle provider so it is dropped with the screen, runs on an IO thread and is delivered on
 * the UI thread through ioToUI. Most methods return at once when checkNetWork fails. Methods that
 * show a loading indicator hide it on both the success and the error path. Errors are handed to
 * netException, printed, or ignored, depending on the method.
 */
package com.quaribex.mcatch.mvp.presenter.ads

import android.annotation.SuppressLint
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.bribenex.base.rx.BaseException
import com.quaribex.mcatch.data.protocal.entity.AdsListReqEntity
import com.quaribex.mcatch.mvp.view.ads.AdsListView
import com.quaribex.mcatch.service.impl.AdsServiceImpl
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import com.quaribex.mcatch.service.impl.HomeServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

class AdsListPresenter @Inject constructor() : BasePresenter<AdsListView>() {

    /**
     * Field-injected, so the services are set only after the injector runs; calling any method
     * before that throws UninitializedPropertyAccessException when the lateinit property is read.
     */
    @Inject
    lateinit var adsServiceImpl: AdsServiceImpl

    @Inject
    lateinit var chatServiceImpl: ChatServiceImpl

    @Inject
    lateinit var homeServiceImpl: HomeServiceImpl

    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    /**
     * showLoading both shows and hides the indicator, so a caller that passes false, for example
     * for a silent refresh, never sees it. Since each hide is guarded by the same flag, a false
     * call cannot hide an indicator opened by another call.
     */
    @SuppressLint("CheckResult")
    fun getAdsList(adsListReqEntity: AdsListReqEntity,showLoading:Boolean){
        if (!checkNetWork()) return
        if(showLoading) mView.showLoading()
        adsServiceImpl.getAdsList(adsListReqEntity)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                    mView.onAdsListResult(it)
                    if(showLoading)mView.hideLoading()
                },
                {
                  // msgCode -1 means the account is frozen
                  if(it is BaseException && it.msgCode == -1){
                      // A frozen account gets its own dialog instead of the generic error path.
                      // Either branch then falls through to hide the loading indicator.
                      mView.showFreezeAccountAdsDialog()
                  }else{
                      it.netException(mView)
                  }
                    if(showLoading)mView.hideLoading()
                }
            )
    }


    /**
     * No loading indicator is used here. On failure only netException reports the error.
     */
    @SuppressLint("CheckResult")
    fun getAdsCategory(token :String,page:String){
        if(!checkNetWork()) return
        adsServiceImpl.getAdsCategory(token,page)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                        mView.onAdsCategoryResult(it)
                },
                {
                    it.netException(mView)
                }
            )
    }

    /**
     * On failure the error is only printed, so the view receives no callback and keeps whatever
     * count it already shows.
     */
    @SuppressLint("CheckResult")
    fun getMyPawCount(token:String){
        if(!checkNetWork()) return
        adsServiceImpl.getMyPawCount(token)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                    mView.onMyPawCount(it)
                },
                {
                it.printStackTrace()
                }
            )
    }

    /**
     * A failure is silently ignored. onAdsTopDiscountResult is reached only on success.
     */
    @SuppressLint("CheckResult")
    fun getTopAdsDiscount(){
        if(!checkNetWork()) return
        adsServiceImpl.getTopAdsDiscount()
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                    mView.onAdsTopDiscountResult(it)
                },
                {
                }
            )
    }


    /**
     * Uses the home service's homeListPay rather than the ads service, and, like the discount
     * call, ignores errors.
     */
    @SuppressLint("CheckResult")
    fun getCheckAdsPay(){
        if(!checkNetWork()) return
        homeServiceImpl.homeListPay()
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                    mView.onCheckAdsPayResult(it)
                },
                {
                }
            )
    }


    /**
     * This is the only method without a checkNetWork guard. With no connection the request still
     * starts, and its failure lands in the empty error handler.
     */
    @SuppressLint("CheckResult")
    fun getUserPersonalSimpleData(cuid:Int,groupId:Int){
        meServiceImpl.getUserSimpleProfileData(cuid,groupId)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                    mView.onUserPersonalSimpleData(it)
                },
                {
                }
            )
    }


    /**
     * Same profile source as above, but guarded by the network check. Failures are also dropped.
     */
    @SuppressLint("CheckResult")
    fun getPersonalProfile(cuid:Int,groupId:Int){
        if(!checkNetWork()) return
        meServiceImpl.getPersonalProfileData(cuid, groupId)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                    mView.onPersonableProfile(it)
                },
                {
                }
            )
    }


    /**
     * The success callback carries no data from the response. On error the indicator is hidden and
     * no message is shown.
     */
    @SuppressLint("CheckResult")
    fun homePayList1() {
        if (!checkNetWork()) return
        mView.showLoading()
        adsServiceImpl.homePayList1()
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                    mView.homePayList1Success()
                    mView.hideLoading()
                },
                {
                    mView.hideLoading()
                }
            )
    }

    /**
     * Mirrors homePayList1 against the second endpoint, with the same silent error handling.
     */
    @SuppressLint("CheckResult")
    fun homePayList2() {
        if (!checkNetWork()) return
        mView.showLoading()
        adsServiceImpl.homePayList2()
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                    mView.homePayList2Success()
                    mView.hideLoading()
                },
                {
                    mView.hideLoading()
                }
            )
    }


    /**
     * The same multiItemEntity is passed back to reportSuccess, so the view knows which list item
     * the block or report was for.
     */
    @SuppressLint("CheckResult")
    fun userReport(userId: Int,type: String,multiItemEntity: MultiItemEntity) {
        if (!checkNetWork()) return
        mView.showLoading()
        homeServiceImpl.userBlock(userId,type)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                    // Loading is hidden before reportSuccess, so the view already has the
                    // indicator off when it handles the result.
                    mView.hideLoading()
                    mView.reportSuccess(multiItemEntity)
                },
                {
                    mView.hideLoading()
                    it.netException(mView)
                }
            )
    }


    /**
     * Sends the request through the same userBlock call as userReport, with cid in place of a user
     * id. Only type tells the two kinds of request apart.
     */
    @SuppressLint("CheckResult")
    fun reportAds(cid: Int,type: String,multiItemEntity: MultiItemEntity) {
        if (!checkNetWork()) return
        mView.showLoading()
        homeServiceImpl.userBlock(cid,type)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                    mView.hideLoading()
                    mView.reportSuccess(multiItemEntity)
                },
                {
                    mView.hideLoading()
                    it.netException(mView)
                }
            )
    }

    @SuppressLint("CheckResult")
    fun getPawLists(){
        if (!checkNetWork()) return
        meServiceImpl.getPawPriceList()
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                    // Converted to a mutable list because getPawList takes one.
                    mView.getPawList(it.toMutableList())
                },
                {
                    it.netException(mView)
                }
            )
    }

    /**
     * The purchase data is forwarded to the server, and type is echoed to paySuccess so the view
     * can tell which kind of purchase completed.
     */
    @SuppressLint("CheckResult")
    fun googlePay(packageName:String, goodId:String, purchaseToken:String, money:String, type:Int,orderNum:String) {
        if (!checkNetWork()) return
        mView.showLoading()
        meServiceImpl.googlePay(packageName, goodId, purchaseToken, money, type,orderNum)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                  mView.paySuccess(type)
                  mView.hideLoading()
                },
                {
                    // The error is reported before the indicator is hidden, the reverse of the
                    // order used in userReport.
                    it.netException(mView)
                    mView.hideLoading()
                }
            )
    }


    /**
     * Same as the overload above, except that paw is forwarded as an extra argument to the
     * service.
     */
    @SuppressLint("CheckResult")
    fun googlePay(packageName:String, goodId:String, purchaseToken:String, money:String, type:Int,orderNum:String,paw:Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        meServiceImpl.googlePay(packageName, goodId, purchaseToken, money, type,orderNum,paw)
            .compose(lifecycleProvider.bindToLifecycle())
            .ioToUI()
            .subscribe(
                {
                    mView.paySuccess(type)
                    mView.hideLoading()
                },
                {
                    it.netException(mView)
                    mView.hideLoading()
                }
            )
    }
}
