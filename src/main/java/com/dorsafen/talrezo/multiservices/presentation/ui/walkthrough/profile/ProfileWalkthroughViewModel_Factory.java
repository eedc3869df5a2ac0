/*
 * Builds ProfileWalkthroughViewModel instances for Dagger from a provider of its single use case
 * dependency. create wraps the provider once. get pulls a use case from it on every call and hands
 * it to newInstance, which is the only place here that calls the constructor.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile;

import com.dorsafen.talrezo.multiservices.domain.application.usecase.SetProfileWalkthroughCompletedUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileWalkthroughViewModel_Factory implements Factory<ProfileWalkthroughViewModel> {
  private final Provider<SetProfileWalkthroughCompletedUseCase> setProfileWalkthroughCompletedUseCaseProvider;

  public ProfileWalkthroughViewModel_Factory(
      Provider<SetProfileWalkthroughCompletedUseCase> setProfileWalkthroughCompletedUseCaseProvider) {
    this.setProfileWalkthroughCompletedUseCaseProvider = setProfileWalkthroughCompletedUseCaseProvider;
  }

  @Override
  public ProfileWalkthroughViewModel get() {
    // Each call yields a new view model; whether the use case instance is shared depends on how
    // its provider is scoped.
    return newInstance(setProfileWalkthroughCompletedUseCaseProvider.get());
  }

  public static ProfileWalkthroughViewModel_Factory create(
      Provider<SetProfileWalkthroughCompletedUseCase> setProfileWalkthroughCompletedUseCaseProvider) {
    return new ProfileWalkthroughViewModel_Factory(setProfileWalkthroughCompletedUseCaseProvider);
  }

  public static ProfileWalkthroughViewModel newInstance(
      SetProfileWalkthroughCompletedUseCase setProfileWalkthroughCompletedUseCase) {
    return new ProfileWalkthroughViewModel(setProfileWalkthroughCompletedUseCase);
  }
}
