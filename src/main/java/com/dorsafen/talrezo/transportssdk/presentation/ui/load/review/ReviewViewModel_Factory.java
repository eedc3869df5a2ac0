/*
 * Supplies ReviewViewModel instances for dependency injection. Four providers are stored at
 * construction: the saved state handle, the Context, the load card process use case and the
 * InformationItemBuilder. Each get call resolves those four and passes them to newInstance, which
 * calls the ReviewViewModel constructor in that same parameter order.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.review;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.transportssdk.domain.tip.GetLoadCardProcessEntityUseCase;
import com.dorsafen.talrezo.transportssdk.presentation.ui.informationitem.item.InformationItemBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetLoadCardProcessEntityUseCase> getLoadCardProcessEntityUseCaseProvider;

  private final Provider<InformationItemBuilder> informationItemBuilderProvider;

  /**
   * This only stores the providers. Nothing is resolved or checked until get is called.
   */
  public ReviewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider,
      Provider<GetLoadCardProcessEntityUseCase> getLoadCardProcessEntityUseCaseProvider,
      Provider<InformationItemBuilder> informationItemBuilderProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.getLoadCardProcessEntityUseCaseProvider = getLoadCardProcessEntityUseCaseProvider;
    this.informationItemBuilderProvider = informationItemBuilderProvider;
  }

  @Override
  public ReviewViewModel get() {
    // Arguments are resolved left to right in field order. Each call constructs a new
    // ReviewViewModel, even if the providers return the same dependency objects.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), getLoadCardProcessEntityUseCaseProvider.get(), informationItemBuilderProvider.get());
  }

  /**
   * This has the same effect as the public constructor, with the same four providers in the same
   * order.
   */
  public static ReviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<GetLoadCardProcessEntityUseCase> getLoadCardProcessEntityUseCaseProvider,
      Provider<InformationItemBuilder> informationItemBuilderProvider) {
    return new ReviewViewModel_Factory(savedStateHandleProvider, contextProvider, getLoadCardProcessEntityUseCaseProvider, informationItemBuilderProvider);
  }

  /**
   * This skips the providers and forwards its arguments straight to the constructor without
   * checks.
   */
  public static ReviewViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      GetLoadCardProcessEntityUseCase getLoadCardProcessEntityUseCase,
      InformationItemBuilder informationItemBuilder) {
    return new ReviewViewModel(savedStateHandle, context, getLoadCardProcessEntityUseCase, informationItemBuilder);
  }
}
