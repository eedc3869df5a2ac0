/*
 * Registers PersonalAreaViewModel in Hilt's view-model map through two Dagger modules keyed by the
 * same class. BindsModule adds the instance binding, exposed as ViewModel. KeyModule adds a true
 * entry to the key set. Private constructors block instantiation.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.personalarea;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PersonalAreaViewModel_HiltModules {
  private PersonalAreaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PersonalAreaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PersonalAreaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PersonalAreaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
