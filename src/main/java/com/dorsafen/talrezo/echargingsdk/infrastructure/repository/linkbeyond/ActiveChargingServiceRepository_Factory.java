/*
 * Supplies ActiveChargingServiceRepository objects to Dagger from three dependencies: a
 * LinkBeyondProvider, a LinkProvider and a ServiceDataMapper. The factory keeps one provider per
 * dependency; get resolves all three and forwards them to newInstance, which calls the constructor
 * in the same argument order. create builds a factory from the three providers.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.linkbeyond;

import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.ServiceDataMapper;
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.LinkBeyondProvider;
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.LinkProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActiveChargingServiceRepository_Factory implements Factory<ActiveChargingServiceRepository> {
  private final Provider<LinkBeyondProvider> linkBeyondProvider;

  private final Provider<LinkProvider> linkProvider;

  private final Provider<ServiceDataMapper> serviceDataMapperProvider;

  public ActiveChargingServiceRepository_Factory(Provider<LinkBeyondProvider> linkBeyondProvider,
      Provider<LinkProvider> linkProvider,
      Provider<ServiceDataMapper> serviceDataMapperProvider) {
    this.linkBeyondProvider = linkBeyondProvider;
    this.linkProvider = linkProvider;
    this.serviceDataMapperProvider = serviceDataMapperProvider;
  }

  @Override
  public ActiveChargingServiceRepository get() {
    // Arguments are evaluated left to right, so the providers are asked in field order; if any of
    // them throws, no repository is created.
    return newInstance(linkBeyondProvider.get(), linkProvider.get(), serviceDataMapperProvider.get());
  }

  public static ActiveChargingServiceRepository_Factory create(
      Provider<LinkBeyondProvider> linkBeyondProvider, Provider<LinkProvider> linkProvider,
      Provider<ServiceDataMapper> serviceDataMapperProvider) {
    return new ActiveChargingServiceRepository_Factory(linkBeyondProvider, linkProvider, serviceDataMapperProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the repository without going
   * through providers.
   */
  public static ActiveChargingServiceRepository newInstance(LinkBeyondProvider linkBeyondProvider,
      LinkProvider linkProvider, ServiceDataMapper serviceDataMapper) {
    return new ActiveChargingServiceRepository(linkBeyondProvider, linkProvider, serviceDataMapper);
  }
}
