/*
 * Carries one user's profile for a home-screen card, read from JSON by Gson, where the
 * SerializedName annotations map the snake_case and list keys onto the Kotlin property names.
 */
package com.quaribex.mcatch.data.protocal.entity

import com.google.gson.annotations.SerializedName

/**
 * Nickname, photo, sex, age and the four lists have no defaults, so code that builds a card
 * directly must pass every one of them.
 */
data class HomeCardModel(
    @SerializedName("user_id") var userId: Int = 0,
    var nickname: String,
    var photo: String,
    var sex: Int,
    var age: Int,
    @SerializedName("city_id") var cityId: Int = 0,
    var seeking: Int = 0,
    var sexuality: Int = 0,
    var height: String = "0",
    var ethnicity: String = "=0",
    @SerializedName("is_like") var isLike: Int = 0,
    @SerializedName("is_vip") var isVIP: Int = 0,
    var introduction: String = "",
    @SerializedName("online_status") var onlineStatus: Int = 0,
    @SerializedName("albumList") var albums: ArrayList<AlbumModel>,
    var cardCount: Int = 0,
    @SerializedName("labelList") var labels: ArrayList<TagModel>,
    @SerializedName("questionList") var questions: ArrayList<QuestionModel>,
    @SerializedName("cardList") var cards: ArrayList<CardModel>
)
