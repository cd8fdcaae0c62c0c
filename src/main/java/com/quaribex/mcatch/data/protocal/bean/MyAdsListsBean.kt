/*
 * A list of NumberAdCard rows, each with an expiry_time kept as text.
 */
package com.quaribex.mcatch.data.protocal.bean

class MyAdsListsBean(var list: List<ListBean> = emptyList()) {
    class ListBean : NumberAdCard() {
        var expiry_time = ""
    }
}
