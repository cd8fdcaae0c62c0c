package com.quaribex.mcatch.data.api

import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.bribenex.base.data.protocal.BaseResp
import com.quaribex.mcatch.data.protocal.bean.AddHomeFilterRespBean
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean
import com.quaribex.mcatch.data.protocal.bean.AdsDetailBean
import com.quaribex.mcatch.data.protocal.bean.AdsListBean
import com.quaribex.mcatch.data.protocal.bean.AdsTopDiscountBean
import com.quaribex.mcatch.data.protocal.bean.BlackUserBean
import com.quaribex.mcatch.data.protocal.bean.BrowseMeUserRecodeListBean
import com.quaribex.mcatch.data.protocal.bean.CanMessageBean
import com.quaribex.mcatch.data.protocal.bean.ChatHistoryListBean
import com.quaribex.mcatch.data.protocal.bean.ChatPawBean
import com.quaribex.mcatch.data.protocal.bean.CheckUserStatusBean
import com.quaribex.mcatch.data.protocal.bean.CommitGiftPawBean
import com.quaribex.mcatch.data.protocal.bean.CreateGroupResultBean
import com.quaribex.mcatch.data.protocal.bean.DismissChatGroupResultBean
import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean
import com.quaribex.mcatch.data.protocal.bean.FreePawBean
import com.quaribex.mcatch.data.protocal.bean.HistoryPawBean
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.data.protocal.bean.IndexLikeBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserCardListBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserFootBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserListBean
import com.quaribex.mcatch.data.protocal.bean.MatchUserBean
import com.quaribex.mcatch.data.protocal.bean.MeLookUserFootBean
import com.quaribex.mcatch.data.protocal.bean.MyAdsListsBean
import com.quaribex.mcatch.data.protocal.bean.MyBrowseUserRecodeListBean
import com.quaribex.mcatch.data.protocal.bean.MyPawCountBean
import com.quaribex.mcatch.data.protocal.bean.NotificationSettingBean
import com.quaribex.mcatch.data.protocal.bean.OnlineStatusBean
import com.quaribex.mcatch.data.protocal.bean.OpenChatResultBean
import com.quaribex.mcatch.data.protocal.bean.PawPriceBean
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean
import com.quaribex.mcatch.data.protocal.bean.PublishAdsRespBean
import com.quaribex.mcatch.data.protocal.bean.QueryChatGroupNumberBean
import com.quaribex.mcatch.data.protocal.bean.RestartAdsPublishBean
import com.quaribex.mcatch.data.protocal.bean.RongTokenBean
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean
import com.quaribex.mcatch.data.protocal.bean.SystemLabelBean
import com.quaribex.mcatch.data.protocal.bean.UnreadBean
import com.quaribex.mcatch.data.protocal.bean.UserDefaultAvatarBean
import com.quaribex.mcatch.data.protocal.bean.UserLoginResp
import com.quaribex.mcatch.data.protocal.bean.UserPolicyBean
import com.quaribex.mcatch.data.protocal.bean.UserQuestBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Map<String, Any> stays Map<String, Object> for Retrofit, which refuses wildcards. */
@JvmSuppressWildcards
interface CatchApi {

    /**
     * 服务token接口
     */
    @FormUrlEncoded
    @POST("user/getToken.json")
    fun getRongToken(@Field("userId") userId: String,
                     @Field("name") name: String,
                     @Field("portraitUri") portraitUri: String
                     ): Observable<RongTokenBean>

    /**
     * 拉黑和取消拉黑
     */
    @FormUrlEncoded
    @POST("user/blacklist/add.json")
    fun blackUser(
            @Field("userId") userId: String,
            @Field("blackUserId") blackUserId: String
    ): Observable<BlackUserBean>

