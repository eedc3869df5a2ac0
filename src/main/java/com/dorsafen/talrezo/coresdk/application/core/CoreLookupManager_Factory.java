/*
 * Supplies CoreLookupManager objects to Dagger from seven use-case providers. They cover
 * categories, service types, service type information and its search, modality types, vehicle
 * classes, and clearing the lookup catalog data. The constructor and create only store the
 * providers, and nothing is resolved until get(). get() asks each provider once, in field order,
 * and passes the results to newInstance. newInstance is the single place that calls the
 * CoreLookupManager constructor, so callers that already hold the use cases can skip the providers
 * entirely.
 */
package com.dorsafen.talrezo.coresdk.application.core;

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.ClearCoreLookupCatalogDataCase;
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetCategoriesUseCase;
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetModalityTypesUseCase;
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetServiceTypesInformationUseCase;
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetServiceTypesUseCase;
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetVehicleClassesUseCase;
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.SearchServiceTypesInformationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoreLookupManager_Factory implements Factory<CoreLookupManager> {
  /**
   * Each provider field is final and set once in the constructor, so a factory resolves from the
   * same seven providers for its whole life.
   */
  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider;

  private final Provider<GetServiceTypesInformationUseCase> getServiceTypesInformationUseCaseProvider;

  private final Provider<SearchServiceTypesInformationUseCase> searchServiceTypesInformationUseCaseProvider;

  private final Provider<GetModalityTypesUseCase> getModalityTypesUseCaseProvider;

  private final Provider<GetVehicleClassesUseCase> getVehicleClassesUseCaseProvider;

  private final Provider<ClearCoreLookupCatalogDataCase> clearCoreLookupCatalogDataCaseProvider;

  /**
   * The parameter order matches the field order and the order newInstance expects. Because all
   * seven types differ, a swapped argument fails to compile instead of wiring the wrong use case.
   */
  public CoreLookupManager_Factory(Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider,
      Provider<GetServiceTypesInformationUseCase> getServiceTypesInformationUseCaseProvider,
      Provider<SearchServiceTypesInformationUseCase> searchServiceTypesInformationUseCaseProvider,
      Provider<GetModalityTypesUseCase> getModalityTypesUseCaseProvider,
      Provider<GetVehicleClassesUseCase> getVehicleClassesUseCaseProvider,
      Provider<ClearCoreLookupCatalogDataCase> clearCoreLookupCatalogDataCaseProvider) {
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.getServiceTypesUseCaseProvider = getServiceTypesUseCaseProvider;
    this.getServiceTypesInformationUseCaseProvider = getServiceTypesInformationUseCaseProvider;
    this.searchServiceTypesInformationUseCaseProvider = searchServiceTypesInformationUseCaseProvider;
    this.getModalityTypesUseCaseProvider = getModalityTypesUseCaseProvider;
    this.getVehicleClassesUseCaseProvider = getVehicleClassesUseCaseProvider;
    this.clearCoreLookupCatalogDataCaseProvider = clearCoreLookupCatalogDataCaseProvider;
  }

  @Override
  public CoreLookupManager get() {
    // Every call constructs a new CoreLookupManager. Whether the seven use cases are shared
    // between calls depends on how each provider is scoped, not on this factory. The providers are
    // called left to right, so a failure in, for example, the fourth provider means the last three
    // are never asked.
    return newInstance(getCategoriesUseCaseProvider.get(), getServiceTypesUseCaseProvider.get(), getServiceTypesInformationUseCaseProvider.get(), searchServiceTypesInformationUseCaseProvider.get(), getModalityTypesUseCaseProvider.get(), getVehicleClassesUseCaseProvider.get(), clearCoreLookupCatalogDataCaseProvider.get());
  }

  /**
   * Returns a new factory over the given providers, adding nothing to the constructor and checking
   * none of its arguments.
   */
  public static CoreLookupManager_Factory create(
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetServiceTypesUseCase> getServiceTypesUseCaseProvider,
      Provider<GetServiceTypesInformationUseCase> getServiceTypesInformationUseCaseProvider,
      Provider<SearchServiceTypesInformationUseCase> searchServiceTypesInformationUseCaseProvider,
      Provider<GetModalityTypesUseCase> getModalityTypesUseCaseProvider,
      Provider<GetVehicleClassesUseCase> getVehicleClassesUseCaseProvider,
      Provider<ClearCoreLookupCatalogDataCase> clearCoreLookupCatalogDataCaseProvider) {
    return new CoreLookupManager_Factory(getCategoriesUseCaseProvider, getServiceTypesUseCaseProvider, getServiceTypesInformationUseCaseProvider, searchServiceTypesInformationUseCaseProvider, getModalityTypesUseCaseProvider, getVehicleClassesUseCaseProvider, clearCoreLookupCatalogDataCaseProvider);
  }

  /**
   * Takes resolved instances instead of providers, so a CoreLookupManager can be built without any
   * Provider involved. The argument order must match the CoreLookupManager constructor.
   */
  public static CoreLookupManager newInstance(GetCategoriesUseCase getCategoriesUseCase,
      GetServiceTypesUseCase getServiceTypesUseCase,
      GetServiceTypesInformationUseCase getServiceTypesInformationUseCase,
      SearchServiceTypesInformationUseCase searchServiceTypesInformationUseCase,
      GetModalityTypesUseCase getModalityTypesUseCase,
      GetVehicleClassesUseCase getVehicleClassesUseCase,
      ClearCoreLookupCatalogDataCase clearCoreLookupCatalogDataCase) {
    return new CoreLookupManager(getCategoriesUseCase, getServiceTypesUseCase, getServiceTypesInformationUseCase, searchServiceTypesInformationUseCase, getModalityTypesUseCase, getVehicleClassesUseCase, clearCoreLookupCatalogDataCase);
  }
}
