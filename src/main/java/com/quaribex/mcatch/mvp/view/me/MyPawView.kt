/*
 * Paw screen callbacks: one confirms a paw purchase and another a share, and three deliver the
 * free-paw data, the PawPriceBean price list and the user's paw count.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.FreePawBean
import com.quaribex.mcatch.data.protocal.bean.MyPawCountBean
import com.quaribex.mcatch.data.protocal.bean.PawPriceBean

interface MyPawView : BaseView {

    fun onPayPawSuccess()

    fun shareSuccess()

    fun getFreePawData(freePawBean: FreePawBean)

    fun getPawList(pawLists: MutableList<PawPriceBean>)

    fun getMyPawCount(myPawCountBean: MyPawCountBean)
}
