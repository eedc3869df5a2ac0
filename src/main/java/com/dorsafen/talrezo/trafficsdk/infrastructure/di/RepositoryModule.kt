/*
 * Binds each domain repository interface to its infrastructure implementation, so Dagger injects
 * the implementation wherever the interface is requested. The methods have no bodies: Dagger takes
 * the parameter type as the source, so each implementation class must itself be injectable.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.di

import com.dorsafen.talrezo.trafficsdk.domain.repository.alert.ITrafficAlertsRepository
import com.dorsafen.talrezo.trafficsdk.domain.repository.camera.ITrafficCameraRepository
import com.dorsafen.talrezo.trafficsdk.domain.repository.highway.IHighwaysRepository
import com.dorsafen.talrezo.trafficsdk.domain.repository.map.repository.IMapRepository
import com.dorsafen.talrezo.trafficsdk.infrastructure.repository.alert.TrafficAlertsRepository
import com.dorsafen.talrezo.trafficsdk.infrastructure.repository.camera.TrafficCameraRepository
import com.dorsafen.talrezo.trafficsdk.infrastructure.repository.highway.HighwaysRepository
import com.dorsafen.talrezo.trafficsdk.infrastructure.repository.mapboxfeatures.MapRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class RepositoryModule {

    /**
     * No scope is declared on these bindings, so any reuse of instances depends on how each
     * implementation class is scoped.
     */
    @Binds
    abstract fun provideITrafficCameraRepository(
        repository: TrafficCameraRepository,
    ): ITrafficCameraRepository

    @Binds
    abstract fun provideITrafficAlertsRepository(
        repository: TrafficAlertsRepository,
    ): ITrafficAlertsRepository

    @Binds
    abstract fun provideIHighwayRepository(
        repository: HighwaysRepository,
    ): IHighwaysRepository

    @Binds
    abstract fun provideIMapboxFeaturesRepository(
        repository: MapRepository,
    ): IMapRepository
}
