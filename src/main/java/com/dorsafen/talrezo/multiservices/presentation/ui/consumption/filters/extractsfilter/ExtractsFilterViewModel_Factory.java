/*
 * Creates ExtractsFilterViewModel instances for Dagger. The constructor, or the static create,
 * stores one provider for the contracts use case and one for the date-time formatter. Each get
 * call takes a value from both and passes them to newInstance, which calls the view model
 * constructor with the use case first and the formatter second.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase.GetContractsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExtractsFilterViewModel_Factory implements Factory<ExtractsFilterViewModel> {
  private final Provider<GetContractsUseCase> getContractsUseCaseProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public ExtractsFilterViewModel_Factory(
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.getContractsUseCaseProvider = getContractsUseCaseProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public ExtractsFilterViewModel get() {
    // Both providers are queried on each call, so every call returns a new view model, even if its
    // dependencies are shared.
    return newInstance(getContractsUseCaseProvider.get(), dateTimeFormatterProvider.get());
  }

  public static ExtractsFilterViewModel_Factory create(
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new ExtractsFilterViewModel_Factory(getContractsUseCaseProvider, dateTimeFormatterProvider);
  }

  public static ExtractsFilterViewModel newInstance(GetContractsUseCase getContractsUseCase,
      DateTimeFormatter dateTimeFormatter) {
    return new ExtractsFilterViewModel(getContractsUseCase, dateTimeFormatter);
  }
}
