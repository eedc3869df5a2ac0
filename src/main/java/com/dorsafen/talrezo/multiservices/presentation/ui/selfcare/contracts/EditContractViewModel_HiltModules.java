/*
 * Registers EditContractViewModel for Hilt's view model lookup through two map entries under the
 * same class key. BindsModule maps the key to the view model itself, and KeyModule puts the same
 * key with the value true into the key set Hilt uses to know that this view model can be injected.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditContractViewModel_HiltModules {
  private EditContractViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        EditContractViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(EditContractViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        EditContractViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
