// Stands in for RongCloud IMKit's IUserInfoProvider: the callback that receives a user's info.
package io.rong.imkit;

import io.rong.imlib.model.UserInfo;

public interface IUserInfoProvider {
    interface UserInfoCallback {
        void onGotUserInfo(UserInfo userInfo);
    }
}
