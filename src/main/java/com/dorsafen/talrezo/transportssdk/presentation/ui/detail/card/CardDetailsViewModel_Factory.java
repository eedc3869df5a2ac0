/*
 * Builds CardDetailsViewModel instances from four dependencies. These are a SavedStateHandle and
 * use cases that read the load-card process entity, read the primary transports profile, and check
 * that a payment method is valid for a profile. The graph builds the factory once through
 * create(). Each get() then resolves every provider and passes the results to newInstance, which
 * calls the view model constructor. newInstance can also be called directly when the caller
 * already holds all four objects.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.transportssdk.domain.core.GetTransportsPrimaryProfileUseCase;
import com.dorsafen.talrezo.transportssdk.domain.core.ValidatePaymentMethodValidForProfileUseCase;
import com.dorsafen.talrezo.transportssdk.domain.tip.GetLoadCardProcessEntityUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardDetailsViewModel_Factory implements Factory<CardDetailsViewModel> {
  /**
   * One provider per constructor parameter; the field order matches the argument order of
   * newInstance and of the constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetLoadCardProcessEntityUseCase> getLoadCardProcessEntityUseCaseProvider;

  private final Provider<GetTransportsPrimaryProfileUseCase> getTransportsPrimaryProfileUseCaseProvider;

  private final Provider<ValidatePaymentMethodValidForProfileUseCase> validatePaymentMethodValidForProfileUseCaseProvider;

  public CardDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLoadCardProcessEntityUseCase> getLoadCardProcessEntityUseCaseProvider,
      Provider<GetTransportsPrimaryProfileUseCase> getTransportsPrimaryProfileUseCaseProvider,
      Provider<ValidatePaymentMethodValidForProfileUseCase> validatePaymentMethodValidForProfileUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getLoadCardProcessEntityUseCaseProvider = getLoadCardProcessEntityUseCaseProvider;
    this.getTransportsPrimaryProfileUseCaseProvider = getTransportsPrimaryProfileUseCaseProvider;
    this.validatePaymentMethodValidForProfileUseCaseProvider = validatePaymentMethodValidForProfileUseCaseProvider;
  }

  @Override
  public CardDetailsViewModel get() {
    // Providers are asked anew on each call, in declaration order. Whether the view models receive
    // fresh or shared use cases depends on how each provider is bound, not on this factory.
    return newInstance(savedStateHandleProvider.get(), getLoadCardProcessEntityUseCaseProvider.get(), getTransportsPrimaryProfileUseCaseProvider.get(), validatePaymentMethodValidForProfileUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs, so building the factory
   * triggers no dependency lookups.
   */
  public static CardDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLoadCardProcessEntityUseCase> getLoadCardProcessEntityUseCaseProvider,
      Provider<GetTransportsPrimaryProfileUseCase> getTransportsPrimaryProfileUseCaseProvider,
      Provider<ValidatePaymentMethodValidForProfileUseCase> validatePaymentMethodValidForProfileUseCaseProvider) {
    return new CardDetailsViewModel_Factory(savedStateHandleProvider, getLoadCardProcessEntityUseCaseProvider, getTransportsPrimaryProfileUseCaseProvider, validatePaymentMethodValidForProfileUseCaseProvider);
  }

  public static CardDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetLoadCardProcessEntityUseCase getLoadCardProcessEntityUseCase,
      GetTransportsPrimaryProfileUseCase getTransportsPrimaryProfileUseCase,
      ValidatePaymentMethodValidForProfileUseCase validatePaymentMethodValidForProfileUseCase) {
    // Arguments pass through unchanged with no null checks; any null a provider returns reaches
    // the constructor as is.
    return new CardDetailsViewModel(savedStateHandle, getLoadCardProcessEntityUseCase, getTransportsPrimaryProfileUseCase, validatePaymentMethodValidForProfileUseCase);
  }
}
