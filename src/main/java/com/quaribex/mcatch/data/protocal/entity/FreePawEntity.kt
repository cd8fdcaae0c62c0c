package com.quaribex.mcatch.data.protocal.entity

/**
 * Paw counts are kept as strings, so callers must parse them before any arithmetic.
 */
data class FreePawEntity (

    // 免费爪子
    var paw: String,

    // 分享成功后  赠送爪子数
    var share: String,

    // 是否分享
    var isShare : Boolean

)
