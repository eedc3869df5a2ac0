/*
 * Creates TollCalculatorMapViewModel instances for Dagger from a single GetMapDataUseCase
 * provider, which the constructor or create stores. get pulls the use case and passes it to
 * newInstance, which calls the view model constructor.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll;

import com.dorsafen.talrezo.multiservices.domain.mapbox.usecase.GetMapDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TollCalculatorMapViewModel_Factory implements Factory<TollCalculatorMapViewModel> {
  private final Provider<GetMapDataUseCase> getMapDataUseCaseProvider;

  public TollCalculatorMapViewModel_Factory(
      Provider<GetMapDataUseCase> getMapDataUseCaseProvider) {
    this.getMapDataUseCaseProvider = getMapDataUseCaseProvider;
  }

  @Override
  public TollCalculatorMapViewModel get() {
    // The provider is read on each call, so every get returns a fresh view model.
    return newInstance(getMapDataUseCaseProvider.get());
  }

  public static TollCalculatorMapViewModel_Factory create(
      Provider<GetMapDataUseCase> getMapDataUseCaseProvider) {
    return new TollCalculatorMapViewModel_Factory(getMapDataUseCaseProvider);
  }

  public static TollCalculatorMapViewModel newInstance(GetMapDataUseCase getMapDataUseCase) {
    return new TollCalculatorMapViewModel(getMapDataUseCase);
  }
}
