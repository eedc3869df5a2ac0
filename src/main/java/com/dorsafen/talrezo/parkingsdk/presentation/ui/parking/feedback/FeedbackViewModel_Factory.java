/*
 * Builds FeedbackViewModel instances. The factory keeps two providers, and each get resolves the
 * feedback-sending and account-type use cases, in that order, then passes them to newInstance,
 * which calls the constructor. create wraps the constructor, and newInstance accepts ready objects
 * without any providers.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback;

import com.dorsafen.talrezo.parkingsdk.domain.account.usecase.GetAccountTypeUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.SendParkingFeedbackUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<SendParkingFeedbackUseCase> sendParkingFeedbackUseCaseProvider;

  private final Provider<GetAccountTypeUseCase> getAccountTypeUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public FeedbackViewModel_Factory(
      Provider<SendParkingFeedbackUseCase> sendParkingFeedbackUseCaseProvider,
      Provider<GetAccountTypeUseCase> getAccountTypeUseCaseProvider) {
    this.sendParkingFeedbackUseCaseProvider = sendParkingFeedbackUseCaseProvider;
    this.getAccountTypeUseCaseProvider = getAccountTypeUseCaseProvider;
  }

  /**
   * Each call builds a new FeedbackViewModel; if either provider throws, none is built.
   */
  @Override
  public FeedbackViewModel get() {
    return newInstance(sendParkingFeedbackUseCaseProvider.get(), getAccountTypeUseCaseProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<SendParkingFeedbackUseCase> sendParkingFeedbackUseCaseProvider,
      Provider<GetAccountTypeUseCase> getAccountTypeUseCaseProvider) {
    return new FeedbackViewModel_Factory(sendParkingFeedbackUseCaseProvider, getAccountTypeUseCaseProvider);
  }

  /**
   * Takes objects directly and skips the providers.
   */
  public static FeedbackViewModel newInstance(SendParkingFeedbackUseCase sendParkingFeedbackUseCase,
      GetAccountTypeUseCase getAccountTypeUseCase) {
    return new FeedbackViewModel(sendParkingFeedbackUseCase, getAccountTypeUseCase);
  }
}
