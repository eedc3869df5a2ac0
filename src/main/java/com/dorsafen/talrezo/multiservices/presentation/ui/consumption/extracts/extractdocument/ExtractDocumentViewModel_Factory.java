/*
 * Creates ExtractDocumentViewModel instances for Dagger from a saved-state handle provider and a
 * file-download use case provider. get takes one value from each and passes them, in constructor
 * order, to newInstance. create only stores the providers.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.DownloadStatementFileUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExtractDocumentViewModel_Factory implements Factory<ExtractDocumentViewModel> {
  /**
   * The saved-state handle is fetched anew in every get call, so each view model is built with the
   * handle the provider returns at that moment, not one captured when the factory was made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DownloadStatementFileUseCase> downloadStatementFileUseCaseProvider;

  public ExtractDocumentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadStatementFileUseCase> downloadStatementFileUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.downloadStatementFileUseCaseProvider = downloadStatementFileUseCaseProvider;
  }

  @Override
  public ExtractDocumentViewModel get() {
    return newInstance(savedStateHandleProvider.get(), downloadStatementFileUseCaseProvider.get());
  }

  public static ExtractDocumentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadStatementFileUseCase> downloadStatementFileUseCaseProvider) {
    return new ExtractDocumentViewModel_Factory(savedStateHandleProvider, downloadStatementFileUseCaseProvider);
  }

  public static ExtractDocumentViewModel newInstance(SavedStateHandle savedStateHandle,
      DownloadStatementFileUseCase downloadStatementFileUseCase) {
    return new ExtractDocumentViewModel(savedStateHandle, downloadStatementFileUseCase);
  }
}
