/*
 * Builds ServiceManager objects from 26 use-case providers covering account and profile
 * management, the service catalog and file upload. The constructor and create only store the
 * providers, and no provider is called at that point. Each call to get asks every provider for one
 * value, in a fixed order, and hands the 26 results to newInstance, which calls the ServiceManager
 * constructor. The same argument order is repeated in the fields, the constructor, create, get and
 * newInstance, so a dependency added or removed in ServiceManager has to be changed in all five
 * places.
 */
package com.dorsafen.talrezo.coresdk.application.servicemanagement;

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.ClearAccountManagementDataUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.DeleteSecondaryProfileUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetAccountProfilesSummaryUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetAccountSummaryUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetModalitiesSummaryUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetModalityDetailByIdUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetModalitySubscriptionInfoByIdUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetModalitySubscriptionInfoUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetPhoneNumbersUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetPrimaryProfileUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetSecondaryAccountsSummaryListUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetSecondaryProfileUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.UpdateAccountUseCase;
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.UpdateSecondaryProfileByIdUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.fileupload.usecase.FileUploadUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.ActivateComplementaryServiceUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.ActivateDigitalServiceByIdUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.ClearServiceCatalogDataUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.DeactivateComplementaryServiceUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.DeactivateDigitalServiceByIdUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.GetAvailableProfilesUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.GetDigitalServicesUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.GetUserTypeUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.ReactivateDigitalServiceByIdUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.UpdateDigitalServiceByIdUseCase;
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.ValidatePaymentMethodForProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds no ServiceManager of its own. Its only state is the final provider references, so one
 * factory can be asked for ServiceManager objects any number of times, and each get call builds a
 * new one.
 */
public final class ServiceManager_Factory implements Factory<ServiceManager> {
  /**
   * Each field holds the provider for one ServiceManager constructor argument. The fields follow
   * that constructor's parameter order, not the package of the use case. Account-management and
   * service-catalog types are interleaved below, so a new dependency should go where
   * ServiceManager expects it, not next to its package neighbours.
   */
  private final Provider<UpdateAccountUseCase> updateAccountUseCaseProvider;

  private final Provider<UpdateSecondaryProfileByIdUseCase> updateSecondaryProfileByIdUseCaseProvider;

  private final Provider<GetPhoneNumbersUseCase> getPhoneNumbersUseCaseProvider;

  private final Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider;

  private final Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider;

  private final Provider<GetPrimaryProfileUseCase> getPrimaryProfileUseCaseProvider;

  private final Provider<GetSecondaryProfileUseCase> getSecondaryProfileUseCaseProvider;

  /**
   * A service-catalog use case sits between account-management ones here because the
   * ServiceManager parameter list puts it in this position.
   */
  private final Provider<GetAvailableProfilesUseCase> getAvailableProfilesUseCaseProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetModalitiesSummaryUseCase> getModalitiesSummaryUseCaseProvider;

  private final Provider<GetModalityDetailByIdUseCase> getModalityDetailByIdUseCaseProvider;

  private final Provider<GetModalitySubscriptionInfoByIdUseCase> getModalitySubscriptionInfoByIdUseCaseProvider;

  private final Provider<GetModalitySubscriptionInfoUseCase> getModalitySubscriptionInfoUseCaseProvider;

  private final Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider;

  private final Provider<GetSecondaryAccountsSummaryListUseCase> getSecondaryAccountsSummaryListUseCaseProvider;

  private final Provider<ValidatePaymentMethodForProfileUseCase> validatePaymentMethodForProfileUseCaseProvider;

  private final Provider<ActivateComplementaryServiceUseCase> activateComplementaryServiceUseCaseProvider;

  private final Provider<DeactivateComplementaryServiceUseCase> deactivateComplementaryServiceUseCaseProvider;

  private final Provider<DeleteSecondaryProfileUseCase> deleteSecondaryProfileUseCaseProvider;

