/*
 * Holds one text entry and whether it is selected, both reassignable.
 */
package com.quaribex.mcatch.data.protocal.entity

data class DeleteAccountEntity (
    var content: String,
    var isSelected: Boolean
)
