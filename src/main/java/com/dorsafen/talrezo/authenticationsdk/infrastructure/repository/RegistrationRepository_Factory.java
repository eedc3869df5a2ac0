/*
 * Supplies RegistrationRepository objects made from the client registration remote provider and a
 * ClientValidationMapper. get resolves both providers and calls newInstance, so each request
 * produces a new repository.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.repository;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.registration.ClientValidationMapper;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.registration.ClientRegistrationRemoteProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegistrationRepository_Factory implements Factory<RegistrationRepository> {
  private final Provider<ClientRegistrationRemoteProvider> registrationProvider;

  /**
   * This is named mapperProvider here but reaches newInstance and the constructor as the
   * clientValidationMapper argument.
   */
  private final Provider<ClientValidationMapper> mapperProvider;

  public RegistrationRepository_Factory(
      Provider<ClientRegistrationRemoteProvider> registrationProvider,
      Provider<ClientValidationMapper> mapperProvider) {
    this.registrationProvider = registrationProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RegistrationRepository get() {
    // When registrationProvider is backed by ClientRegistrationRemoteProvider_Factory, resolving
    // it does not create ClientRegistrationService, because that factory wraps the service in a
    // Lazy.
    return newInstance(registrationProvider.get(), mapperProvider.get());
  }

  public static RegistrationRepository_Factory create(
      Provider<ClientRegistrationRemoteProvider> registrationProvider,
      Provider<ClientValidationMapper> mapperProvider) {
    return new RegistrationRepository_Factory(registrationProvider, mapperProvider);
  }

  public static RegistrationRepository newInstance(
      ClientRegistrationRemoteProvider registrationProvider,
      ClientValidationMapper clientValidationMapper) {
    return new RegistrationRepository(registrationProvider, clientValidationMapper);
  }
}
