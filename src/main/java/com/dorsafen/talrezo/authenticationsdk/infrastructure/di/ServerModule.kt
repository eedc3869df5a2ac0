/*
 * Creates the Retrofit API service interfaces, each only once per application because they are
 * singletons. The qualifier on each parameter decides which configured Retrofit backs the service,
 * and so which base URL and client it uses. OAuth2 calls go through one instance, while login
 * management and client registration share the other.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.di

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.loginmanagement.LoginManagementService
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.oauth2.Oauth2ApiService
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.registration.ClientRegistrationService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
internal object ServerModule {

    @Provides
    @Singleton
    fun provideOauth2ApiService(@AuthenticationSdkRetrofit retrofit: Retrofit): Oauth2ApiService {
        // retrofit.create builds a dynamic proxy that turns the interface's annotated methods into
        // HTTP calls.
        return retrofit.create(Oauth2ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideLoginManagementService(@AccessManagementRetrofit retrofit: Retrofit): LoginManagementService {
        return retrofit.create(LoginManagementService::class.java)
    }

    @Provides
    @Singleton
    fun provideClientRegistrationService(@AccessManagementRetrofit retrofit: Retrofit): ClientRegistrationService {
        return retrofit.create(ClientRegistrationService::class.java)
    }
}
