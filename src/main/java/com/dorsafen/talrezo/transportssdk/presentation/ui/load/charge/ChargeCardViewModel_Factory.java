/*
 * Supplies ChargeCardViewModel instances for dependency injection. The factory stores seven
 * providers: the saved state handle, five use cases and the amount format. Each get call resolves
 * all seven and passes the values to newInstance, which calls the view model constructor. The
 * parameter order in the constructor, create and newInstance follows ChargeCardViewModel's
 * constructor. Changing that constructor therefore means changing all three signatures to match.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.transportssdk.domain.tip.GetActivityUpdatesUseCase;
import com.dorsafen.talrezo.transportssdk.domain.tip.GetLoadCardProcessEntityUseCase;
import com.dorsafen.talrezo.transportssdk.domain.tip.LoadCardUseCase;
import com.dorsafen.talrezo.transportssdk.domain.tip.SetLoadCardProcessEntityUseCase;
import com.dorsafen.talrezo.transportssdk.domain.tip.SignRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class ChargeCardViewModel_Factory implements Factory<ChargeCardViewModel> {
  /**
   * Providers are kept instead of resolved values, so no dependency is looked up until get runs,
   * and each get call looks up every dependency again.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetLoadCardProcessEntityUseCase> getLoadCardProcessEntityUseCaseProvider;

  private final Provider<SignRequestUseCase> signRequestUseCaseProvider;

  private final Provider<GetActivityUpdatesUseCase> getActivityUpdatesUseCaseProvider;

  private final Provider<SetLoadCardProcessEntityUseCase> setLoadCardProcessEntityUseCaseProvider;

  private final Provider<LoadCardUseCase> loadCardUseCaseProvider;

  private final Provider<DecimalFormat> amountDecimalFormatProvider;

  /**
   * This only stores the providers and does not validate them. Any failure inside a provider
   * appears on the first get call, not here.
   */
  public ChargeCardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLoadCardProcessEntityUseCase> getLoadCardProcessEntityUseCaseProvider,
      Provider<SignRequestUseCase> signRequestUseCaseProvider,
      Provider<GetActivityUpdatesUseCase> getActivityUpdatesUseCaseProvider,
      Provider<SetLoadCardProcessEntityUseCase> setLoadCardProcessEntityUseCaseProvider,
      Provider<LoadCardUseCase> loadCardUseCaseProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getLoadCardProcessEntityUseCaseProvider = getLoadCardProcessEntityUseCaseProvider;
    this.signRequestUseCaseProvider = signRequestUseCaseProvider;
    this.getActivityUpdatesUseCaseProvider = getActivityUpdatesUseCaseProvider;
    this.setLoadCardProcessEntityUseCaseProvider = setLoadCardProcessEntityUseCaseProvider;
    this.loadCardUseCaseProvider = loadCardUseCaseProvider;
    this.amountDecimalFormatProvider = amountDecimalFormatProvider;
  }

  @Override
  public ChargeCardViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order before
    // construction. Because newInstance always calls the constructor, each call returns a distinct
    // ChargeCardViewModel.
    return newInstance(savedStateHandleProvider.get(), getLoadCardProcessEntityUseCaseProvider.get(), signRequestUseCaseProvider.get(), getActivityUpdatesUseCaseProvider.get(), setLoadCardProcessEntityUseCaseProvider.get(), loadCardUseCaseProvider.get(), amountDecimalFormatProvider.get());
  }

  /**
   * This has the same effect as calling the constructor with the same seven providers in the same
   * order. It adds no caching or scoping of its own.
   */
  public static ChargeCardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLoadCardProcessEntityUseCase> getLoadCardProcessEntityUseCaseProvider,
      Provider<SignRequestUseCase> signRequestUseCaseProvider,
      Provider<GetActivityUpdatesUseCase> getActivityUpdatesUseCaseProvider,
      Provider<SetLoadCardProcessEntityUseCase> setLoadCardProcessEntityUseCaseProvider,
      Provider<LoadCardUseCase> loadCardUseCaseProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider) {
    return new ChargeCardViewModel_Factory(savedStateHandleProvider, getLoadCardProcessEntityUseCaseProvider, signRequestUseCaseProvider, getActivityUpdatesUseCaseProvider, setLoadCardProcessEntityUseCaseProvider, loadCardUseCaseProvider, amountDecimalFormatProvider);
  }

  /**
   * This skips the providers and forwards ready-made dependencies to the constructor unchanged. It
   * does not check them, so null arguments reach ChargeCardViewModel as they are.
   */
  public static ChargeCardViewModel newInstance(SavedStateHandle savedStateHandle,
      GetLoadCardProcessEntityUseCase getLoadCardProcessEntityUseCase,
      SignRequestUseCase signRequestUseCase, GetActivityUpdatesUseCase getActivityUpdatesUseCase,
      SetLoadCardProcessEntityUseCase setLoadCardProcessEntityUseCase,
      LoadCardUseCase loadCardUseCase, DecimalFormat amountDecimalFormat) {
    return new ChargeCardViewModel(savedStateHandle, getLoadCardProcessEntityUseCase, signRequestUseCase, getActivityUpdatesUseCase, setLoadCardProcessEntityUseCase, loadCardUseCase, amountDecimalFormat);
  }
}
