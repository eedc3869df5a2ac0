/*
 * Maps each domain repository interface to the infrastructure class that implements it, so code
 * that asks for an interface receives the concrete repository. The class is abstract because
 * @Binds methods have no bodies: Dagger aliases each return type to the parameter's binding. None
 * of these methods carries a scope, so whether an instance is shared depends on the scope declared
 * on each implementation class.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di

import com.dorsafen.talrezo.multiservices.domain.accessmanagement.repository.IAccessManagementRepository
import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import com.dorsafen.talrezo.multiservices.domain.application.repository.IApplicationRepository
import com.dorsafen.talrezo.multiservices.domain.authentication.repository.IAuthenticationRepository
import com.dorsafen.talrezo.multiservices.domain.balances.repository.IBalanceRepository
import com.dorsafen.talrezo.multiservices.domain.banners.repository.IBannersRepository
import com.dorsafen.talrezo.multiservices.domain.benefits.repository.IBenefitsRepository
import com.dorsafen.talrezo.multiservices.domain.benefits.repository.IDeprecatedBenefitsRepository
import com.dorsafen.talrezo.multiservices.domain.centralmessages.repository.ICentralMessagesRepository
import com.dorsafen.talrezo.multiservices.domain.consent.repository.IAdConsentRepository
import com.dorsafen.talrezo.multiservices.domain.consumption.repository.IConsumptionRepository
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.repository.IContractCatalogRepository
import com.dorsafen.talrezo.multiservices.domain.cooltra.repository.ICooltraRepository
import com.dorsafen.talrezo.multiservices.domain.customersupport.repository.ICustomerSupportRepository
import com.dorsafen.talrezo.multiservices.domain.echarging.repository.IEChargingRepository
import com.dorsafen.talrezo.multiservices.domain.highway.repository.IHighwaysRepository
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.repository.ILookupCatalogRepository
import com.dorsafen.talrezo.multiservices.domain.mapbox.repository.IMapRepository
import com.dorsafen.talrezo.multiservices.domain.mapfilters.repository.IMapFiltersRepository
import com.dorsafen.talrezo.multiservices.domain.notifications.repository.INotificationsRepository
import com.dorsafen.talrezo.multiservices.domain.parking.repository.IParkingRepository
import com.dorsafen.talrezo.multiservices.domain.permission.repository.IPermissionRepository
import com.dorsafen.talrezo.multiservices.domain.quickaccess.repository.IQuickAccessRepository
import com.dorsafen.talrezo.multiservices.domain.resources.repository.IResourcesRepository
import com.dorsafen.talrezo.multiservices.domain.routecalculator.repository.IRouteCalculatorRepository
import com.dorsafen.talrezo.multiservices.domain.security.IDeviceRootedRepository
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.repository.IServiceManagementRepository
import com.dorsafen.talrezo.multiservices.domain.versioning.repository.IVersioningRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.AuthenticationRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.BalanceRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.CustomSupportRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.DeviceRootedRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.EChargingRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.MapFiltersRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.MapRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.ParkingRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.QuickAccessRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.VersioningRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.accessmanagement.AccessManagementRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.account.AccountRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.application.ApplicationRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.banners.BannersRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.benefits.BenefitsRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.benefits.DeprecatedBenefitsRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.centralmessages.CentralMessagesRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.consent.AdConsentRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.consumption.ConsumptionRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.contractcatalog.repository.ContractCatalogRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.cooltra.CooltraRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.highway.HighwaysRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.lookupcatalog.LookupCatalogRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.notifications.NotificationsRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.permission.PermissionRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.resources.ResourcesRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.routecalculator.RouteCalculatorRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.servicemanagement.ServiceManagementRepository

import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @Binds
    abstract fun bindIAuthenticationRepository(
        repository: AuthenticationRepository
    ): IAuthenticationRepository

    /**
     * Any constructor that asks for IBalanceRepository receives the BalanceRepository binding;
     * switching implementations means changing only this parameter type.
     */
    @Binds
    abstract fun bindIBalanceRepository(
        repository: BalanceRepository
    ): IBalanceRepository

    /**
     * Nothing here sets the lifetime of the e-charging repository; that comes from the
     * EChargingRepository binding itself.
     */
    @Binds
    abstract fun bindIEChargingRepository(
        repository: EChargingRepository
    ): IEChargingRepository

    /**
     * Consumers see only IAdConsentRepository, so the constructor of AdConsentRepository can
     * change as long as the class stays injectable.
     */
    @Binds
    abstract fun bindIAdConsentRepository(
        repository: AdConsentRepository
    ): IAdConsentRepository

    @Binds
    abstract fun bindIParkingRepository(
        repository: ParkingRepository
    ): IParkingRepository

    @Binds
    abstract fun bindIRouteCalculatorRepository(
        repository: RouteCalculatorRepository
    ): IRouteCalculatorRepository

    /**
     * The method name says Mapbox, but the key is IMapRepository from the return type, so renaming
     * the method affects no injection site.
     */
    @Binds
    abstract fun bindIMapboxFeaturesRepository(
        repository: MapRepository
    ): IMapRepository

    /**
     * HighwaysRepository must implement IHighwaysRepository for this signature to compile.
     */
    @Binds
    abstract fun bindIHighwaysRepository(
        repository: HighwaysRepository
    ): IHighwaysRepository

    /**
     * Removing this line leaves every IAccountRepository request unbound and fails the build.
     */
    @Binds
    abstract fun bindIAccountRepository(
        repository: AccountRepository
    ): IAccountRepository

    /**
     * IResourcesRepository is a separate type from the IFirebaseResourcesApi that AppModule
     * provides, so Dagger never confuses the two.
     */
    @Binds
    abstract fun bindIResourcesRepository(
        repository: ResourcesRepository
    ): IResourcesRepository

    @Binds
    abstract fun bindIPermissionRepository(
        repository: PermissionRepository
    ): IPermissionRepository

    /**
     * The interface says CustomerSupport and the class says CustomSupport; the binding holds
     * because only the declared types are matched.
     */
    @Binds
    abstract fun bindICustomSupportRepository(
        repository: CustomSupportRepository
    ): ICustomerSupportRepository

    /**
     * This module creates no instance itself; VersioningRepository is built when something
     * requests the interface.
     */
    @Binds
    abstract fun bindIVersioningRepository(
        repository: VersioningRepository
    ): IVersioningRepository

    @Binds
    abstract fun bindIApplicationRepository(
        repository: ApplicationRepository
    ): IApplicationRepository

    /**
     * The Room QuickAccessDao for the same feature is provided separately by DatabaseModule.
     */
    @Binds
    abstract fun bindIQuickAccessRepository(
        repository: QuickAccessRepository
    ): IQuickAccessRepository

    /**
     * BannersDao and its Gson-backed type converter are built separately in DatabaseModule.
     */
    @Binds
    abstract fun bindIBannersRepository(
        repository: BannersRepository
    ): IBannersRepository

    /**
     * The RootBeer checker is a separate singleton supplied by AppModule.
     */
    @Binds
    abstract fun bindIDeviceRootedRepository(
        repository: DeviceRootedRepository
    ): IDeviceRootedRepository

    @Binds
    abstract fun bindIAccessManagementRepository(
        repository: AccessManagementRepository
    ): IAccessManagementRepository

    /**
     * The method name says DigitalServices, yet the key is IServiceManagementRepository, matched
     * to ServiceManagementRepository.
     */
    @Binds
    abstract fun bindIDigitalServicesRepository(
        repository: ServiceManagementRepository
    ): IServiceManagementRepository

    @Binds
    abstract fun bindINotificationsRepository(
        repository: NotificationsRepository
    ): INotificationsRepository

    /**
     * Kept apart from the IMapRepository binding above; the two are different keys.
     */
    @Binds
    abstract fun bindIMapFiltersRepository(
        repository: MapFiltersRepository
    ): IMapFiltersRepository

    @Binds
    abstract fun bindILookupCatalogRepository(
        repository: LookupCatalogRepository
    ): ILookupCatalogRepository

    @Binds
    abstract fun bindIContractCatalogRepository(
        repository: ContractCatalogRepository
    ): IContractCatalogRepository

    @Binds
    abstract fun bindIConsumptionRepository(
        repository: ConsumptionRepository
    ): IConsumptionRepository

    /**
     * Benefits and deprecated benefits are two separate interfaces with their own implementations,
     * so both can be injected side by side.
     */
    @Binds
    abstract fun bindIBenefitsRepository(
        repository: BenefitsRepository
    ): IBenefitsRepository

    /**
     * Removing this binding breaks only consumers of IDeprecatedBenefitsRepository;
     * IBenefitsRepository above stays bound.
     */
    @Binds
    abstract fun bindIDeprecatedBenefitsRepository(
        repository: DeprecatedBenefitsRepository
    ): IDeprecatedBenefitsRepository

    @Binds
    abstract fun bindICentralMessagesRepository(
        repository: CentralMessagesRepository
    ): ICentralMessagesRepository

    @Binds
    abstract fun bindICooltraRepository(
        repository: CooltraRepository
    ): ICooltraRepository
}
