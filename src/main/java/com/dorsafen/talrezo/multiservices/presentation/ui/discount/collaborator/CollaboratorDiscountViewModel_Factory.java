/*
 * Builds CollaboratorDiscountViewModel objects for Dagger from a single provider of the QR code
 * use case. get() asks the provider for a value and passes it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.collaborator;

import com.dorsafen.talrezo.multiservices.domain.benefits.usecase.GetCollaboratorsQrCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollaboratorDiscountViewModel_Factory implements Factory<CollaboratorDiscountViewModel> {
  // Queried on every get(), never at construction time.
  private final Provider<GetCollaboratorsQrCodeUseCase> getCollaboratorsQrCodeUseCaseProvider;

  public CollaboratorDiscountViewModel_Factory(
      Provider<GetCollaboratorsQrCodeUseCase> getCollaboratorsQrCodeUseCaseProvider) {
    this.getCollaboratorsQrCodeUseCaseProvider = getCollaboratorsQrCodeUseCaseProvider;
  }

  // Nothing is cached, so each call yields a separate view model object.
  @Override
  public CollaboratorDiscountViewModel get() {
    return newInstance(getCollaboratorsQrCodeUseCaseProvider.get());
  }

  public static CollaboratorDiscountViewModel_Factory create(
      Provider<GetCollaboratorsQrCodeUseCase> getCollaboratorsQrCodeUseCaseProvider) {
    return new CollaboratorDiscountViewModel_Factory(getCollaboratorsQrCodeUseCaseProvider);
  }

  // Used by get() and by any caller that already holds the use case.
  public static CollaboratorDiscountViewModel newInstance(
      GetCollaboratorsQrCodeUseCase getCollaboratorsQrCodeUseCase) {
    return new CollaboratorDiscountViewModel(getCollaboratorsQrCodeUseCase);
  }
}
