/*
 * A list of entries, each with a price kept as text (default "0") and a selection flag.
 */
package com.quaribex.mcatch.data.protocal.bean

class AdsCategoryBean(var list: List<ListBean> = emptyList()) {
    class ListBean(var id: String = "", var name: String = "", var price: String = "0", var count: Int = 0, var isSelected: Boolean = false)
}
