package com.dalmedor.core.user.di

import ag.v_2
import com.dalmedor.core.user.service.UserDetailsService
import ic.a_2
import network.getRetrofit

class UserDetailsModule {
    /**
     * create() returns a proxy that turns UserDetailsService's annotated methods into HTTP calls.
     */
    fun providesUserDetailService(client: a_2<v_2>): UserDetailsService =
            getRetrofit(client).create(UserDetailsService::class.java)
}
