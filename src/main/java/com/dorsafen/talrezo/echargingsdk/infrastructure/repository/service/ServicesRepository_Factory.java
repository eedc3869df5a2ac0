/*
 * Supplies ServicesRepository objects to Dagger: get takes a ServicesProvider from the stored
 * provider and builds the repository through newInstance, and create wraps a given provider in a
 * new factory.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.service;

import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.ServicesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServicesRepository_Factory implements Factory<ServicesRepository> {
  private final Provider<ServicesProvider> servicesProvider;

  public ServicesRepository_Factory(Provider<ServicesProvider> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ServicesRepository get() {
    // A fresh repository is returned on each call, with the dependency resolved at that moment.
    return newInstance(servicesProvider.get());
  }

  public static ServicesRepository_Factory create(
      Provider<ServicesProvider> servicesProvider) {
    return new ServicesRepository_Factory(servicesProvider);
  }

  public static ServicesRepository newInstance(ServicesProvider servicesProvider) {
    return new ServicesRepository(servicesProvider);
  }
}
