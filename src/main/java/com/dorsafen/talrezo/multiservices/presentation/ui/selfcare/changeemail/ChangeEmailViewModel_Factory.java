/*
 * Builds ChangeEmailViewModel instances for Dagger from three Providers, one for each constructor
 * dependency. create only stores the providers, so nothing is resolved until get() runs. get()
 * then reads each provider once and passes the three values to newInstance in constructor order.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail;

import com.dorsafen.talrezo.multiservices.domain.accessmanagement.usecase.UpdateEmailUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.mapper.DialogConfigurationUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<UpdateEmailUseCase> updateEmailUseCaseProvider;

  private final Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider;

  private final Provider<DialogConfigurationUiMapper> dialogConfigurationUiMapperProvider;

  public ChangeEmailViewModel_Factory(Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<DialogConfigurationUiMapper> dialogConfigurationUiMapperProvider) {
    this.updateEmailUseCaseProvider = updateEmailUseCaseProvider;
    this.getUserTypeUseCaseProvider = getUserTypeUseCaseProvider;
    this.dialogConfigurationUiMapperProvider = dialogConfigurationUiMapperProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // Every call reads all three providers again and builds a new view model. Whether the use
    // cases or the mapper are shared between view models depends on how those providers are
    // scoped.
    return newInstance(updateEmailUseCaseProvider.get(), getUserTypeUseCaseProvider.get(), dialogConfigurationUiMapperProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<DialogConfigurationUiMapper> dialogConfigurationUiMapperProvider) {
    return new ChangeEmailViewModel_Factory(updateEmailUseCaseProvider, getUserTypeUseCaseProvider, dialogConfigurationUiMapperProvider);
  }

  /**
   * Skips the providers entirely, so callers must pass values in the order the
   * ChangeEmailViewModel constructor declares them.
   */
  public static ChangeEmailViewModel newInstance(UpdateEmailUseCase updateEmailUseCase,
      GetUserTypeUseCase getUserTypeUseCase, DialogConfigurationUiMapper dialogConfigurationUiMapper) {
    return new ChangeEmailViewModel(updateEmailUseCase, getUserTypeUseCase, dialogConfigurationUiMapper);
  }
}
