package com.dorsafen.talrezo.parkingsdk

import android.content.Context
import androidx.room.Room
import com.dorsafen.talrezo.coresdk.application.core.CoreLookupManager
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.*
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.*
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.LocationDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.mapper.LocationEntityMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.*
import com.dorsafen.talrezo.coresdk.infrastructure.location.provider.LocationCatalogFileProvider
import com.dorsafen.talrezo.coresdk.infrastructure.location.provider.LocationCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.location.repository.LocationCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.*
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.provider.CoreLookupCatalogDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.provider.CoreLookupCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository.CoreLookupCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences.LocationVersionDataProvider
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.*
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.usecase.GetContractsUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.usecase.GetPaymentMethodsUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.fileupload.usecase.FileUploadUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.*
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.*
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider.AccountManagementRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.repository.AccountManagementRepository
import com.dorsafen.talrezo.coresdk.infrastructure.common.CoreNetworkThrowableMapper
import com.dorsafen.talrezo.coresdk.infrastructure.database.CoreDatabase
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.AccountManagementDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.*
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.mapper.ContractMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.provider.ContractCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.repository.ContractCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.fileupload.provider.FileUploadDataProvider
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.fileupload.repository.FileUploadRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper.*
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.provider.ServiceCatalogDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.provider.ServiceCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.repository.ServiceCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences.AccountCacheDateDataProvider
import com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences.UserTypeDataProvider
import retrofit2.create

/** The core SDK's service and contract managers that the parking SDK calls, wired as its modules join them. */
internal class CoreGraph(graph: ParkingGraph) {
    private val io = graph.io
    private val gson = graph.gson
    private val prefs = graph.context.getSharedPreferences("core", Context.MODE_PRIVATE)
    private val retrofit = graph.retrofit("convergence/")
    val database: CoreDatabase = Room.inMemoryDatabaseBuilder(graph.context, CoreDatabase::class.java)
        .addTypeConverter(FeatureConverter(gson)).addTypeConverter(LocationDetailsConverter(gson))
        .addTypeConverter(InformationItemConverter(gson)).addTypeConverter(AvailableProfileModelTypeConverter(gson))
        .addTypeConverter(AddressTypeConverter(gson)).addTypeConverter(ProfileSummaryTypeConverter(gson))
        .addTypeConverter(ServiceAdhesionTypeConverter(gson))
        .build()
    private val errors = CoreNetworkThrowableMapper(gson)

