/*
 * Builds CardProductsViewModel instances from seven dependencies. These are a SavedStateHandle,
 * get and set use cases for products, product attributes and the load-card process entity, and an
 * InformationItemBuilder. The graph creates the factory once through create(), which only stores
 * the providers. Each get() resolves all seven in field order and passes them to newInstance,
 * which calls the view model constructor. newInstance can also be called directly when every
 * dependency is already in hand. The factory keeps no other state, so each get() yields a separate
 * view model.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.transportssdk.domain.tip.GetLoadCardProcessEntityUseCase;
import com.dorsafen.talrezo.transportssdk.domain.tip.GetProductAttributesUseCase;
import com.dorsafen.talrezo.transportssdk.domain.tip.GetProductsUseCase;
import com.dorsafen.talrezo.transportssdk.domain.tip.SetLoadCardProcessEntityUseCase;
import com.dorsafen.talrezo.transportssdk.domain.tip.SetProductAttributesUseCase;
import com.dorsafen.talrezo.transportssdk.presentation.ui.informationitem.item.InformationItemBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardProductsViewModel_Factory implements Factory<CardProductsViewModel> {
  /**
   * One provider per constructor parameter, declared in the same order as the arguments of
   * newInstance and the constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetProductsUseCase> getProductsUseCaseProvider;

  private final Provider<GetProductAttributesUseCase> getProductAttributesUseCaseProvider;

  /**
   * The get and set use cases for attributes and for the load-card entity arrive as separate
   * providers, so either can be bound independently.
   */
  private final Provider<SetProductAttributesUseCase> setProductAttributesUseCaseProvider;

  private final Provider<GetLoadCardProcessEntityUseCase> getLoadCardProcessEntityUseCaseProvider;

  private final Provider<SetLoadCardProcessEntityUseCase> setLoadCardProcessEntityUseCaseProvider;

  /**
   * The only dependency that is neither a use case nor the SavedStateHandle; it is passed last.
   */
  private final Provider<InformationItemBuilder> informationItemBuilderProvider;

  public CardProductsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetProductsUseCase> getProductsUseCaseProvider,
      Provider<GetProductAttributesUseCase> getProductAttributesUseCaseProvider,
      Provider<SetProductAttributesUseCase> setProductAttributesUseCaseProvider,
      Provider<GetLoadCardProcessEntityUseCase> getLoadCardProcessEntityUseCaseProvider,
      Provider<SetLoadCardProcessEntityUseCase> setLoadCardProcessEntityUseCaseProvider,
      Provider<InformationItemBuilder> informationItemBuilderProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getProductsUseCaseProvider = getProductsUseCaseProvider;
    this.getProductAttributesUseCaseProvider = getProductAttributesUseCaseProvider;
    this.setProductAttributesUseCaseProvider = setProductAttributesUseCaseProvider;
    this.getLoadCardProcessEntityUseCaseProvider = getLoadCardProcessEntityUseCaseProvider;
    this.setLoadCardProcessEntityUseCaseProvider = setLoadCardProcessEntityUseCaseProvider;
    this.informationItemBuilderProvider = informationItemBuilderProvider;
  }

  @Override
  public CardProductsViewModel get() {
    // All seven providers are resolved on every call, even when the view model may not use each
    // one at once. Whether the instances are fresh or shared depends on each provider's binding.
    return newInstance(savedStateHandleProvider.get(), getProductsUseCaseProvider.get(), getProductAttributesUseCaseProvider.get(), setProductAttributesUseCaseProvider.get(), getLoadCardProcessEntityUseCaseProvider.get(), setLoadCardProcessEntityUseCaseProvider.get(), informationItemBuilderProvider.get());
  }

  /**
   * Stores the providers without resolving them; lookups are deferred to get().
   */
  public static CardProductsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetProductsUseCase> getProductsUseCaseProvider,
      Provider<GetProductAttributesUseCase> getProductAttributesUseCaseProvider,
      Provider<SetProductAttributesUseCase> setProductAttributesUseCaseProvider,
      Provider<GetLoadCardProcessEntityUseCase> getLoadCardProcessEntityUseCaseProvider,
      Provider<SetLoadCardProcessEntityUseCase> setLoadCardProcessEntityUseCaseProvider,
      Provider<InformationItemBuilder> informationItemBuilderProvider) {
    return new CardProductsViewModel_Factory(savedStateHandleProvider, getProductsUseCaseProvider, getProductAttributesUseCaseProvider, setProductAttributesUseCaseProvider, getLoadCardProcessEntityUseCaseProvider, setLoadCardProcessEntityUseCaseProvider, informationItemBuilderProvider);
  }

  public static CardProductsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetProductsUseCase getProductsUseCase,
      GetProductAttributesUseCase getProductAttributesUseCase,
      SetProductAttributesUseCase setProductAttributesUseCase,
      GetLoadCardProcessEntityUseCase getLoadCardProcessEntityUseCase,
      SetLoadCardProcessEntityUseCase setLoadCardProcessEntityUseCase,
      InformationItemBuilder informationItemBuilder) {
    // Passes each argument through unchanged and unchecked; a null from any provider reaches the
    // constructor.
    return new CardProductsViewModel(savedStateHandle, getProductsUseCase, getProductAttributesUseCase, setProductAttributesUseCase, getLoadCardProcessEntityUseCase, setLoadCardProcessEntityUseCase, informationItemBuilder);
  }
}
