/*
 * Builds and sends the user-account requests: registration, login, password reset, email and label
 * checks, footprint notices and question answers. Each method creates a CatchApi service from the
 * shared RetrofitFactory instance and calls one endpoint. Every method except aboutUsPolicy fills
 * keys inside an Encryption.encryption block and passes its result as the request argument. All
 * methods but userRegister and userLogin pass the call through convert(). The class keeps no
 * state, so its methods can be called in any order.
 */
package com.quaribex.mcatch.data.repository

import com.bribenex.base.data.net.RetrofitFactory
import com.bribenex.base.ext.convert
import com.bribenex.base.utils.Encryption
import com.quaribex.mcatch.data.api.CatchApi
import com.quaribex.mcatch.data.protocal.entity.UserLoginEntity
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity
import javax.inject.Inject

class UserRepository @Inject constructor() {

    /**
     * Sends the full profile in one request. The nullable email, address and phone are sent as
     * empty strings rather than left out, while fb_userid is added only when it is non-empty.
     */
    fun userRegister(userRegisterEntity: UserRegisterEntity) =
            RetrofitFactory.getInstance().create(CatchApi::class.java).submitUserRegister(Encryption.encryption {
                put("nickname", userRegisterEntity.nickname)
                put("email", userRegisterEntity.email ?: "")
                put("password", userRegisterEntity.password)
                put("photo", userRegisterEntity.photo)
                put("sexuality", userRegisterEntity.sexuality)
                put("address", userRegisterEntity.address ?: "")
                put("new_address", userRegisterEntity.new_address)
                put("system_label", userRegisterEntity.system_label)
                put("user_label", userRegisterEntity.user_label)
                put("sex", userRegisterEntity.sex)
                put("seeking", userRegisterEntity.seeking)
                put("height", userRegisterEntity.height)
                put("ethnicity", userRegisterEntity.ethnicity)
                put("age", userRegisterEntity.age)
                put("introduction", userRegisterEntity.introduction)
                put("phone", userRegisterEntity.phone ?: "")
                // country_id, province_id and city_id are always sent as 0, so only the country
                // and city names come from the entity.
                put("country_id", 0)
                put("country", userRegisterEntity.country)
                put("province_id", 0)
                put("city_id", 0)
                put("city", userRegisterEntity.city)
                put("longitude", userRegisterEntity.longitude)
                put("latitude", userRegisterEntity.latitude)
                if (!userRegisterEntity.fb_userid.isNullOrEmpty()) {
                    put("fb_userid", userRegisterEntity.fb_userid)
                }
                // register_from is the fixed value 2 for every registration made through this
                // method.
                put("register_from", 2)
            })

    /**
     * Unlike registration, each optional field here is left out entirely when it is null or empty.
     * With no Facebook id and no addresses, the request carries only account, password and type.
     */
    fun userLogin(userLoginEntity: UserLoginEntity) =
            RetrofitFactory.getInstance().create(CatchApi::class.java).submitUserLogin(Encryption.encryption {
                put("account", userLoginEntity.account)
                put("password", userLoginEntity.password)
                put("type", userLoginEntity.type)
                if (!userLoginEntity.new_address.isNullOrEmpty()) {
                    put("new_address", userLoginEntity.new_address)
                }
                if (!userLoginEntity.address.isNullOrEmpty()) {
                    put("address", userLoginEntity.address)
                }
                if (!userLoginEntity.fb_userid.isNullOrEmpty()) {
                    put("fb_userid", userLoginEntity.fb_userid!!)
                }
            })

    fun checkEmailForget(email: String) =
            RetrofitFactory.getInstance().create(CatchApi::class.java).checkEmailForget(Encryption.encryption {
                put("email", email)
            }).convert()

    fun submitNewPwd(email: String, password: String) =
            RetrofitFactory.getInstance().create(CatchApi::class.java).submitNewPsw(Encryption.encryption {
                put("email", email)
                put("password", password)
            }).convert()

    /**
     * The type string is passed to the endpoint directly, with no Encryption block around it.
     */
    fun aboutUsPolicy(type: String) =
            RetrofitFactory.getInstance().create(CatchApi::class.java).getAboutUsPolicy(type).convert()

    /**
     * Because fb_userid defaults to null, a caller that checks only an email sends just the
     * "email" key.
     */
    fun checkEmailIsExist(email: String, fb_userid: String? = null) =
            RetrofitFactory.getInstance().create(CatchApi::class.java).checkEmailIsExist(Encryption.encryption {
                put("email", email)
                if(!fb_userid.isNullOrEmpty()) {
                    put("fb_userid", fb_userid)
                }
            }).convert()

    /**
     * The encryption block is empty, so no keys are added. Its result is still passed as the
     * argument the endpoint takes.
     */
    fun getUserDefaultAvatarImg() =
            RetrofitFactory.getInstance().create(CatchApi::class.java).getDefaultAvatarImg(Encryption.encryption {  }).convert()

    fun getSystemLabel() =
            RetrofitFactory.getInstance().create(CatchApi::class.java).getSystemLabel(Encryption.encryption {  }).convert()

    fun checkInputLabel(name: String) =
            RetrofitFactory.getInstance().create(CatchApi::class.java).checkInputLabel(Encryption.encryption {
                put("name", name)
            }).convert()

    /**
     * The token is the only key in this request.
     */
    fun sendFoodRedPoint(token: String) =
            RetrofitFactory.getInstance().create(CatchApi::class.java).sendFootRedPoint(Encryption.encryption {
                put("token", token)
            }).convert()

    fun getUnreadFoot() =
            RetrofitFactory.getInstance().create(CatchApi::class.java).getUnreadFoot(Encryption.encryption {  }).convert()

    fun getUserQuestList() =
            RetrofitFactory.getInstance().create(CatchApi::class.java).getUserQuestionList(Encryption.encryption {  }).convert()

    /**
     * Both arguments are sent under the literal keys "type" and "string", whatever their content.
     */
    fun updateUserAnswerQuest(type: String, string: String) =
            RetrofitFactory.getInstance().create(CatchApi::class.java).updateUserAnswerQuestion(
                    Encryption.encryption {
                        put("type", type)
                        put("string", string)
                    }).convert()
}
