/*
 * Dagger module that maps each repository interface of this SDK to its implementation class, so
 * code that injects the interface receives that class. The seven methods are abstract @Binds
 * declarations with no bodies. For each one, Dagger must be able to build the parameter type
 * itself, for example through an @Inject constructor. No scope annotation appears on these
 * bindings, so whether a repository is shared or recreated depends only on what its implementation
 * class declares. Adding a repository means adding one such method with the implementation as
 * parameter and the interface as return type.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.di

import com.dorsafen.talrezo.cooltrasdk.domain.configuration.repository.ICooltraSdkConfigurationRepository
import com.dorsafen.talrezo.cooltrasdk.domain.link.repository.IActiveScooterServiceRepository
import com.dorsafen.talrezo.cooltrasdk.domain.link.repository.IScooterHistoryRepository
import com.dorsafen.talrezo.cooltrasdk.domain.location.repository.IAndroidLocationRepository
import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository
import com.dorsafen.talrezo.cooltrasdk.domain.preference.repository.ICooltraPreferencesRepository
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.location.repository.AndroidLocationRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.preference.repository.CooltraPreferencesRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.repository.ActiveScooterServiceRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.repository.CooltraSdkConfigurationRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.repository.CoreRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.repository.MapRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.repository.ScooterHistoryRepository
import dagger.Binds
import dagger.Module

@Module
internal interface RepositoryModule {
    @Binds
    fun provideCoreRepository(coreRepository: CoreRepository): ICoreRepository

    @Binds
    fun provideScooterHistoryRepository(
        repository: ScooterHistoryRepository
    ): IScooterHistoryRepository

    @Binds
    fun provideActiveScooterServiceRepository(
        repository: ActiveScooterServiceRepository
    ): IActiveScooterServiceRepository

    @Binds
    fun provideCooltraSdkConfigurationRepository(
        cooltraSdkConfigurationRepository: CooltraSdkConfigurationRepository
    ): ICooltraSdkConfigurationRepository

    @Binds
    fun provideCooltraPreferencesRepository(
        repository: CooltraPreferencesRepository
    ): ICooltraPreferencesRepository

    /**
     * If this binding is removed, every class that injects IAndroidLocationRepository fails at
     * compile time with a missing binding.
     */
    @Binds
    fun provideAndroidLocationRepository(repository: AndroidLocationRepository): IAndroidLocationRepository

    @Binds
    fun provideMapRepository(mapRepository: MapRepository): IMapRepository
}
