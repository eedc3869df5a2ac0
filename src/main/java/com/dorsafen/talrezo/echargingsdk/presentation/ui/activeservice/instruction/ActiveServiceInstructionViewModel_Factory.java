/*
 * Builds ActiveServiceInstructionViewModel objects from a SavedStateHandle provider and a
 * GetActivityUpdatesUseCase provider. The graph gets the factory through create, which only stores
 * both providers. Each get call resolves them in that order and hands the values to newInstance,
 * the only caller of the view model constructor in this file.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetActivityUpdatesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActiveServiceInstructionViewModel_Factory implements Factory<ActiveServiceInstructionViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetActivityUpdatesUseCase> getActivityUpdatesUseCaseProvider;

  public ActiveServiceInstructionViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetActivityUpdatesUseCase> getActivityUpdatesUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getActivityUpdatesUseCaseProvider = getActivityUpdatesUseCaseProvider;
  }

  /**
   * Nothing is cached here, so two get calls yield two view models. If either provider throws,
   * construction stops before the constructor runs.
   */
  @Override
  public ActiveServiceInstructionViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getActivityUpdatesUseCaseProvider.get());
  }

  public static ActiveServiceInstructionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetActivityUpdatesUseCase> getActivityUpdatesUseCaseProvider) {
    return new ActiveServiceInstructionViewModel_Factory(savedStateHandleProvider, getActivityUpdatesUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it can build the view model without any
   * providers.
   */
  public static ActiveServiceInstructionViewModel newInstance(SavedStateHandle savedStateHandle,
      GetActivityUpdatesUseCase getActivityUpdatesUseCase) {
    return new ActiveServiceInstructionViewModel(savedStateHandle, getActivityUpdatesUseCase);
  }
}