  private final Provider<ActivateDigitalServiceByIdUseCase> activateDigitalServiceByIdUseCaseProvider;

  private final Provider<UpdateDigitalServiceByIdUseCase> updateDigitalServiceByIdUseCaseProvider;

  private final Provider<ReactivateDigitalServiceByIdUseCase> reactivateDigitalServiceByIdUseCaseProvider;

  private final Provider<DeactivateDigitalServiceByIdUseCase> deactivateDigitalServiceByIdUseCaseProvider;

  /**
   * This clear-data provider and the one below are resolved like every other dependency, on each
   * get call. A new ServiceManager therefore receives whatever these providers yield at that
   * moment.
   */
  private final Provider<ClearServiceCatalogDataUseCase> clearServiceCatalogDataUseCaseProvider;

  private final Provider<ClearAccountManagementDataUseCase> clearAccountManagementDataUseCaseProvider;

  /**
   * Last provider, matching the last ServiceManager parameter. It comes from a third package,
   * separate from the account and catalog use cases.
   */
  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  /**
   * Stores the providers without calling them and without null checks. A null argument is accepted
   * here and only fails later, with a NullPointerException, when get dereferences it. All 26
   * parameter types are distinct, so passing providers in the wrong order fails to compile rather
   * than wiring a wrong dependency.
   */
  public ServiceManager_Factory(Provider<UpdateAccountUseCase> updateAccountUseCaseProvider,
      Provider<UpdateSecondaryProfileByIdUseCase> updateSecondaryProfileByIdUseCaseProvider,
      Provider<GetPhoneNumbersUseCase> getPhoneNumbersUseCaseProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider,
      Provider<GetPrimaryProfileUseCase> getPrimaryProfileUseCaseProvider,
      Provider<GetSecondaryProfileUseCase> getSecondaryProfileUseCaseProvider,
      Provider<GetAvailableProfilesUseCase> getAvailableProfilesUseCaseProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetModalitiesSummaryUseCase> getModalitiesSummaryUseCaseProvider,
      Provider<GetModalityDetailByIdUseCase> getModalityDetailByIdUseCaseProvider,
      Provider<GetModalitySubscriptionInfoByIdUseCase> getModalitySubscriptionInfoByIdUseCaseProvider,
      Provider<GetModalitySubscriptionInfoUseCase> getModalitySubscriptionInfoUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<GetSecondaryAccountsSummaryListUseCase> getSecondaryAccountsSummaryListUseCaseProvider,
      Provider<ValidatePaymentMethodForProfileUseCase> validatePaymentMethodForProfileUseCaseProvider,
      Provider<ActivateComplementaryServiceUseCase> activateComplementaryServiceUseCaseProvider,
      Provider<DeactivateComplementaryServiceUseCase> deactivateComplementaryServiceUseCaseProvider,
      Provider<DeleteSecondaryProfileUseCase> deleteSecondaryProfileUseCaseProvider,
      Provider<ActivateDigitalServiceByIdUseCase> activateDigitalServiceByIdUseCaseProvider,
      Provider<UpdateDigitalServiceByIdUseCase> updateDigitalServiceByIdUseCaseProvider,
      Provider<ReactivateDigitalServiceByIdUseCase> reactivateDigitalServiceByIdUseCaseProvider,
      Provider<DeactivateDigitalServiceByIdUseCase> deactivateDigitalServiceByIdUseCaseProvider,
      Provider<ClearServiceCatalogDataUseCase> clearServiceCatalogDataUseCaseProvider,
      Provider<ClearAccountManagementDataUseCase> clearAccountManagementDataUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider) {
    // Plain assignments only, with nothing resolved. Resolution is left to get so that building
    // the factory does not force any use case to be created.
    this.updateAccountUseCaseProvider = updateAccountUseCaseProvider;
    this.updateSecondaryProfileByIdUseCaseProvider = updateSecondaryProfileByIdUseCaseProvider;
    this.getPhoneNumbersUseCaseProvider = getPhoneNumbersUseCaseProvider;
    this.getAccountSummaryUseCaseProvider = getAccountSummaryUseCaseProvider;
    this.getAccountProfilesSummaryUseCaseProvider = getAccountProfilesSummaryUseCaseProvider;
    this.getPrimaryProfileUseCaseProvider = getPrimaryProfileUseCaseProvider;
    this.getSecondaryProfileUseCaseProvider = getSecondaryProfileUseCaseProvider;
    this.getAvailableProfilesUseCaseProvider = getAvailableProfilesUseCaseProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getModalitiesSummaryUseCaseProvider = getModalitiesSummaryUseCaseProvider;
    this.getModalityDetailByIdUseCaseProvider = getModalityDetailByIdUseCaseProvider;
    this.getModalitySubscriptionInfoByIdUseCaseProvider = getModalitySubscriptionInfoByIdUseCaseProvider;
    this.getModalitySubscriptionInfoUseCaseProvider = getModalitySubscriptionInfoUseCaseProvider;
    this.getUserTypeUseCaseProvider = getUserTypeUseCaseProvider;
    this.getSecondaryAccountsSummaryListUseCaseProvider = getSecondaryAccountsSummaryListUseCaseProvider;
    this.validatePaymentMethodForProfileUseCaseProvider = validatePaymentMethodForProfileUseCaseProvider;
    this.activateComplementaryServiceUseCaseProvider = activateComplementaryServiceUseCaseProvider;
    this.deactivateComplementaryServiceUseCaseProvider = deactivateComplementaryServiceUseCaseProvider;
    this.deleteSecondaryProfileUseCaseProvider = deleteSecondaryProfileUseCaseProvider;
    this.activateDigitalServiceByIdUseCaseProvider = activateDigitalServiceByIdUseCaseProvider;
    this.updateDigitalServiceByIdUseCaseProvider = updateDigitalServiceByIdUseCaseProvider;
    this.reactivateDigitalServiceByIdUseCaseProvider = reactivateDigitalServiceByIdUseCaseProvider;
    this.deactivateDigitalServiceByIdUseCaseProvider = deactivateDigitalServiceByIdUseCaseProvider;
    this.clearServiceCatalogDataUseCaseProvider = clearServiceCatalogDataUseCaseProvider;
    this.clearAccountManagementDataUseCaseProvider = clearAccountManagementDataUseCaseProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
  }

