/*
 * Maps each domain repository interface to its infrastructure class through Dagger @Binds, so
 * callers depend only on the interfaces. A @Binds method creates nothing itself: Dagger builds the
 * concrete class through its @Inject constructor and hands that instance out as the interface. The
 * bindings declare no scope, so any reuse of an instance depends on how the concrete class is
 * scoped.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di

import com.dorsafen.talrezo.mapsdk.domain.data.repository.IMapDataRepository
import com.dorsafen.talrezo.mapsdk.domain.geocode.repository.IGeocodeRepository
import com.dorsafen.talrezo.mapsdk.domain.location.repository.ILocationRepository
import com.dorsafen.talrezo.mapsdk.domain.tilequery.repository.ITileQueryRepository
import com.dorsafen.talrezo.mapsdk.infrastructure.data.repository.MapDataRepository
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.repository.GeocodeRepository
import com.dorsafen.talrezo.mapsdk.infrastructure.location.repository.LocationRepository
import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.repository.TileQueryRepository

import dagger.Binds
import dagger.Module

@Module
internal abstract class RepositoryModule {
    @Binds
    abstract fun bindIGeocoderRepository(
        repository: GeocodeRepository,
    ): IGeocodeRepository

    @Binds
    abstract fun bindILocationRepository(
        repository: LocationRepository,
    ): ILocationRepository

    @Binds
    abstract fun bindITileQueryRepository(
        repository: TileQueryRepository,
    ): ITileQueryRepository

    /**
     * MapDataRepository needs only MapDataProvider, which in turn needs the MapBoxToken-qualified
     * String and a MapStyleModel binding from the graph.
     */
    @Binds
    abstract fun bindIMapDataRepository(
        repository: MapDataRepository,
    ): IMapDataRepository
}
