/*
 * Registers CardDetailsViewModel in Hilt's view-model map under a lazy class key. KeyModule puts
 * the key into the key set with a constant true value. BindsModule maps the same key to the
 * concrete instance typed as ViewModel, so Hilt can look the view model up by class.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardDetailsViewModel_HiltModules {
  /**
   * Private constructor; the outer class only groups the two nested modules.
   */
  private CardDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardDetailsViewModel.class)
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
     * Binds rather than Provides: the instance comes from the CardDetailsViewModel binding and is
     * only widened to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CardDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CardDetailsViewModel vm);
  }
}