    /**
     * 请求单聊信息，是否允许聊天
     */
    @FormUrlEncoded
    @POST("user/canmessage")
    fun userCanMessage(@FieldMap maps: Map<String, Any>): Observable<BaseResp<CanMessageBean>>

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("User/login")
    fun submitUserLogin(@FieldMap maps: Map<String, Any>): Observable<BaseResp<UserLoginResp>>

    /**
     *  获取默认头像
     */
    @FormUrlEncoded
    @POST("User/getPic")
    fun getDefaultAvatarImg(@FieldMap maps: Map<String, Any>): Observable<BaseResp<List<UserDefaultAvatarBean>>>

    /**
     * 发送提示红点
     */
    @FormUrlEncoded
    @POST("User/send")
    fun sendFootRedPoint(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 获取未读脚印数量
     */
    @FormUrlEncoded
    @POST("User/getNum")
    fun getUnreadFoot(@FieldMap maps: Map<String, Any>): Observable<BaseResp<UnreadBean>>

    /**
     * 获取系统所有标签
     */
    @FormUrlEncoded
    @POST("User/getLabel")
    fun getSystemLabel(@FieldMap maps: Map<String, Any>): Observable<BaseResp<List<SystemLabelBean>>>

    /**
     * 检测输入标签字的个数
     */
    @FormUrlEncoded
    @POST("User/checkLabel")
    fun checkInputLabel(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 提交注册信息
     */
    @FormUrlEncoded
    @POST("User/register")
    fun submitUserRegister(@FieldMap maps: Map<String, Any>): Observable<BaseResp<UserLoginResp>>

    /**
     * 请求隐私政策与关于我们
     */
    @GET("Public/aboutUs")
    fun getAboutUsPolicy(@Query("type") type: String): Observable<BaseResp<UserPolicyBean>>

    /**
     * 获取个人问题列表
     */
    @FormUrlEncoded
    @POST("User/questionList")
    fun getUserQuestionList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<List<UserQuestBean>>>

    /**
     * 提交用户问题答案
     */
    @FormUrlEncoded
    @POST("User/answer")
    fun updateUserAnswerQuestion(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 忘记密码，验证邮箱是否与注册邮箱一致
     */
    @FormUrlEncoded
    @POST("User/checkEmailForget")
    fun checkEmailForget(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 修改登录人账号邮箱
     */
    @FormUrlEncoded
    @POST("Me/changeEmail")
    fun changeEmail(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 提交新的密码
     */
    @FormUrlEncoded
    @POST("User/forgetPsd")
    fun submitNewPsw(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 验证用户是否存在
     */
    @FormUrlEncoded
    @POST("User/checkEmail")
    fun checkEmailIsExist(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 提交屏蔽广告 或者 屏蔽用户
     */
    @FormUrlEncoded
    @POST("List/block")
    fun blockAdsOrUser(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 获取个人信息设置页面的信息
     */
    @FormUrlEncoded
    @POST("Me/getPersonalData")
    fun getPersonalProfileData(@FieldMap maps: Map<String, Any>): Observable<BaseResp<PersonalProfileBean>>

    /**
     * 修改保存个人信息
     */
    @FormUrlEncoded
    @POST("Me/savePersonalData")
    fun modifyPersonalProfileData(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 更换新密码
     */
    @FormUrlEncoded
    @POST("Me/changePsd")
    fun changePsd(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 修改密码确定旧密码是否正确
     */
    @FormUrlEncoded
    @POST("Me/checkPsd")
    fun checkPsd(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 获取我看他的脚印
     */
    @FormUrlEncoded
    @POST("Foot/read")
    fun getMeLookUserFootList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<MeLookUserFootBean>>

    /**
     * 单独获取简单的个人信息
     */
    @FormUrlEncoded
    @POST("Me/getSimplePersonalData")
    fun getUserSimpleProfileData(@FieldMap maps: Map<String, Any>): Observable<BaseResp<SimplePersonalBean>>

    /**
     * 他看我的脚印
     */
    @FormUrlEncoded
    @POST("Foot/userList")
    fun getLookMeUserFootList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<LookMeUserFootBean>>

    /**
     * 获取主页首页数据
     */
    @FormUrlEncoded
    @POST("Index/userIndex")
    fun getHomeUserList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<HomeUserListBean>>

    /**
     * like数据
     */
    @FormUrlEncoded
    @POST("Index/like")
    fun setIndexLike(@FieldMap maps: Map<String, Any>): Observable<BaseResp<IndexLikeBean>>

    /**
     * 获取筛选列表标签
     */
    @FormUrlEncoded
    @POST("Index/getTags")
    fun getFilterTags(@FieldMap maps: Map<String, Any>): Observable<BaseResp<List<FilterLabelBean>>>

    /**
     * 添加首页筛选标签
     */
    @FormUrlEncoded
    @POST("Index/tagAdd")
    fun addHomeFilterLabel(@FieldMap maps: Map<String, Any>): Observable<BaseResp<AddHomeFilterRespBean>>

    /**
     * 首页列表支付一
     */
    @FormUrlEncoded
    @POST("List/pay1")
    fun homeListPay1(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 首页列表支付二
     */
    @FormUrlEncoded
    @POST("List/pay2")
    fun homeListPay2(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 获取首页列表广告列表
     */
    @FormUrlEncoded
    @POST("List/index")
    fun getAdsList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<AdsListBean>>

    /**
     * 获取发布广告-分类属性
     */
    @FormUrlEncoded
    @POST("Index/getCategory")
    fun getAdsCategory(@FieldMap maps: Map<String, Any>): Observable<BaseResp<AdsCategoryBean>>

    /**
     * 发布广告
     */
    @FormUrlEncoded
    @POST("Index/release")
    fun publishAds(@FieldMap maps: Map<String, Any>): Observable<BaseResp<PublishAdsRespBean>>

    /**
     * 获取广告详情信息
     */
    @FormUrlEncoded
    @POST("Index/detail")
    fun getAdsDetail(@FieldMap maps: Map<String, Any>): Observable<BaseResp<AdsDetailBean>>

    /**
     * 获取我的广告列表数据
     */
    @FormUrlEncoded
    @POST("Index/homeList")
    fun myAdsLists(@FieldMap maps: Map<String, Any>): Observable<BaseResp<MyAdsListsBean>>

    /**
     * 触碰访问服务器广告是否有在审，下架，审核成功
     */
    @FormUrlEncoded
    @POST("Index/touch")
    fun touchServer(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 删除广告
     */
    @FormUrlEncoded
    @POST("Index/del")
    fun deleteAds(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 重新发布广告
     */
    @FormUrlEncoded
    @POST("Index/rePost")
    fun againPublishAds(@FieldMap maps: Map<String, Any>): Observable<BaseResp<PublishAdsRespBean>>

    /**
     * 他查看我的用户列表
     */
    @FormUrlEncoded
    @POST("Index/userList")
    fun getLookMeUserList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<LookMeUserListBean>>

    /**
     * 是否可以分享他的卡片，是否包含了默认头像或者没有填写学校
     */
    @FormUrlEncoded
    @POST("List/shareCard")
    fun checkShareCardState(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 分享卡片增加paw值
     */
    @FormUrlEncoded
    @POST("List/shareCard")
    fun shareCardCallback(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 请求购账单价格列表
     */
    @FormUrlEncoded
    @POST("List/pawList")
    fun getPawPriceList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<List<PawPriceBean>>>

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("Me/delAccount")
    fun deleteAccount(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 验证照片
     */
    @FormUrlEncoded
    @POST("User/verify_photo")
    fun verifyPhoto(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 举报功能
     */
    @FormUrlEncoded
    @POST("List/report")
    fun reportAds(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 举报用户
     */
    @FormUrlEncoded
    @POST("User/report")
    fun userReport(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 用于刷新用户的状态
     */
    @FormUrlEncoded
    @POST("Me/checkUserAccount")
    fun checkUserStatus(@FieldMap maps: Map<String, Any>): Observable<BaseResp<CheckUserStatusBean>>

    /**
     * 查看广告的时候，帖子是否已经下架，审核通过为0，已下架为1
     */
    @FormUrlEncoded
    @POST("Index/getInfo")
    fun getRestartPublishAdsMsg(@FieldMap maps: Map<String, Any>): Observable<BaseResp<RestartAdsPublishBean>>

    /**
     * 谷歌支付的一些异常漏单支付
     */
    @FormUrlEncoded
    @POST("Pay/payCallback")
    fun googlePay(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 获取消息列表数据
     */
    @FormUrlEncoded
    @POST("Message/chatList")
    fun getChatHistoryList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<List<ChatHistoryListBean>>>

    /**
     * 获取好友列表数据
     */
    @FormUrlEncoded
    @POST("Message/friendList")
    fun getChatFriendList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<List<ChatHistoryListBean>>>

    /**
     * 消息聊天付费
     */
    @FormUrlEncoded
    @POST("Message/chatPaw")
    fun getMessageChatPaw(@FieldMap maps: Map<String, Any>): Observable<BaseResp<ChatPawBean>>

    /**
     * 开启聊天
     */
    @FormUrlEncoded
    @POST("Message/openChat")
    fun openChat(@FieldMap maps: Map<String, Any>): Observable<BaseResp<OpenChatResultBean>>

    /**
     * 查询单聊还是群聊
     */
    @FormUrlEncoded
    @POST("Message/queryUser")
    fun queryChatGroupNumber(@FieldMap maps: Map<String, Any>): Observable<BaseResp<QueryChatGroupNumberBean>>

    /**
     * 创建群聊
     */
    @FormUrlEncoded
    @POST("Message/createRoom")
    fun createGroupRoom(@FieldMap maps: Map<String, Any>): Observable<BaseResp<CreateGroupResultBean>>

    /**
     * 查询用户在线状态
     */
    @FormUrlEncoded
    @POST("Message/getOnlineStatus")
    fun getOnlineStatus(@FieldMap masp: Map<String, Any>): Observable<BaseResp<List<OnlineStatusBean>>>

    /**
     * 添加群成员
     */
    @FormUrlEncoded
    @POST("Message/addUser")
    fun addChatGroupUser(@FieldMap maps: Map<String, Any>): Observable<BaseResp<DismissChatGroupResultBean>>

    /**
     * 修改群聊名字
     */
    @FormUrlEncoded
    @POST("Message/changeName")
    fun changeChatGroupName(@FieldMap maps: Map<String, Any>): Observable<BaseResp<DismissChatGroupResultBean>>

    /**
     * 踢出群聊
     */
    @FormUrlEncoded
    @POST("Message/kickOut")
    fun kickOutGroupChat(@FieldMap maps: Map<String, Any>): Observable<BaseResp<DismissChatGroupResultBean>>

    /**
     * 退出群聊
     */
    @FormUrlEncoded
    @POST("Message/quit")
    fun quitGroup(@FieldMap maps: Map<String, Any>): Observable<BaseResp<DismissChatGroupResultBean>>

    /**
     * 解散群聊
     */
    @FormUrlEncoded
    @POST("Message/dismiss")
    fun dismissChatGroup(@FieldMap maps: Map<String, Any>): Observable<BaseResp<DismissChatGroupResultBean>>

    /**
     * 获取匹配历史记录列表
     */
    @FormUrlEncoded
    @POST("Message/getMatchUser")
    fun getMatchUserListsData(@FieldMap maps: Map<String, Any>): Observable<BaseResp<MatchUserBean>>

    /**
     * 获取通知列表数据
     */
    @FormUrlEncoded
    @POST("Me/getNotice")
    fun getNotificationSetting(@FieldMap maps: Map<String, Any>): Observable<BaseResp<NotificationSettingBean>>

    /**
     * 用户设置推送通知开关
     */
    @FormUrlEncoded
    @POST("Me/notice")
    fun settingUserNotification(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 获取购买paw记录
     */
    @FormUrlEncoded
    @POST("Me/pawLog")
    fun getHistoryPawLog(@FieldMap maps: Map<String, Any>): Observable<BaseResp<List<HistoryPawBean>>>

    /**
     * 谷歌下单支付
     */
    @FormUrlEncoded
    @POST("Me/pay")
    fun mePay(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 获取点击找人钻石数量
     */
    @FormUrlEncoded
    @POST("Index/getMoney")
    fun getMyPawCount(@FieldMap maps: Map<String, Any>): Observable<BaseResp<MyPawCountBean>>

    /**
     * 删除脚印记录
     */
    @FormUrlEncoded
    @POST("Foot/delRecord")
    fun deleteRecord(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 我浏览过的用户列表
     */
    @FormUrlEncoded
    @POST("Index/viewedProfiles")
    fun getMyBrowseUserRecodeList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<MyBrowseUserRecodeListBean>>

    /**
     * 浏览过我的用户列表
     */
    @FormUrlEncoded
    @POST("Index/visitors")
    fun getBrowseMeUserRecodeList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BrowseMeUserRecodeListBean>>

    /**
     * 用户反馈
     */
    @FormUrlEncoded
    @POST("Me/feedback")
    fun feedback(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 用户搜索，免费点击找人的操作
     */
    @FormUrlEncoded
    @POST("List/paySituation")
    fun getFreePaw(@FieldMap maps: Map<String, Any>): Observable<BaseResp<FreePawBean>>

    /**
     * 分享应用回调
     */
    @FormUrlEncoded
    @POST("List/shareApp")
    fun shareAppCallback(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 评价赠送钻石操作
     */
    @FormUrlEncoded
    @POST("Me/rate")
    fun commitAppGiftPaw(@FieldMap maps: Map<String, Any>): Observable<BaseResp<CommitGiftPawBean>>

    /**
     * 自动登录的时候，获取最新的谷歌fcmtoken
     */
    @FormUrlEncoded
    @POST("DeviceToken/uploadFCMToken")
    fun uploadFCMToken(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 获取首页卡片列表
     */
    @FormUrlEncoded
    @POST("Index/userCardIndex")
    fun getHomeUserCardList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<HomeUserListBean>>

    /**
     * 获取看过我的用户卡片列表
     */
    @FormUrlEncoded
    @POST("Index/cardList")
    fun getLookMeUserCardList(@FieldMap maps: Map<String, Any>): Observable<BaseResp<LookMeUserCardListBean>>

    /**
     * 购买paw
     */
    @FormUrlEncoded
    @POST("List/buyPaw")
    fun buyPaw(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 广告置顶
     */
    @FormUrlEncoded
    @POST("Index/setTop")
    fun setAdsTop(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 取消广告置顶
     */
    @FormUrlEncoded
    @POST("Index/cancelTop")
    fun cancelAdsTop(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 恢复广告置顶
     */
    @FormUrlEncoded
    @POST("Index/restoreTop")
    fun restoreAdsTop(@FieldMap maps: Map<String, Any>): Observable<BaseResp<BaseNoneResponseResult>>

    /**
     * 获取置顶的计费信息
     */
    @FormUrlEncoded
    @POST("Index/getDiscount")
    fun getAdsTopDiscount(@FieldMap maps: Map<String, Any>): Observable<BaseResp<AdsTopDiscountBean>>

    /**
     * 首页列表检查支付状态
     */
    @FormUrlEncoded
    @POST("List/checkPay")
    fun homeListCheckPay(@FieldMap maps: Map<String, Any>): Observable<BaseResp<HomeFilterCheckPayBean>>

}
