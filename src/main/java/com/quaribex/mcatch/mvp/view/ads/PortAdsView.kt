package com.quaribex.mcatch.mvp.view.ads

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean
import com.quaribex.mcatch.data.protocal.bean.PublishAdsRespBean
import com.quaribex.mcatch.data.protocal.bean.RestartAdsPublishBean

/**
 * Declares the callbacks for publishing an ad: the restore message, the publish response and the
 * category list each arrive as one bean through BaseView.
 */
interface PortAdsView : BaseView {
    fun getRestoreAdsMsg(restartAdsPublishBean: RestartAdsPublishBean)
    fun onPortAdsSuccess(publishAdsRespBean: PublishAdsRespBean)
    fun onCategoryAds(adsCategoryBean: AdsCategoryBean)

}
