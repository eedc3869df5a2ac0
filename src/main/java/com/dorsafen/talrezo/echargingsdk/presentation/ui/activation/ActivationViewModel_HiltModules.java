/*
 * Registers ActivationViewModel in Hilt's view model maps through two entries keyed lazily by its
 * class. BindsModule maps the key to the injected instance as a ViewModel, and KeyModule puts the
 * same key into the key set.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActivationViewModel_HiltModules {
  /**
   * The private constructor stops anyone creating this holder of nested modules.
   */
  private ActivationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActivationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActivationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker. What matters is that ActivationViewModel's key appears
     * in the key set map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ActivationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
