/*
 * Supplies the notifications server Retrofit: get() pulls the base URL and the builder from their
 * providers, in that order, and passes them to
 * NotificationsSdkModule.provideNotificationsServerRetrofit through the static method of the same
 * name. A null from the module raises NullPointerException there, so consumers never receive a
 * null Retrofit.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NotificationsSdkModule_ProvideNotificationsServerRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NotificationsSdkModule_ProvideNotificationsServerRetrofitFactory(
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // No memoization: repeated get() calls rerun the module method with freshly resolved
    // arguments.
    return provideNotificationsServerRetrofit(baseUrlProvider.get(), retrofitBuilderProvider.get());
  }

  public static NotificationsSdkModule_ProvideNotificationsServerRetrofitFactory create(
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NotificationsSdkModule_ProvideNotificationsServerRetrofitFactory(baseUrlProvider, retrofitBuilderProvider);
  }

  /**
   * Callable directly with concrete values, for code that already has a base URL and a builder in
   * hand.
   */
  public static Retrofit provideNotificationsServerRetrofit(String baseUrl,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(NotificationsSdkModule.INSTANCE.provideNotificationsServerRetrofit(baseUrl, retrofitBuilder));
  }
}