    private val usageRules = UsageRulesMapper(PaymentScheduleMapper(), ParkingRulesMapper(AuthorizedVehicleMapper()), ElectricRulesMapper())
    private val primaryDigitalService = PrimaryDigitalServiceMapper(PaymentMethodMapper(), RoamingDetailsMapper(ElectricRulesMapper()))
    private val primaryProfile = PrimaryProfileMapper(primaryDigitalService)
    private val secondaryProfile = SecondaryProfileMapper(ProfileSharedDigitalServiceMapper(usageRules))
    private val account = AccountMapper(primaryProfile, SecondaryProfilesMapper(secondaryProfile), ProfileSummaryMapper(DigitalServiceSummaryMapper()), ServiceAdhesionMapper())
    private val chosenPaymentMethod = ChosenPaymentMethodMapper(PaymentMethodRequestMapper())
    private val accountRepository = AccountManagementRepository(
        AccountCacheDateDataProvider(prefs),
        AccountManagementRemoteProvider(
            { retrofit.create() }, errors, account, primaryProfile, secondaryProfile,
            AccountUpdateRequestMapper(PrimaryProfilePatchRequestMapper()), PatchUpdateSecondaryProfileRequestMapper(),
            SecondaryAccountSummaryMapper(), AddUserRequestMapper(SharedServiceRequestMapper(usageRules), chosenPaymentMethod),
            UpdateUserRequestMapper(UserServiceUpdateRequestMapper(usageRules), chosenPaymentMethod),
            SecondaryAccountMapper(UserSharedDigitalServiceMapper(usageRules), PaymentMethodMapper()), ModalitiesSummaryMapper(),
            ModalitySubscriptionInfoDetailMapper(),
            ModalitySubscriptionInfoMapper(ModalityComplementaryServiceInfoMapper(), ModalitySubscriptionVehicleMapper()),
            ModalityMapper(ComplementaryServiceMapper(), primaryDigitalService, DetailedUsageRulesMapper(usageRules))
        ),
        AccountManagementDatabaseProvider(database.accountManagementDao(), account)
    )
    private val availableProfile = AvailableProfileMapper()
    private val serviceRepository = ServiceCatalogRepository(
        ServiceCatalogRemoteProvider({ retrofit.create() }, errors),
        ServiceCatalogDatabaseProvider(database.serviceCatalogDao(), DigitalServiceEntityMapper()),
        accountRepository, DigitalServicesDataMapper(DigitalServiceMapper(availableProfile)),
        ActivateServiceRequestMapper(chosenPaymentMethod, ServiceDetailsMapper()), ServiceUpdateRequestMapper(chosenPaymentMethod),
        availableProfile, UserTypeDataProvider(prefs), primaryDigitalService
    )
    val serviceManager = ServiceManager(
        UpdateAccountUseCase(accountRepository), UpdateSecondaryProfileByIdUseCase(accountRepository),
        GetPhoneNumbersUseCase(accountRepository), GetAccountSummaryUseCase(accountRepository, io),
        GetAccountProfilesSummaryUseCase(accountRepository, io), GetPrimaryProfileUseCase(accountRepository, io),
        GetSecondaryProfileUseCase(accountRepository, io), GetAvailableProfilesUseCase(serviceRepository, io),
        GetDigitalServicesUseCase(serviceRepository, io), GetModalitiesSummaryUseCase(accountRepository, io),
        GetModalityDetailByIdUseCase(accountRepository, io), GetModalitySubscriptionInfoByIdUseCase(accountRepository, io),
        GetModalitySubscriptionInfoUseCase(accountRepository, io), GetUserTypeUseCase(serviceRepository, io),
        GetSecondaryAccountsSummaryListUseCase(accountRepository), ValidatePaymentMethodForProfileUseCase(),
        ActivateComplementaryServiceUseCase(serviceRepository, io), DeactivateComplementaryServiceUseCase(serviceRepository, io),
        DeleteSecondaryProfileUseCase(accountRepository), ActivateDigitalServiceByIdUseCase(serviceRepository, io),
        UpdateDigitalServiceByIdUseCase(serviceRepository, io), ReactivateDigitalServiceByIdUseCase(serviceRepository, io),
        DeactivateDigitalServiceByIdUseCase(serviceRepository, io), ClearServiceCatalogDataUseCase(serviceRepository),
        ClearAccountManagementDataUseCase(accountRepository, io),
        FileUploadUseCase(FileUploadRepository(FileUploadDataProvider(retrofit.create(), errors)))
    )
    private val contractRepository = ContractCatalogRepository(
        ContractCatalogRemoteProvider({ retrofit.create() }, errors),
        com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.mapper.PaymentMethodMapper(), ContractMapper()
    )
    private val lookupRepository = CoreLookupCatalogRepository(
        prefs,
        CoreLookupCatalogRemoteProvider(
            errors, { retrofit.create() }, CategoryMapper(), ServiceTypeMapper(),
            ServiceTypeAdditionalInformationMapper(InformationItemMapper()), ModalityTypeMapper(), VehicleClassMapper()
        ),
        CoreLookupCatalogDatabaseProvider(
            database.serviceLookupCatalogDao(), CategoryMapper(), ServiceTypeMapper(), ModalityTypeMapper(), VehicleClassMapper(),
            ServiceTypeAdditionalInformationEntityMapper(InformationItemMapper())
        )
    )
    val lookupManager = CoreLookupManager(
        GetCategoriesUseCase(lookupRepository), GetServiceTypesUseCase(lookupRepository),
        GetServiceTypesInformationUseCase(lookupRepository), SearchServiceTypesInformationUseCase(lookupRepository),
        GetModalityTypesUseCase(lookupRepository), GetVehicleClassesUseCase(lookupRepository),
        ClearCoreLookupCatalogDataCase(lookupRepository)
    )
    private val locationMapper = LocationMapper(LocationDetailsMapper(AddressMapper(), SpeedRadarMapper()), AddressMapper())
    private val locationRepository = LocationCatalogRepository(
        LocationCatalogRemoteProvider(errors, retrofit.create(), LocationModelPageEntityMapper(locationMapper)),
        LocationDatabaseProvider(database.locationCatalogDao(), LocationEntityMapper()),
        LocationVersionDataProvider(prefs),
        LocationCatalogFileProvider(graph.context, "", "", gson),
        locationMapper
    )
    val locationsManager = LocationsManager(
        GetLocationUseCase(locationRepository), GetCachedLocationSummaryByIdUseCase(io, locationRepository),
        GetLocationsSummaryListUseCase(locationRepository), SearchLocationsUseCase(locationRepository),
        ClearLocationsDataUseCase(locationRepository)
    )
    val contractManager = ContractManager(
        GetContractsUseCase(contractRepository, io), GetPaymentMethodsUseCase(contractRepository, io),
        AddAdditiveUseCase(io, serviceRepository)
    )
}
