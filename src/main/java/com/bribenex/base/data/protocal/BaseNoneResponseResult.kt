package com.bribenex.base.data.protocal

/**
 * data为空的情况下，不写data的接口
 */
class BaseNoneResponseResult
