/*
 * Data class holding four mutable strings: is_shareApp, is_shareCard, shareApp_paw and
 * shareCard_paw.
 */
package com.quaribex.mcatch.data.protocal.bean

data class FreePawBean(var is_shareApp: String, var is_shareCard: String, var shareApp_paw: String, var shareCard_paw: String)
