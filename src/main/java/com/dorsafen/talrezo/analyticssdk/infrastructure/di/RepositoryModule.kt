/*
 * Tells Hilt which infrastructure class to supply wherever one of three domain repository
 * interfaces is requested, so domain code depends only on the interfaces. Hilt generates the
 * bodies of these abstract methods, and each concrete class must itself be constructible by Hilt.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.di

import com.dorsafen.talrezo.analyticssdk.domain.firebase.repository.IEventRepository
import com.dorsafen.talrezo.analyticssdk.domain.firebase.repository.IGoogleAnalyticsSetupRepository
import com.dorsafen.talrezo.analyticssdk.domain.singular.repository.ISingularConfigurationRepository
import com.dorsafen.talrezo.analyticssdk.infrastructure.repository.EventRepository
import com.dorsafen.talrezo.analyticssdk.infrastructure.repository.GoogleAnalyticsSetupRepository
import com.dorsafen.talrezo.analyticssdk.infrastructure.repository.SingularConfigurationRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryModule {

    /**
     * Requests for IGoogleAnalyticsSetupRepository receive GoogleAnalyticsSetupRepository.
     */
    @Binds
    abstract fun bindIGoogleAnalyticsSetupRepository(
        repository: GoogleAnalyticsSetupRepository
    ): IGoogleAnalyticsSetupRepository

    /**
     * Requests for IEventRepository receive EventRepository.
     */
    @Binds
    abstract fun bindIEventRepository(
        repository: EventRepository
    ): IEventRepository

    /**
     * Requests for ISingularConfigurationRepository receive SingularConfigurationRepository.
     */
    @Binds
    abstract fun bindISingularConfigurationRepository(
        repository: SingularConfigurationRepository
    ): ISingularConfigurationRepository
}
