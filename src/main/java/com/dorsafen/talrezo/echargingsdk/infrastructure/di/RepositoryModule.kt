/*
 * Dagger module that binds each repository interface of the e-charging SDK to its concrete
 * implementation, so use cases and other classes depend only on the interfaces. The @Binds methods
 * have no bodies. Wherever an interface is requested, Dagger builds the implementation through its
 * own injectable constructor. Each interface may be bound only once per component. Any scoping
 * comes from the implementation classes, not from this module, because none of these methods
 * carries a scope annotation.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.di

import com.dorsafen.talrezo.echargingsdk.domain.account.repository.IAccountRepository
import com.dorsafen.talrezo.echargingsdk.domain.core.repository.ICoreSDKRepository
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IChargingStationRepository
import com.dorsafen.talrezo.echargingsdk.domain.map.repository.IMapRepository
import com.dorsafen.talrezo.echargingsdk.domain.preferences.repository.IElectricPreferencesRepository
import com.dorsafen.talrezo.echargingsdk.domain.resources.repository.IResourcesRepository
import com.dorsafen.talrezo.echargingsdk.domain.service.repository.IServicesRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.repository.account.AccountRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.repository.core.CoreSDKRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.repository.energy.ResourcesRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.repository.linkbeyond.ActiveChargingServiceRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.repository.linkbeyond.ChargingStationRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.repository.map.MapRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.repository.preferences.ElectricPreferencesRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.repository.service.ServicesRepository

import dagger.Binds
import dagger.Module

@Module
internal abstract class RepositoryModule {

    @Binds
    abstract fun bindCoreSDKRepository(repository: CoreSDKRepository): ICoreSDKRepository

    @Binds
    abstract fun bindIAccountRepository(repository: AccountRepository): IAccountRepository

    /**
     * ResourcesRepository comes from the energy package, and this binding is the repository that
     * GetEstimatedPriceDelayUseCase receives.
     */
    @Binds
    abstract fun bindIEnergyRepository(repository: ResourcesRepository): IResourcesRepository

    /**
     * Supplies ServicesRepository to ReactivateDigitalServiceUseCase, which injects
     * IServicesRepository.
     */
    @Binds
    abstract fun bindIServiceRepository(repository: ServicesRepository): IServicesRepository

    @Binds
    abstract fun bindMapboxFeaturesRepository(
        mapboxFeaturesRepository: MapRepository
    ): IMapRepository

    @Binds
    abstract fun bindElectricPreferencesRepository(
        electricPreferencesRepository: ElectricPreferencesRepository
    ): IElectricPreferencesRepository

    @Binds
    abstract fun bindChargingStationRepository(
        chargingStationRepository: ChargingStationRepository
    ): IChargingStationRepository

    @Binds
    abstract fun bindActiveChargingServiceRepository(
        activeChargingServiceRepository: ActiveChargingServiceRepository
    ): IActiveChargingServiceRepository

}
