/*
 * Supplies two singletons for push: a Retrofit-generated PushNotificationService and the default
 * FirebaseMessaging instance.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.di

import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.push.PushNotificationService
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ServerModule {
    /**
     * The qualifier selects the SDK's Retrofit. create returns a proxy that implements the
     * interface's annotated methods.
     */
    @Provides
    @Singleton
    fun providePushNotificationService(
        @NotificationsSdkRetrofit retrofit: Retrofit
    ): PushNotificationService = retrofit.create(PushNotificationService::class.java)

    @Provides
    @Singleton
    fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()
}
