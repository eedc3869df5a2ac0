/*
 * Registers ExtractsFilterViewModel with Hilt through two Dagger modules that use the same lazy
 * class key.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExtractsFilterViewModel_HiltModules {
  private ExtractsFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected view model into Hilt's ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ExtractsFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExtractsFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the class as present in Hilt's key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ExtractsFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
