/*
 * Registers ContractConsentViewModel with Hilt's view-model maps through two Dagger modules keyed
 * by that class. KeyModule puts the class into the key set, and BindsModule maps the same key to
 * the injected instance typed as ViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.contract;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContractConsentViewModel_HiltModules {
  private ContractConsentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContractConsentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map value carries no data; the key alone marks the class.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContractConsentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContractConsentViewModel vm);
  }
}
