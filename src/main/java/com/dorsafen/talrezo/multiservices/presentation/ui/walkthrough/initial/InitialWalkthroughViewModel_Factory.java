/*
 * Builds InitialWalkthroughViewModel for Dagger from a single SetWalkthroughCompletedUseCase
 * provider, which get() reads on every call before passing the result to newInstance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.initial;

import com.dorsafen.talrezo.multiservices.domain.application.usecase.SetWalkthroughCompletedUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitialWalkthroughViewModel_Factory implements Factory<InitialWalkthroughViewModel> {
  private final Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider;

  public InitialWalkthroughViewModel_Factory(
      Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider) {
    this.setWalkthroughCompletedUseCaseProvider = setWalkthroughCompletedUseCaseProvider;
  }

  @Override
  public InitialWalkthroughViewModel get() {
    // The provider is consulted on each call, so a new view model is built every time and receives
    // whatever use case instance the provider yields.
    return newInstance(setWalkthroughCompletedUseCaseProvider.get());
  }

  public static InitialWalkthroughViewModel_Factory create(
      Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider) {
    return new InitialWalkthroughViewModel_Factory(setWalkthroughCompletedUseCaseProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold the use case.
   */
  public static InitialWalkthroughViewModel newInstance(
      SetWalkthroughCompletedUseCase setWalkthroughCompletedUseCase) {
    return new InitialWalkthroughViewModel(setWalkthroughCompletedUseCase);
  }
}
