/*
 * Registers ServiceUsageRulesViewModel with Hilt's view model maps through two Dagger modules
 * keyed by the view model class. KeyModule adds the class to the key set, and BindsModule maps the
 * same key to the view model provider, so both keys must name the same class.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ServiceUsageRulesViewModel_HiltModules {
  private ServiceUsageRulesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServiceUsageRulesViewModel.class)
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
    @LazyClassKey(ServiceUsageRulesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServiceUsageRulesViewModel vm);
  }
}
