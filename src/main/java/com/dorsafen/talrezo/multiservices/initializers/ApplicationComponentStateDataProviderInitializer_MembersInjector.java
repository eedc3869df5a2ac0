/*
 * Supplies an ApplicationComponentStateDataProviderInitializer with its componentStateDataProvider
 * field. The constructor or create stores a provider, and injectMembers pulls one value from it
 * and hands it to the static setter.
 */
package com.dorsafen.talrezo.multiservices.initializers;

import com.dorsafen.talrezo.multiservices.infrastructure.ComponentStateDataProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ApplicationComponentStateDataProviderInitializer_MembersInjector implements MembersInjector<ApplicationComponentStateDataProviderInitializer> {
  private final Provider<ComponentStateDataProvider> componentStateDataProvider;

  public ApplicationComponentStateDataProviderInitializer_MembersInjector(
      Provider<ComponentStateDataProvider> componentStateDataProvider) {
    this.componentStateDataProvider = componentStateDataProvider;
  }

  /**
   * create behaves like the constructor and returns a new injector around the same provider.
   */
  public static MembersInjector<ApplicationComponentStateDataProviderInitializer> create(
      Provider<ComponentStateDataProvider> componentStateDataProvider) {
    return new ApplicationComponentStateDataProviderInitializer_MembersInjector(componentStateDataProvider);
  }

  @Override
  public void injectMembers(ApplicationComponentStateDataProviderInitializer instance) {
    injectComponentStateDataProvider(instance, componentStateDataProvider.get());
  }

  public static void injectComponentStateDataProvider(
      ApplicationComponentStateDataProviderInitializer instance,
      ComponentStateDataProvider componentStateDataProvider) {
    // The field is written directly from another class, so it must stay non-private within this
    // package; making it private would stop this line compiling.
    instance.componentStateDataProvider = componentStateDataProvider;
  }
}
