/*
 * Registers TrafficAlertDefinitionViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule adds the view model to a map keyed by its class, and KeyModule adds the
 * same class key with the value true to a separate key set.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrafficAlertDefinitionViewModel_HiltModules {
  private TrafficAlertDefinitionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds this view model as a ViewModel entry under its lazily named class key, so it can be
     * looked up by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TrafficAlertDefinitionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TrafficAlertDefinitionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks the key as present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TrafficAlertDefinitionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
