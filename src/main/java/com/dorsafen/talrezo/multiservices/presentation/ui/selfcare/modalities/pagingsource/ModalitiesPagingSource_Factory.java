/*
 * Creates ModalitiesPagingSource instances from an injected provider of the modalities-summary use
 * case. get() fetches the use case and hands it to newInstance, which calls the constructor, and
 * create wraps a provider in a new factory.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.pagingsource;

import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetModalitiesSummaryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ModalitiesPagingSource_Factory implements Factory<ModalitiesPagingSource> {
  private final Provider<GetModalitiesSummaryUseCase> getModalitiesSummaryUseCaseProvider;

  public ModalitiesPagingSource_Factory(
      Provider<GetModalitiesSummaryUseCase> getModalitiesSummaryUseCaseProvider) {
    this.getModalitiesSummaryUseCaseProvider = getModalitiesSummaryUseCaseProvider;
  }

  /**
   * A new paging source comes back on every call rather than a cached one, so anyone holding the
   * factory can ask for a fresh source each time.
   */
  @Override
  public ModalitiesPagingSource get() {
    return newInstance(getModalitiesSummaryUseCaseProvider.get());
  }

  public static ModalitiesPagingSource_Factory create(
      Provider<GetModalitiesSummaryUseCase> getModalitiesSummaryUseCaseProvider) {
    return new ModalitiesPagingSource_Factory(getModalitiesSummaryUseCaseProvider);
  }

  public static ModalitiesPagingSource newInstance(
      GetModalitiesSummaryUseCase getModalitiesSummaryUseCase) {
    return new ModalitiesPagingSource(getModalitiesSummaryUseCase);
  }
}
