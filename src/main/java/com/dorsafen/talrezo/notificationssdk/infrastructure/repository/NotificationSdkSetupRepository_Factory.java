/*
 * Produces NotificationSdkSetupRepository objects for Dagger from a provider of
 * AuthenticationDataProvider. get resolves that provider on each call and passes the result to
 * newInstance and the repository constructor; create is a static alternative to the constructor.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.repository;

import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.AuthenticationDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationSdkSetupRepository_Factory implements Factory<NotificationSdkSetupRepository> {
  private final Provider<AuthenticationDataProvider> authenticationDataProvider;

  public NotificationSdkSetupRepository_Factory(
      Provider<AuthenticationDataProvider> authenticationDataProvider) {
    this.authenticationDataProvider = authenticationDataProvider;
  }

  @Override
  public NotificationSdkSetupRepository get() {
    // Whether repositories built here share one authentication store depends on how that provider
    // is scoped, not on this factory.
    return newInstance(authenticationDataProvider.get());
  }

  public static NotificationSdkSetupRepository_Factory create(
      Provider<AuthenticationDataProvider> authenticationDataProvider) {
    return new NotificationSdkSetupRepository_Factory(authenticationDataProvider);
  }

  public static NotificationSdkSetupRepository newInstance(
      AuthenticationDataProvider authenticationDataProvider) {
    return new NotificationSdkSetupRepository(authenticationDataProvider);
  }
}
