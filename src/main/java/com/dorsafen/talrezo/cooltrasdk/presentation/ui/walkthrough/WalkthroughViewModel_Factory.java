/*
 * Creates WalkthroughViewModel for Dagger from a SavedStateHandle provider and two use-case
 * providers. Each get() resolves all three and passes them to newInstance, which calls the view
 * model constructor, while create() builds the factory. The parameter order is the same in every
 * method and must match the constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.cooltrasdk.domain.preference.usecase.IsWalkthroughCompletedUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.preference.usecase.SetWalkthroughCompletedUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WalkthroughViewModel_Factory implements Factory<WalkthroughViewModel> {
  /**
   * Held as a provider and resolved again on each get(), so any reuse of the handle depends on how
   * it is bound elsewhere.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<IsWalkthroughCompletedUseCase> isWalkthroughCompletedUseCaseProvider;

  private final Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider;

  public WalkthroughViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<IsWalkthroughCompletedUseCase> isWalkthroughCompletedUseCaseProvider,
      Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.isWalkthroughCompletedUseCaseProvider = isWalkthroughCompletedUseCaseProvider;
    this.setWalkthroughCompletedUseCaseProvider = setWalkthroughCompletedUseCaseProvider;
  }

  @Override
  public WalkthroughViewModel get() {
    // Every call resolves all three providers in order and builds a new view model, with no
    // caching.
    return newInstance(stateHandleProvider.get(), isWalkthroughCompletedUseCaseProvider.get(), setWalkthroughCompletedUseCaseProvider.get());
  }

  public static WalkthroughViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<IsWalkthroughCompletedUseCase> isWalkthroughCompletedUseCaseProvider,
      Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider) {
    return new WalkthroughViewModel_Factory(stateHandleProvider, isWalkthroughCompletedUseCaseProvider, setWalkthroughCompletedUseCaseProvider);
  }

  /**
   * Calls the constructor with values that are already resolved and never touches the providers.
   */
  public static WalkthroughViewModel newInstance(SavedStateHandle stateHandle,
      IsWalkthroughCompletedUseCase isWalkthroughCompletedUseCase,
      SetWalkthroughCompletedUseCase setWalkthroughCompletedUseCase) {
    return new WalkthroughViewModel(stateHandle, isWalkthroughCompletedUseCase, setWalkthroughCompletedUseCase);
  }
}
