/*
 * Builds TransportsWalkthroughViewModel instances for Dagger from a use case that reads whether
 * the walkthrough is completed and one that sets it. The factory keeps one provider per
 * constructor argument. get() resolves both and passes them to newInstance, which calls the
 * constructor in that order.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough;

import com.dorsafen.talrezo.transportssdk.domain.preference.IsWalkthroughCompletedUseCase;
import com.dorsafen.talrezo.transportssdk.domain.preference.SetWalkthroughCompletedUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransportsWalkthroughViewModel_Factory implements Factory<TransportsWalkthroughViewModel> {
  private final Provider<IsWalkthroughCompletedUseCase> isWalkthroughCompletedUseCaseProvider;

  private final Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider;

  public TransportsWalkthroughViewModel_Factory(
      Provider<IsWalkthroughCompletedUseCase> isWalkthroughCompletedUseCaseProvider,
      Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider) {
    this.isWalkthroughCompletedUseCaseProvider = isWalkthroughCompletedUseCaseProvider;
    this.setWalkthroughCompletedUseCaseProvider = setWalkthroughCompletedUseCaseProvider;
  }

  @Override
  public TransportsWalkthroughViewModel get() {
    // Providers are resolved on every call, so each get() returns a new view model. Whether the
    // use cases themselves are shared depends on each provider's scoping.
    return newInstance(isWalkthroughCompletedUseCaseProvider.get(), setWalkthroughCompletedUseCaseProvider.get());
  }

  public static TransportsWalkthroughViewModel_Factory create(
      Provider<IsWalkthroughCompletedUseCase> isWalkthroughCompletedUseCaseProvider,
      Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider) {
    // create only stores the providers and resolves nothing, so a failing provider surfaces when
    // get() builds the view model rather than here.
    return new TransportsWalkthroughViewModel_Factory(isWalkthroughCompletedUseCaseProvider, setWalkthroughCompletedUseCaseProvider);
  }

  public static TransportsWalkthroughViewModel newInstance(
      IsWalkthroughCompletedUseCase isWalkthroughCompletedUseCase,
      SetWalkthroughCompletedUseCase setWalkthroughCompletedUseCase) {
    // newInstance is static and skips the providers, so callers that already hold both use cases
    // can build the view model directly.
    return new TransportsWalkthroughViewModel(isWalkthroughCompletedUseCase, setWalkthroughCompletedUseCase);
  }
}
