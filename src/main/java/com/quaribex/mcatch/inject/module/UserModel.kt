/*
 * Dagger module that binds the UserService interface to UserServiceImpl for the user components
 * above.
 */
package com.quaribex.mcatch.inject.module

import com.quaribex.mcatch.service.UserService
import com.quaribex.mcatch.service.impl.UserServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Description: <模块注入 用户的注册 登录 验证相关> <br>
 */
@Module
class UserModel {
    /**
     * Singleton scope caches the result, so injection points within one component share one
     * UserServiceImpl.
     */
    @Singleton
    @Provides
    fun providerUserRepositoryService(userService: UserServiceImpl): UserService {
        return userService
    }
}
