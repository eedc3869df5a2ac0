/*
 * Maps each domain repository interface to its infrastructure implementation, so a class that asks
 * for an interface receives the concrete class. @Binds methods have no body. Dagger obtains the
 * parameter object itself, for example through an @Inject constructor, and only exposes it under
 * the return type. No scope is declared here, so whether a repository is shared is decided by its
 * implementation class. The module is abstract because Dagger allows @Binds only on abstract
 * methods. It holds fifteen bindings, one per interface. Binding the same interface twice would
 * fail at compile time as a duplicate binding.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.di

import com.dorsafen.talrezo.parkingsdk.domain.account.repository.IAccountRepository
import com.dorsafen.talrezo.parkingsdk.domain.alarm.repository.IAlarmRepository
import com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.repository.IContractCatalogRepository
import com.dorsafen.talrezo.parkingsdk.domain.geocode.repository.IGeocodeRepository
import com.dorsafen.talrezo.parkingsdk.domain.location.repository.IAndroidLocationRepository
import com.dorsafen.talrezo.parkingsdk.domain.lookupcatalog.repository.ILookupCatalogRepository
import com.dorsafen.talrezo.parkingsdk.domain.map.repository.IMapRepository
import com.dorsafen.talrezo.parkingsdk.domain.notification.repository.INotificationsRepository
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionHistoryRepository
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.repository.IServicesCatalogRepository
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.repository.IStreetParkingRepository
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.repository.IVehiclesRepository
import com.dorsafen.talrezo.parkingsdk.domain.walkthrough.repository.IWalkthroughRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.account.repository.AccountRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.alarm.repository.AlarmRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.contractcatalog.repository.ContractCatalogRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.geocode.repository.GeocodeRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.location.repository.AndroidLocationRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.lookupcatalog.repository.LookupCatalogRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.map.repository.MapRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.notification.repository.NotificationsRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.repository.ParkingHelperRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.repository.ParkingTransactionHistoryRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.repository.ParkingTransactionRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.servicecatalog.repository.ServicesCatalogRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.repository.StreetParkingRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.repository.VehiclesRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.walkthrough.repository.WalkthroughRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    /**
     * Marked internal, so only code in the same Kotlin module can reference this method. Dagger's
     * generated code there can still use the binding.
     */
    @Binds
    internal abstract fun bindParkingTransactionHistoryRepository(
        repository: ParkingTransactionHistoryRepository,
    ): IParkingTransactionHistoryRepository

    @Binds
    abstract fun bindParkingTransactionRepository(
        repository: ParkingTransactionRepository,
    ): IParkingTransactionRepository


    /**
     * The parameter type must be a subtype of the return type, and Dagger checks this at compile
     * time.
     */
    @Binds
    internal abstract fun bindWalkthroughRepository(
        repository: WalkthroughRepository,
    ): IWalkthroughRepository

    /**
     * The binding is keyed by the return and parameter types, not by the method name, so renaming
     * the method changes nothing for injectors.
     */
    @Binds
    abstract fun bindStreetParkRepository(
        repository: StreetParkingRepository,
    ): IStreetParkingRepository

    /**
     * Internal like the history binding, and it follows the same visibility rule.
     */
    @Binds
    internal abstract fun bindVehicleRepository(
        repository: VehiclesRepository,
    ): IVehiclesRepository

    /**
     * Public binding, so the method stays visible outside this Kotlin module.
     */
    @Binds
    abstract fun bindIParkingHelperRepository(
        repository: ParkingHelperRepository,
    ): IParkingHelperRepository

    /**
     * The method name mentions different words than the types it binds. Injection still resolves
     * IMapRepository to MapRepository purely by type.
     */
    @Binds
    internal abstract fun bindMapboxFeaturesRepository(
        repository: MapRepository,
    ): IMapRepository

    /**
     * Internal binding for the alarm repository interface.
     */
    @Binds
    internal abstract fun bindAlarmRepository(
        repository: AlarmRepository,
    ): IAlarmRepository

    /**
     * Public binding for the location repository interface.
     */
    @Binds
    abstract fun bindAndroidLocationRepository(
        repository: AndroidLocationRepository
    ) : IAndroidLocationRepository

    /**
     * The one-line form declares the same kind of binding as the multi-line ones above.
     */
    @Binds
    internal abstract fun bindNotificationsRepository(repository: NotificationsRepository): INotificationsRepository

    /**
     * Internal binding for the contract catalog repository interface.
     */
    @Binds
    internal abstract fun bindContractCatalogRepository(repository: ContractCatalogRepository): IContractCatalogRepository

    /**
     * Public binding for the account repository interface.
     */
    @Binds
    abstract fun bindAccountRepository(repository: AccountRepository): IAccountRepository

    /**
     * Public binding for the lookup catalog repository interface.
     */
    @Binds
    abstract fun bindLookupCatalogRepository(repository: LookupCatalogRepository): ILookupCatalogRepository

    /**
     * Internal binding for the services catalog repository interface.
     */
    @Binds
    internal abstract fun bindServicesCatalogRepository(repository: ServicesCatalogRepository): IServicesCatalogRepository

    /**
     * Public binding for the geocode repository interface, the last of the fifteen.
     */
    @Binds
    abstract fun bindGeocodeRepository(repository: GeocodeRepository): IGeocodeRepository
}
