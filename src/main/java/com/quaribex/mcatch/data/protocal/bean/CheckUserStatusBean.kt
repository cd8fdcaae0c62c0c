package com.quaribex.mcatch.data.protocal.bean

class CheckUserStatusBean
