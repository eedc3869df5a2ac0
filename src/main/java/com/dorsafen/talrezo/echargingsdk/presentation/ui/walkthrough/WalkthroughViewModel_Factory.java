/*
 * Builds WalkthroughViewModel instances for Dagger from three providers: the SavedStateHandle,
 * IsWalkthroughCompletedUseCase and SetWalkthroughCompletedUseCase. get() pulls one value from
 * each provider and hands all three to newInstance, which calls the view model's constructor.
 * create only wraps the providers and fetches nothing.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.IsWalkthroughCompletedUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.SetWalkthroughCompletedUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WalkthroughViewModel_Factory implements Factory<WalkthroughViewModel> {
  /**
   * Supplies the SavedStateHandle for each new view model. The handle is fetched on every get()
   * call and never stored in this factory.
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
    // Providers are asked in constructor order, starting with the state handle, and each call
    // yields a separate view model.
    return newInstance(stateHandleProvider.get(), isWalkthroughCompletedUseCaseProvider.get(), setWalkthroughCompletedUseCaseProvider.get());
  }

  public static WalkthroughViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<IsWalkthroughCompletedUseCase> isWalkthroughCompletedUseCaseProvider,
      Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider) {
    return new WalkthroughViewModel_Factory(stateHandleProvider, isWalkthroughCompletedUseCaseProvider, setWalkthroughCompletedUseCaseProvider);
  }

  /**
   * Argument order mirrors the WalkthroughViewModel constructor: state handle, then the Is use
   * case, then the Set use case. The three types are distinct, so swapping two arguments fails to
   * compile.
   */
  public static WalkthroughViewModel newInstance(SavedStateHandle stateHandle,
      IsWalkthroughCompletedUseCase isWalkthroughCompletedUseCase,
      SetWalkthroughCompletedUseCase setWalkthroughCompletedUseCase) {
    return new WalkthroughViewModel(stateHandle, isWalkthroughCompletedUseCase, setWalkthroughCompletedUseCase);
  }
}
