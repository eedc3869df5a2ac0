/*
 * Builds TrafficAlertsListViewModel for Dagger. The two providers passed to the constructor or to
 * create are kept in fields, and each get call pulls one use case from each and hands both to
 * newInstance, which calls the view model constructor.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list;

import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.DeleteTrafficAlertByIdUseCase;
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.GetTrafficAlertsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficAlertsListViewModel_Factory implements Factory<TrafficAlertsListViewModel> {
  private final Provider<GetTrafficAlertsUseCase> getTrafficAlertsUseCaseProvider;

  private final Provider<DeleteTrafficAlertByIdUseCase> removeTrafficAlertUseCaseProvider;

  public TrafficAlertsListViewModel_Factory(
      Provider<GetTrafficAlertsUseCase> getTrafficAlertsUseCaseProvider,
      Provider<DeleteTrafficAlertByIdUseCase> removeTrafficAlertUseCaseProvider) {
    this.getTrafficAlertsUseCaseProvider = getTrafficAlertsUseCaseProvider;
    this.removeTrafficAlertUseCaseProvider = removeTrafficAlertUseCaseProvider;
  }

  @Override
  public TrafficAlertsListViewModel get() {
    // The providers are queried again on every call, so each call returns a new view model.
    // Whether its use cases are shared depends on how those providers are scoped.
    return newInstance(getTrafficAlertsUseCaseProvider.get(), removeTrafficAlertUseCaseProvider.get());
  }

  public static TrafficAlertsListViewModel_Factory create(
      Provider<GetTrafficAlertsUseCase> getTrafficAlertsUseCaseProvider,
      Provider<DeleteTrafficAlertByIdUseCase> removeTrafficAlertUseCaseProvider) {
    return new TrafficAlertsListViewModel_Factory(getTrafficAlertsUseCaseProvider, removeTrafficAlertUseCaseProvider);
  }

  /**
   * Callers that already hold both use cases can build the view model through this method without
   * any providers.
   */
  public static TrafficAlertsListViewModel newInstance(GetTrafficAlertsUseCase getTrafficAlertsUseCase,
      DeleteTrafficAlertByIdUseCase removeTrafficAlertUseCase) {
    return new TrafficAlertsListViewModel(getTrafficAlertsUseCase, removeTrafficAlertUseCase);
  }
}
