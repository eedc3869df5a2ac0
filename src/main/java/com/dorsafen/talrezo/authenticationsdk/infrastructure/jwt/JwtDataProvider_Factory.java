/*
 * Creates JwtDataProvider objects, each built around a SessionDataProvider taken from the stored
 * provider when get() runs. newInstance holds the construction step, so it can also be called with
 * a SessionDataProvider the caller already has.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.jwt;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.sharedpreferences.SessionDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JwtDataProvider_Factory implements Factory<JwtDataProvider> {
  /**
   * This provider is queried once per get() and never in the constructor.
   */
  private final Provider<SessionDataProvider> sessionDataProvider;

  public JwtDataProvider_Factory(Provider<SessionDataProvider> sessionDataProvider) {
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public JwtDataProvider get() {
    return newInstance(sessionDataProvider.get());
  }

  public static JwtDataProvider_Factory create(Provider<SessionDataProvider> sessionDataProvider) {
    return new JwtDataProvider_Factory(sessionDataProvider);
  }

  public static JwtDataProvider newInstance(SessionDataProvider sessionDataProvider) {
    return new JwtDataProvider(sessionDataProvider);
  }
}
