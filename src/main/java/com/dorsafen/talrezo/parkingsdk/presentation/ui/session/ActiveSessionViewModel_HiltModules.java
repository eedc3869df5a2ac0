/*
 * Registers ActiveSessionViewModel with Hilt's ViewModel lookup. BindsModule maps the class key to
 * the instance, while KeyModule adds the same lazy class key to the key set with the marker value
 * true.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.session;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActiveSessionViewModel_HiltModules {
  private ActiveSessionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActiveSessionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActiveSessionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ActiveSessionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the boolean itself is a fixed marker.
      return true;
    }
  }
}
