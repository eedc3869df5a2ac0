/*
 * Supplies RouteCalculatorRepository objects under Dagger's Factory contract, wrapping a provider
 * of the remote route calculator source. The provider is held from construction or create, and
 * get() resolves it once per call before handing it to newInstance.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.routecalculator;

import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.routecalculator.RouteCalculatorRemoteProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RouteCalculatorRepository_Factory implements Factory<RouteCalculatorRepository> {
  private final Provider<RouteCalculatorRemoteProvider> routeCalculatorRemoteProvider;

  public RouteCalculatorRepository_Factory(
      Provider<RouteCalculatorRemoteProvider> routeCalculatorRemoteProvider) {
    this.routeCalculatorRemoteProvider = routeCalculatorRemoteProvider;
  }

  @Override
  public RouteCalculatorRepository get() {
    // Nothing is cached here: each call builds a new repository around whatever instance the
    // remote provider returns.
    return newInstance(routeCalculatorRemoteProvider.get());
  }

  public static RouteCalculatorRepository_Factory create(
      Provider<RouteCalculatorRemoteProvider> routeCalculatorRemoteProvider) {
    return new RouteCalculatorRepository_Factory(routeCalculatorRemoteProvider);
  }

  public static RouteCalculatorRepository newInstance(
      RouteCalculatorRemoteProvider routeCalculatorRemoteProvider) {
    return new RouteCalculatorRepository(routeCalculatorRemoteProvider);
  }
}
