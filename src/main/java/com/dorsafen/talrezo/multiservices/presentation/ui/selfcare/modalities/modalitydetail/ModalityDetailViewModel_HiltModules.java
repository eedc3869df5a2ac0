/*
 * Registers ModalityDetailViewModel with Hilt's view model maps through two modules that share one
 * lazy class key. KeyModule contributes a constant true into the key set, marking the class as a
 * Hilt view model, and BindsModule maps the same key to the injected instance typed as ViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ModalityDetailViewModel_HiltModules {
  private ModalityDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ModalityDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ModalityDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ModalityDetailViewModel vm);
  }
}
