/*
 * Pairs a question name with an integer result value.
 */
package com.quaribex.mcatch.data.protocal.entity

data class QuestionModel (
    var name:String,
    var result:Int
)
