/*
 * A list of NumberAdCard rows that also carry sex as a number.
 */
package com.quaribex.mcatch.data.protocal.bean

class MeLookUserFootBean(var list: List<ListBean> = emptyList()) {
    class ListBean : NumberAdCard() {
        var sex = 0
    }
}
