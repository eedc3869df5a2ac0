/*
 * Creates ExtractsPagingSource objects for Dagger from a statements use case, a page size and a
 * filter-configuration function. get reads one value from each of the three providers and forwards
 * them to newInstance, which calls the constructor. create only wraps the providers.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts;

import com.dorsafen.talrezo.multiservices.domain.consumption.model.ExtractsFilterConfigurationModel;
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetStatementsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class ExtractsPagingSource_Factory implements Factory<ExtractsPagingSource> {
  private final Provider<GetStatementsUseCase> getStatementsUseCaseProvider;

  /**
   * The page size arrives boxed, but newInstance takes an int, so a null from this provider would
   * throw NullPointerException when get unboxes it.
   */
  private final Provider<Integer> itemsPageSizeProvider;

  /**
   * Holds a function rather than a configuration value. The paging source therefore receives
   * something it can call for the filters, instead of a snapshot fixed when get runs.
   */
  private final Provider<Function0<ExtractsFilterConfigurationModel>> filterConfigurationProvider;

  public ExtractsPagingSource_Factory(Provider<GetStatementsUseCase> getStatementsUseCaseProvider,
      Provider<Integer> itemsPageSizeProvider,
      Provider<Function0<ExtractsFilterConfigurationModel>> filterConfigurationProvider) {
    this.getStatementsUseCaseProvider = getStatementsUseCaseProvider;
    this.itemsPageSizeProvider = itemsPageSizeProvider;
    this.filterConfigurationProvider = filterConfigurationProvider;
  }

  @Override
  public ExtractsPagingSource get() {
    return newInstance(getStatementsUseCaseProvider.get(), itemsPageSizeProvider.get(), filterConfigurationProvider.get());
  }

  public static ExtractsPagingSource_Factory create(
      Provider<GetStatementsUseCase> getStatementsUseCaseProvider,
      Provider<Integer> itemsPageSizeProvider,
      Provider<Function0<ExtractsFilterConfigurationModel>> filterConfigurationProvider) {
    return new ExtractsPagingSource_Factory(getStatementsUseCaseProvider, itemsPageSizeProvider, filterConfigurationProvider);
  }

  public static ExtractsPagingSource newInstance(GetStatementsUseCase getStatementsUseCase,
      int itemsPageSize, Function0<ExtractsFilterConfigurationModel> filterConfiguration) {
    return new ExtractsPagingSource(getStatementsUseCase, itemsPageSize, filterConfiguration);
  }
}
