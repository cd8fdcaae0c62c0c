/*
 * Holds process-wide mutable state in public static fields that any class can read or overwrite
 * without locking; for example, tapping a default avatar in UserDefaultAvatarAdapter stores the
 * chosen bean in userDefaultAvatarBean before posting an event.
 */
package com.quaribex.mcatch.Constants;

import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean;
import com.quaribex.mcatch.data.protocal.bean.UnreadBean;
import com.quaribex.mcatch.data.protocal.bean.UserDefaultAvatarBean;

public class CatchCache {
    public static boolean IS_UNREAD = false;
    public static int unReadCount = 0;
    public static boolean IS_SHOW_SEND_MSG_NO_AVATAR = false;
    public static boolean IS_SHOW_ADS_DETAIL_NO_AVATAR = false;
    public static boolean IS_SHOW_HOME_CARD_NO_AVATAR = false;
    public static UnreadBean unreadBean = null;
    public static PersonalProfileBean personalProfileBean = null;
    public static UserDefaultAvatarBean userDefaultAvatarBean = null;
    public static boolean isMyVerify = false;
    public static final String ACTION_NOTIFICATION_CLICK = "com.ACTION_NOTIFICATION_CLICK";

}
