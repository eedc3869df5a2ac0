/*
 * Registers ModalitiesViewModel with Hilt's view model maps. KeyModule puts the class into the key
 * set with a constant true value, while BindsModule maps the same class key to the view model
 * itself as a ViewModel. Both use LazyClassKey, so the key is a class name string.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ModalitiesViewModel_HiltModules {
  private ModalitiesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ModalitiesViewModel.class)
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
    @LazyClassKey(ModalitiesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ModalitiesViewModel vm);
  }
}
