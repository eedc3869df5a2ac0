/*
 * Builds HistoryViewModel instances for Dagger from three providers: the digital services use
 * case, the scooter history use case and the date-time formatter. The constructor, reached
 * directly or through create, only stores the providers. Each get call resolves all three and
 * hands the values to newInstance, which passes them to the HistoryViewModel constructor in the
 * same order.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.history;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.cooltrasdk.domain.link.usecase.GetScooterHistoryUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetDigitalServicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetScooterHistoryUseCase> getPaginatedHistoryUseCaseProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public HistoryViewModel_Factory(
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetScooterHistoryUseCase> getPaginatedHistoryUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getPaginatedHistoryUseCaseProvider = getPaginatedHistoryUseCaseProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The providers are asked again on every call, so each get returns a new view model with
    // whatever instances the providers yield.
    return newInstance(getDigitalServicesUseCaseProvider.get(), getPaginatedHistoryUseCaseProvider.get(), dateTimeFormatterProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetScooterHistoryUseCase> getPaginatedHistoryUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new HistoryViewModel_Factory(getDigitalServicesUseCaseProvider, getPaginatedHistoryUseCaseProvider, dateTimeFormatterProvider);
  }

  /**
   * A GetScooterHistoryUseCase is passed in the slot named getPaginatedHistoryUseCase, matching
   * the HistoryViewModel constructor's order.
   */
  public static HistoryViewModel newInstance(GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetScooterHistoryUseCase getPaginatedHistoryUseCase, DateTimeFormatter dateTimeFormatter) {
    return new HistoryViewModel(getDigitalServicesUseCase, getPaginatedHistoryUseCase, dateTimeFormatter);
  }
}
