/*
 * Builds EditQuickAccessViewModel objects from three providers of quick access list use cases, for
 * getting, updating and sorting the list. create wraps the providers in a new factory. get pulls
 * one value from each provider and passes them to newInstance, which calls the constructor
 * directly. Only the three final provider fields set in the constructor are kept.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess;

import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.GetQuickAccessListUseCase;
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.SortQuickAccessListUseCase;
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.UpdateQuickAccessListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditQuickAccessViewModel_Factory implements Factory<EditQuickAccessViewModel> {
  private final Provider<GetQuickAccessListUseCase> getQuickAccessListUseCaseProvider;

  private final Provider<UpdateQuickAccessListUseCase> updateQuickAccessListUseCaseProvider;

  private final Provider<SortQuickAccessListUseCase> sortQuickAccessListUseCaseProvider;

  /**
   * The providers are stored untouched; none is called until get() runs.
   */
  public EditQuickAccessViewModel_Factory(
      Provider<GetQuickAccessListUseCase> getQuickAccessListUseCaseProvider,
      Provider<UpdateQuickAccessListUseCase> updateQuickAccessListUseCaseProvider,
      Provider<SortQuickAccessListUseCase> sortQuickAccessListUseCaseProvider) {
    this.getQuickAccessListUseCaseProvider = getQuickAccessListUseCaseProvider;
    this.updateQuickAccessListUseCaseProvider = updateQuickAccessListUseCaseProvider;
    this.sortQuickAccessListUseCaseProvider = sortQuickAccessListUseCaseProvider;
  }

  @Override
  public EditQuickAccessViewModel get() {
    // A new view model is built on each call, with one fresh lookup per provider; the get, update,
    // sort order matches the constructor.
    return newInstance(getQuickAccessListUseCaseProvider.get(), updateQuickAccessListUseCaseProvider.get(), sortQuickAccessListUseCaseProvider.get());
  }

  public static EditQuickAccessViewModel_Factory create(
      Provider<GetQuickAccessListUseCase> getQuickAccessListUseCaseProvider,
      Provider<UpdateQuickAccessListUseCase> updateQuickAccessListUseCaseProvider,
      Provider<SortQuickAccessListUseCase> sortQuickAccessListUseCaseProvider) {
    return new EditQuickAccessViewModel_Factory(getQuickAccessListUseCaseProvider, updateQuickAccessListUseCaseProvider, sortQuickAccessListUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the three use cases and need no providers.
   */
  public static EditQuickAccessViewModel newInstance(
      GetQuickAccessListUseCase getQuickAccessListUseCase,
      UpdateQuickAccessListUseCase updateQuickAccessListUseCase,
      SortQuickAccessListUseCase sortQuickAccessListUseCase) {
    return new EditQuickAccessViewModel(getQuickAccessListUseCase, updateQuickAccessListUseCase, sortQuickAccessListUseCase);
  }
}