  /**
   * Returns a new ServiceManager on every call, because newInstance always runs the ServiceManager
   * constructor. Whether the use cases inside are fresh or shared objects depends on each
   * provider, not on this method.
   */
  @Override
  public ServiceManager get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // update-account first and file-upload last. If, for example, the fifth provider's get throws,
    // the first four values are already obtained and discarded, the remaining 21 providers are
    // never asked, and no ServiceManager is built.
    return newInstance(updateAccountUseCaseProvider.get(), updateSecondaryProfileByIdUseCaseProvider.get(), getPhoneNumbersUseCaseProvider.get(), getAccountSummaryUseCaseProvider.get(), getAccountProfilesSummaryUseCaseProvider.get(), getPrimaryProfileUseCaseProvider.get(), getSecondaryProfileUseCaseProvider.get(), getAvailableProfilesUseCaseProvider.get(), getDigitalServicesUseCaseProvider.get(), getModalitiesSummaryUseCaseProvider.get(), getModalityDetailByIdUseCaseProvider.get(), getModalitySubscriptionInfoByIdUseCaseProvider.get(), getModalitySubscriptionInfoUseCaseProvider.get(), getUserTypeUseCaseProvider.get(), getSecondaryAccountsSummaryListUseCaseProvider.get(), validatePaymentMethodForProfileUseCaseProvider.get(), activateComplementaryServiceUseCaseProvider.get(), deactivateComplementaryServiceUseCaseProvider.get(), deleteSecondaryProfileUseCaseProvider.get(), activateDigitalServiceByIdUseCaseProvider.get(), updateDigitalServiceByIdUseCaseProvider.get(), reactivateDigitalServiceByIdUseCaseProvider.get(), deactivateDigitalServiceByIdUseCaseProvider.get(), clearServiceCatalogDataUseCaseProvider.get(), clearAccountManagementDataUseCaseProvider.get(), fileUploadUseCaseProvider.get());
  }

  /**
   * Static entry point with the same parameters and order as the constructor. It adds no checks or
   * caching, so calling it twice with the same providers yields two independent factories that
   * share those providers.
   */
  public static ServiceManager_Factory create(
      Provider<UpdateAccountUseCase> updateAccountUseCaseProvider,
      Provider<UpdateSecondaryProfileByIdUseCase> updateSecondaryProfileByIdUseCaseProvider,
      Provider<GetPhoneNumbersUseCase> getPhoneNumbersUseCaseProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider,
      Provider<GetPrimaryProfileUseCase> getPrimaryProfileUseCaseProvider,
      Provider<GetSecondaryProfileUseCase> getSecondaryProfileUseCaseProvider,
      Provider<GetAvailableProfilesUseCase> getAvailableProfilesUseCaseProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetModalitiesSummaryUseCase> getModalitiesSummaryUseCaseProvider,
      Provider<GetModalityDetailByIdUseCase> getModalityDetailByIdUseCaseProvider,
      Provider<GetModalitySubscriptionInfoByIdUseCase> getModalitySubscriptionInfoByIdUseCaseProvider,
      Provider<GetModalitySubscriptionInfoUseCase> getModalitySubscriptionInfoUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<GetSecondaryAccountsSummaryListUseCase> getSecondaryAccountsSummaryListUseCaseProvider,
      Provider<ValidatePaymentMethodForProfileUseCase> validatePaymentMethodForProfileUseCaseProvider,
      Provider<ActivateComplementaryServiceUseCase> activateComplementaryServiceUseCaseProvider,
      Provider<DeactivateComplementaryServiceUseCase> deactivateComplementaryServiceUseCaseProvider,
      Provider<DeleteSecondaryProfileUseCase> deleteSecondaryProfileUseCaseProvider,
      Provider<ActivateDigitalServiceByIdUseCase> activateDigitalServiceByIdUseCaseProvider,
      Provider<UpdateDigitalServiceByIdUseCase> updateDigitalServiceByIdUseCaseProvider,
      Provider<ReactivateDigitalServiceByIdUseCase> reactivateDigitalServiceByIdUseCaseProvider,
      Provider<DeactivateDigitalServiceByIdUseCase> deactivateDigitalServiceByIdUseCaseProvider,
      Provider<ClearServiceCatalogDataUseCase> clearServiceCatalogDataUseCaseProvider,
      Provider<ClearAccountManagementDataUseCase> clearAccountManagementDataUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider) {
    // Passes every provider straight to the constructor in unchanged order.
    return new ServiceManager_Factory(updateAccountUseCaseProvider, updateSecondaryProfileByIdUseCaseProvider, getPhoneNumbersUseCaseProvider, getAccountSummaryUseCaseProvider, getAccountProfilesSummaryUseCaseProvider, getPrimaryProfileUseCaseProvider, getSecondaryProfileUseCaseProvider, getAvailableProfilesUseCaseProvider, getDigitalServicesUseCaseProvider, getModalitiesSummaryUseCaseProvider, getModalityDetailByIdUseCaseProvider, getModalitySubscriptionInfoByIdUseCaseProvider, getModalitySubscriptionInfoUseCaseProvider, getUserTypeUseCaseProvider, getSecondaryAccountsSummaryListUseCaseProvider, validatePaymentMethodForProfileUseCaseProvider, activateComplementaryServiceUseCaseProvider, deactivateComplementaryServiceUseCaseProvider, deleteSecondaryProfileUseCaseProvider, activateDigitalServiceByIdUseCaseProvider, updateDigitalServiceByIdUseCaseProvider, reactivateDigitalServiceByIdUseCaseProvider, deactivateDigitalServiceByIdUseCaseProvider, clearServiceCatalogDataUseCaseProvider, clearAccountManagementDataUseCaseProvider, fileUploadUseCaseProvider);
  }

  /**
   * Builds a ServiceManager from use-case instances that are already resolved, skipping the
   * providers entirely. get uses it after resolving its providers, and any caller that already
   * holds the 26 use cases can use it directly. Arguments are forwarded without checks, so any
   * rule about null values is left to the ServiceManager constructor.
   */
  public static ServiceManager newInstance(UpdateAccountUseCase updateAccountUseCase,
      UpdateSecondaryProfileByIdUseCase updateSecondaryProfileByIdUseCase,
      GetPhoneNumbersUseCase getPhoneNumbersUseCase,
      GetAccountSummaryUseCase getAccountSummaryUseCase,
      GetAccountProfilesSummaryUseCase getAccountProfilesSummaryUseCase,
      GetPrimaryProfileUseCase getPrimaryProfileUseCase,
      GetSecondaryProfileUseCase getSecondaryProfileUseCase,
      GetAvailableProfilesUseCase getAvailableProfilesUseCase,
      GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetModalitiesSummaryUseCase getModalitiesSummaryUseCase,
      GetModalityDetailByIdUseCase getModalityDetailByIdUseCase,
      GetModalitySubscriptionInfoByIdUseCase getModalitySubscriptionInfoByIdUseCase,
      GetModalitySubscriptionInfoUseCase getModalitySubscriptionInfoUseCase,
      GetUserTypeUseCase getUserTypeUseCase,
      GetSecondaryAccountsSummaryListUseCase getSecondaryAccountsSummaryListUseCase,
      ValidatePaymentMethodForProfileUseCase validatePaymentMethodForProfileUseCase,
      ActivateComplementaryServiceUseCase activateComplementaryServiceUseCase,
      DeactivateComplementaryServiceUseCase deactivateComplementaryServiceUseCase,
      DeleteSecondaryProfileUseCase deleteSecondaryProfileUseCase,
      ActivateDigitalServiceByIdUseCase activateDigitalServiceByIdUseCase,
      UpdateDigitalServiceByIdUseCase updateDigitalServiceByIdUseCase,
      ReactivateDigitalServiceByIdUseCase reactivateDigitalServiceByIdUseCase,
      DeactivateDigitalServiceByIdUseCase deactivateDigitalServiceByIdUseCase,
      ClearServiceCatalogDataUseCase clearServiceCatalogDataUseCase,
      ClearAccountManagementDataUseCase clearAccountManagementDataUseCase,
      FileUploadUseCase fileUploadUseCase) {
    // Forwards the 26 use cases positionally, so this list must match the ServiceManager
    // constructor's parameter order exactly. Because the types all differ, a mismatch shows up as
    // a compile error.
    return new ServiceManager(updateAccountUseCase, updateSecondaryProfileByIdUseCase, getPhoneNumbersUseCase, getAccountSummaryUseCase, getAccountProfilesSummaryUseCase, getPrimaryProfileUseCase, getSecondaryProfileUseCase, getAvailableProfilesUseCase, getDigitalServicesUseCase, getModalitiesSummaryUseCase, getModalityDetailByIdUseCase, getModalitySubscriptionInfoByIdUseCase, getModalitySubscriptionInfoUseCase, getUserTypeUseCase, getSecondaryAccountsSummaryListUseCase, validatePaymentMethodForProfileUseCase, activateComplementaryServiceUseCase, deactivateComplementaryServiceUseCase, deleteSecondaryProfileUseCase, activateDigitalServiceByIdUseCase, updateDigitalServiceByIdUseCase, reactivateDigitalServiceByIdUseCase, deactivateDigitalServiceByIdUseCase, clearServiceCatalogDataUseCase, clearAccountManagementDataUseCase, fileUploadUseCase);
  }
}
