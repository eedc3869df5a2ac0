/*
 * Builds ScanCardViewModel instances for Dagger from two use cases. The factory keeps one provider
 * per constructor argument. get() resolves both providers and hands the results to newInstance,
 * which calls the constructor with SetLoadCardProcessEntityUseCase first and
 * ReadCardInformationUseCase second.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning;

import com.dorsafen.talrezo.transportssdk.domain.tip.ReadCardInformationUseCase;
import com.dorsafen.talrezo.transportssdk.domain.tip.SetLoadCardProcessEntityUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScanCardViewModel_Factory implements Factory<ScanCardViewModel> {
  private final Provider<SetLoadCardProcessEntityUseCase> setLoadCardProcessEntityUseCaseProvider;

  private final Provider<ReadCardInformationUseCase> readCardInformationUseCaseProvider;

  public ScanCardViewModel_Factory(
      Provider<SetLoadCardProcessEntityUseCase> setLoadCardProcessEntityUseCaseProvider,
      Provider<ReadCardInformationUseCase> readCardInformationUseCaseProvider) {
    this.setLoadCardProcessEntityUseCaseProvider = setLoadCardProcessEntityUseCaseProvider;
    this.readCardInformationUseCaseProvider = readCardInformationUseCaseProvider;
  }

  @Override
  public ScanCardViewModel get() {
    // The argument order must match the constructor. Because the two parameters have distinct
    // types, a swap fails to compile rather than passing the wrong use case. Each call yields a
    // new view model.
    return newInstance(setLoadCardProcessEntityUseCaseProvider.get(), readCardInformationUseCaseProvider.get());
  }

  public static ScanCardViewModel_Factory create(
      Provider<SetLoadCardProcessEntityUseCase> setLoadCardProcessEntityUseCaseProvider,
      Provider<ReadCardInformationUseCase> readCardInformationUseCaseProvider) {
    // create only stores the providers and resolves nothing, so a failing provider shows up at the
    // first get().
    return new ScanCardViewModel_Factory(setLoadCardProcessEntityUseCaseProvider, readCardInformationUseCaseProvider);
  }

  public static ScanCardViewModel newInstance(
      SetLoadCardProcessEntityUseCase setLoadCardProcessEntityUseCase,
      ReadCardInformationUseCase readCardInformationUseCase) {
    return new ScanCardViewModel(setLoadCardProcessEntityUseCase, readCardInformationUseCase);
  }
}
