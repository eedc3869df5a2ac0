/*
 * Dagger module that binds each domain repository interface to its infrastructure implementation.
 * Code that asks for an interface, such as the SSE use cases asking for
 * ISseNotificationRepository, receives the concrete class. @Binds methods stay abstract and have
 * no bodies. Dagger builds each implementation through that class's own injectable constructor,
 * and any scope comes from that class.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.di

import com.dorsafen.talrezo.notificationssdk.domain.configuration.repository.INotificationsSdkConfigurationRepository
import com.dorsafen.talrezo.notificationssdk.domain.push.repository.IPushNotificationRepository
import com.dorsafen.talrezo.notificationssdk.domain.setup.repository.INotificationsSdkSetupRepository
import com.dorsafen.talrezo.notificationssdk.domain.sfmc.repository.ISfmcRepository
import com.dorsafen.talrezo.notificationssdk.domain.sse.repository.ISseNotificationRepository
import com.dorsafen.talrezo.notificationssdk.infrastructure.repository.NotificationSdkSetupRepository
import com.dorsafen.talrezo.notificationssdk.infrastructure.repository.NotificationsSdkConfigurationRepository
import com.dorsafen.talrezo.notificationssdk.infrastructure.repository.PushNotificationRepository
import com.dorsafen.talrezo.notificationssdk.infrastructure.repository.SfmcRepository
import com.dorsafen.talrezo.notificationssdk.infrastructure.repository.SseNotificationRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @Binds
    abstract fun  bindINotificationsSdkSetupRepository(
        repository: NotificationSdkSetupRepository
    ): INotificationsSdkSetupRepository

    /**
     * All three SSE use cases get SseNotificationRepository through this binding.
     */
    @Binds
    abstract fun bindISseNotificationRepository(
        repository: SseNotificationRepository
    ): ISseNotificationRepository

    @Binds
    abstract fun bindIPushNotificationRepository(
        repository: PushNotificationRepository
    ): IPushNotificationRepository

    @Binds
    abstract fun bindINotificationsSdkConfigurationRepository(
        repository: NotificationsSdkConfigurationRepository
    ): INotificationsSdkConfigurationRepository

    @Binds
    abstract fun bindISfmcRepository(
        repository: SfmcRepository
    ): ISfmcRepository
}
