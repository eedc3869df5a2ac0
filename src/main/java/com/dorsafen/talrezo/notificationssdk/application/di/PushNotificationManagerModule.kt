/*
 * Dagger module that provides one PushNotificationsManager built from the application context and
 * marked with the NotificationsManager qualifier. Injection points must carry that qualifier to
 * receive it, and @Singleton keeps one instance per component.
 */
package com.dorsafen.talrezo.notificationssdk.application.di

import com.dorsafen.talrezo.notificationssdk.application.di.NotificationsManager
import android.content.Context
import com.dorsafen.commons.core.presentation.PushNotificationsManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
internal object PushNotificationManagerModule {

    @Provides
    @Singleton
    @NotificationsManager
    fun providePushNotificationsManager(
        @ApplicationContext context: Context
    ): PushNotificationsManager = PushNotificationsManager(context)

}
