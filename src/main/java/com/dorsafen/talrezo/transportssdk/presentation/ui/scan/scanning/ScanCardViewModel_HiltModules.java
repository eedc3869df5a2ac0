/*
 * Registers ScanCardViewModel with Hilt's view model lookup through two map entries keyed by the
 * same class. BindsModule maps the class to the view model itself, and KeyModule adds the class to
 * the key set.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScanCardViewModel_HiltModules {
  private ScanCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScanCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScanCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScanCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A fixed marker value; the class key of the entry carries the meaning.
      return true;
    }
  }
}
