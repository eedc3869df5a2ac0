/*
 * Builds HistoryViewModel from five providers: a date-time formatter, use cases that get digital
 * services, paginated history and an estimated price delay, and a HistoryUiMapper. The factory
 * stores the providers at construction and resolves them only inside get, which passes one value
 * from each to newInstance in declaration order. newInstance is the only path to the view model's
 * constructor here, so adding or reordering a dependency means changing the field, the
 * constructor, create, get and newInstance together.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetDigitalServicesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.link.usecase.GetPaginatedHistoryUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.resources.usecase.estimatedprice.GetEstimatedPriceDelayUseCase;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.mapper.HistoryUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  // Typed with the commons DateTimeFormatter imported above rather than java.time's, so a
  // java.time formatter binding cannot feed this provider.
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetPaginatedHistoryUseCase> getPaginatedHistoryUseCaseProvider;

  private final Provider<GetEstimatedPriceDelayUseCase> getEstimatedPriceDelayUseCaseProvider;

  private final Provider<HistoryUiMapper> historyUiMapperProvider;

  public HistoryViewModel_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetPaginatedHistoryUseCase> getPaginatedHistoryUseCaseProvider,
      Provider<GetEstimatedPriceDelayUseCase> getEstimatedPriceDelayUseCaseProvider,
      Provider<HistoryUiMapper> historyUiMapperProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getPaginatedHistoryUseCaseProvider = getPaginatedHistoryUseCaseProvider;
    this.getEstimatedPriceDelayUseCaseProvider = getEstimatedPriceDelayUseCaseProvider;
    this.historyUiMapperProvider = historyUiMapperProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Each provider is queried once per call, left to right; if one throws, construction stops
    // before the view model exists and the providers after it are not queried.
    return newInstance(dateTimeFormatterProvider.get(), getDigitalServicesUseCaseProvider.get(), getPaginatedHistoryUseCaseProvider.get(), getEstimatedPriceDelayUseCaseProvider.get(), historyUiMapperProvider.get());
  }

  // Equivalent to the public constructor, which it simply wraps.
  public static HistoryViewModel_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetPaginatedHistoryUseCase> getPaginatedHistoryUseCaseProvider,
      Provider<GetEstimatedPriceDelayUseCase> getEstimatedPriceDelayUseCaseProvider,
      Provider<HistoryUiMapper> historyUiMapperProvider) {
    return new HistoryViewModel_Factory(dateTimeFormatterProvider, getDigitalServicesUseCaseProvider, getPaginatedHistoryUseCaseProvider, getEstimatedPriceDelayUseCaseProvider, historyUiMapperProvider);
  }

  public static HistoryViewModel newInstance(DateTimeFormatter dateTimeFormatter,
      GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetPaginatedHistoryUseCase getPaginatedHistoryUseCase,
      GetEstimatedPriceDelayUseCase getEstimatedPriceDelayUseCase,
      HistoryUiMapper historyUiMapper) {
    return new HistoryViewModel(dateTimeFormatter, getDigitalServicesUseCase, getPaginatedHistoryUseCase, getEstimatedPriceDelayUseCase, historyUiMapper);
  }
}
