/*
 * Creates MovementsPagingSource objects for Dagger from four providers: a transactions-summary use
 * case, a date-time formatter, a page size and a zero-argument function that returns the movements
 * filter configuration. get() takes one value from each provider in constructor-argument order and
 * passes them to newInstance. newInstance is also a static entry point for callers that already
 * hold the four dependencies and need no providers.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.multiservices.domain.consumption.model.MovementsFilterConfigurationModel;
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetTransactionsSummaryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class MovementsPagingSource_Factory implements Factory<MovementsPagingSource> {
  private final Provider<GetTransactionsSummaryUseCase> getTransactionsSummaryUseCaseProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  /**
   * This provider yields a boxed Integer, and newInstance takes an int, so the value is unboxed on
   * the way; a null from this provider would throw NullPointerException inside get().
   */
  private final Provider<Integer> itemsPageSizeProvider;

  /**
   * The factory passes this Function0 through without calling it, so when the filter configuration
   * is actually read is up to MovementsPagingSource.
   */
  private final Provider<Function0<MovementsFilterConfigurationModel>> filterConfigurationProvider;

  public MovementsPagingSource_Factory(
      Provider<GetTransactionsSummaryUseCase> getTransactionsSummaryUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<Integer> itemsPageSizeProvider,
      Provider<Function0<MovementsFilterConfigurationModel>> filterConfigurationProvider) {
    this.getTransactionsSummaryUseCaseProvider = getTransactionsSummaryUseCaseProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.itemsPageSizeProvider = itemsPageSizeProvider;
    this.filterConfigurationProvider = filterConfigurationProvider;
  }

  @Override
  public MovementsPagingSource get() {
    // All four providers are queried again on each call, and newInstance uses new, so every get()
    // returns a separate paging source.
    return newInstance(getTransactionsSummaryUseCaseProvider.get(), dateTimeFormatterProvider.get(), itemsPageSizeProvider.get(), filterConfigurationProvider.get());
  }

  public static MovementsPagingSource_Factory create(
      Provider<GetTransactionsSummaryUseCase> getTransactionsSummaryUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<Integer> itemsPageSizeProvider,
      Provider<Function0<MovementsFilterConfigurationModel>> filterConfigurationProvider) {
    return new MovementsPagingSource_Factory(getTransactionsSummaryUseCaseProvider, dateTimeFormatterProvider, itemsPageSizeProvider, filterConfigurationProvider);
  }

  public static MovementsPagingSource newInstance(
      GetTransactionsSummaryUseCase getTransactionsSummaryUseCase,
      DateTimeFormatter dateTimeFormatter, int itemsPageSize,
      Function0<MovementsFilterConfigurationModel> filterConfiguration) {
    return new MovementsPagingSource(getTransactionsSummaryUseCase, dateTimeFormatter, itemsPageSize, filterConfiguration);
  }
}
