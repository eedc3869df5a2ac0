/*
 * Equips a VersioningSdkInitializer with a certificates-resource use case and a session
 * authentication header interceptor. Both providers are stored at construction and resolved
 * eagerly, in that order, inside injectMembers. Each value is then written straight into the
 * matching field by its static setter.
 */
package com.dorsafen.talrezo.multiservices.initializers;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor;
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetCertificatesResourceUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VersioningSdkInitializer_MembersInjector implements MembersInjector<VersioningSdkInitializer> {
  private final Provider<GetCertificatesResourceUseCase> getCertificatesResourceUseCaseProvider;

  /**
   * Holding a provider means the interceptor is not requested when this injector is built, only
   * when an instance is injected.
   */
  private final Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider;

  public VersioningSdkInitializer_MembersInjector(
      Provider<GetCertificatesResourceUseCase> getCertificatesResourceUseCaseProvider,
      Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    this.getCertificatesResourceUseCaseProvider = getCertificatesResourceUseCaseProvider;
    this.sessionAuthenticationHeaderInterceptorProvider = sessionAuthenticationHeaderInterceptorProvider;
  }

  public static MembersInjector<VersioningSdkInitializer> create(
      Provider<GetCertificatesResourceUseCase> getCertificatesResourceUseCaseProvider,
      Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    return new VersioningSdkInitializer_MembersInjector(getCertificatesResourceUseCaseProvider, sessionAuthenticationHeaderInterceptorProvider);
  }

  @Override
  public void injectMembers(VersioningSdkInitializer instance) {
    // If getting the certificates use case throws, the interceptor line never runs and that field
    // keeps its prior value.
    injectGetCertificatesResourceUseCase(instance, getCertificatesResourceUseCaseProvider.get());
    injectSessionAuthenticationHeaderInterceptor(instance, sessionAuthenticationHeaderInterceptorProvider.get());
  }

  public static void injectGetCertificatesResourceUseCase(VersioningSdkInitializer instance,
      GetCertificatesResourceUseCase getCertificatesResourceUseCase) {
    instance.getCertificatesResourceUseCase = getCertificatesResourceUseCase;
  }

  public static void injectSessionAuthenticationHeaderInterceptor(
      VersioningSdkInitializer instance,
      SessionAuthenticationHeaderInterceptor sessionAuthenticationHeaderInterceptor) {
    // No null or type check happens here. The setter stores exactly the reference passed, so
    // callers can use it to inject a specific interceptor.
    instance.sessionAuthenticationHeaderInterceptor = sessionAuthenticationHeaderInterceptor;
  }
}
