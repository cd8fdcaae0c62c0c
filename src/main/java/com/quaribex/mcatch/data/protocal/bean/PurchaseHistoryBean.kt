package com.quaribex.mcatch.data.protocal.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A Play purchase kept until the backend has been told of it. */
@Entity
class PurchaseHistoryBean {
    /**
     * An id of 0 lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var uid: String? = null
    var orderId: String? = null
    var purchaseToken: String? = null
    var developerPayload: String? = null
    var productId: String? = null
    /**
     * These nullable boxed columns store NULL when unset, not 0.
     */
    var purchaseTime: Long? = null
    var signature: String? = null
    var money: String? = null
    var type: Int? = null
    var paw: Int? = null
    var packageName: String? = null
}
