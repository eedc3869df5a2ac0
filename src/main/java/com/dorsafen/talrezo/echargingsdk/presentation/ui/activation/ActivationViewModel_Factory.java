/*
 * Builds ActivationViewModel objects from ten providers: a SavedStateHandle, seven use cases, an
 * analytics event mapper and an analytics manager. The dependency graph gets the factory through
 * create, which only stores the providers. It then calls get whenever a view model is needed. get
 * resolves every provider and hands the values to newInstance, and newInstance is the only place
 * in this file that calls the ActivationViewModel constructor. The factory holds no state beyond
 * the providers it was given, and they are fixed once it is constructed.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.ActivateDigitalServiceUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetAccountProfilesSummaryUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetAccountSummaryUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetContractsUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetEnergyTariffsOptionsUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetPaymentMethodsUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.resources.usecase.energy.GetEnergyTariffPriceUseCase;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper.ServiceActivationAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivationViewModel_Factory implements Factory<ActivationViewModel> {
  /**
   * Providers are stored instead of resolved values so that each get call can ask for its
   * dependencies again. A provider with a scoped binding returns the same object every time, while
   * an unscoped one returns a new object.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider;

  private final Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider;

  private final Provider<GetContractsUseCase> getContractsUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<GetEnergyTariffsOptionsUseCase> getEnergyTariffsOptionsUseCaseProvider;

  private final Provider<GetEnergyTariffPriceUseCase> getEnergyTariffPriceUseCaseProvider;

  private final Provider<ActivateDigitalServiceUseCase> activateDigitalServiceUseCaseProvider;

  private final Provider<ServiceActivationAnalyticsEventMapper> analyticsMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * All ten parameters have distinct types. Passing them in the wrong order therefore fails to
   * compile rather than wiring the wrong object.
   */
  public ActivationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetEnergyTariffsOptionsUseCase> getEnergyTariffsOptionsUseCaseProvider,
      Provider<GetEnergyTariffPriceUseCase> getEnergyTariffPriceUseCaseProvider,
      Provider<ActivateDigitalServiceUseCase> activateDigitalServiceUseCaseProvider,
      Provider<ServiceActivationAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getAccountSummaryUseCaseProvider = getAccountSummaryUseCaseProvider;
    this.getAccountProfilesSummaryUseCaseProvider = getAccountProfilesSummaryUseCaseProvider;
    this.getContractsUseCaseProvider = getContractsUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.getEnergyTariffsOptionsUseCaseProvider = getEnergyTariffsOptionsUseCaseProvider;
    this.getEnergyTariffPriceUseCaseProvider = getEnergyTariffPriceUseCaseProvider;
    this.activateDigitalServiceUseCaseProvider = activateDigitalServiceUseCaseProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Every call builds a separate ActivationViewModel, because newInstance always uses new. Nothing
   * is cached at this level.
   */
  @Override
  public ActivationViewModel get() {
    // The providers are resolved left to right, one get each. If any provider throws, the
    // exception propagates and the constructor never runs.
    return newInstance(savedStateHandleProvider.get(), getAccountSummaryUseCaseProvider.get(), getAccountProfilesSummaryUseCaseProvider.get(), getContractsUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), getEnergyTariffsOptionsUseCaseProvider.get(), getEnergyTariffPriceUseCaseProvider.get(), activateDigitalServiceUseCaseProvider.get(), analyticsMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Only forwards the providers to the constructor and resolves nothing. A dependency that cannot
   * be produced is therefore not noticed until get is called.
   */
  public static ActivationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetEnergyTariffsOptionsUseCase> getEnergyTariffsOptionsUseCaseProvider,
      Provider<GetEnergyTariffPriceUseCase> getEnergyTariffPriceUseCaseProvider,
      Provider<ActivateDigitalServiceUseCase> activateDigitalServiceUseCaseProvider,
      Provider<ServiceActivationAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ActivationViewModel_Factory(savedStateHandleProvider, getAccountSummaryUseCaseProvider, getAccountProfilesSummaryUseCaseProvider, getContractsUseCaseProvider, getPaymentMethodsUseCaseProvider, getEnergyTariffsOptionsUseCaseProvider, getEnergyTariffPriceUseCaseProvider, activateDigitalServiceUseCaseProvider, analyticsMapperProvider, analyticsManagerProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, with no providers
   * involved. Its parameter order mirrors the constructor call below. Adding a dependency to the
   * view model means changing this method, get, create, the constructor and the fields together.
   */
  public static ActivationViewModel newInstance(SavedStateHandle savedStateHandle,
      GetAccountSummaryUseCase getAccountSummaryUseCase,
      GetAccountProfilesSummaryUseCase getAccountProfilesSummaryUseCase,
      GetContractsUseCase getContractsUseCase, GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      GetEnergyTariffsOptionsUseCase getEnergyTariffsOptionsUseCase,
      GetEnergyTariffPriceUseCase getEnergyTariffPriceUseCase,
      ActivateDigitalServiceUseCase activateDigitalServiceUseCase,
      ServiceActivationAnalyticsEventMapper analyticsMapper, AnalyticsManager analyticsManager) {
    return new ActivationViewModel(savedStateHandle, getAccountSummaryUseCase, getAccountProfilesSummaryUseCase, getContractsUseCase, getPaymentMethodsUseCase, getEnergyTariffsOptionsUseCase, getEnergyTariffPriceUseCase, activateDigitalServiceUseCase, analyticsMapper, analyticsManager);
  }
}
