/*
 * Registers CardProductsViewModel in Hilt's view-model map under a lazy class key. KeyModule adds
 * the key to the key set with a constant true value. BindsModule maps the same key to the concrete
 * instance typed as ViewModel, so Hilt can find it by class.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardProductsViewModel_HiltModules {
  /**
   * Private constructor; the outer class exists only to group the two nested modules.
   */
  private CardProductsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardProductsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds widens the existing CardProductsViewModel binding to ViewModel instead of building a
     * new instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CardProductsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CardProductsViewModel vm);
  }
}
