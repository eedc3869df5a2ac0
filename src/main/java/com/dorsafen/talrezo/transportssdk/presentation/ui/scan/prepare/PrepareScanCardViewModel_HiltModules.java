/*
 * Registers PrepareScanCardViewModel with Hilt's view model lookup through two map entries keyed
 * by the same class. BindsModule maps the class to the view model itself, and KeyModule adds the
 * class to the key set.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PrepareScanCardViewModel_HiltModules {
  private PrepareScanCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PrepareScanCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PrepareScanCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PrepareScanCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a fixed marker; the entry's class key is what identifies the view model.
      return true;
    }
  }
}
