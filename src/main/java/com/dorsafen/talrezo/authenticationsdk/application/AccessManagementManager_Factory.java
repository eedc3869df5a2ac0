package com.dorsafen.talrezo.authenticationsdk.application;

import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.ConfirmEmailUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.UpdateEmailUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.UpdatePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A {@link Factory} for creating instances of {@link AccessManagementManager}.
 * This factory utilizes Dagger's dependency injection to provide the necessary dependencies
 * to {@code AccessManagementManager}, specifically various use cases related to access management.
 *
 * <p>This class implements Dagger's {@link Factory} interface to provide an instance of {@code AccessManagementManager}.
 * It holds instances of {@link Provider} for each use case dependency required by {@code AccessManagementManager}.</p>
 *
 * <p>The {@link #get()} method retrieves the actual instances from the providers and constructs a new
 * {@code AccessManagementManager} instance.</p>
 *
 * <p>This factory also provides two static factory methods:
 * <ul>
 *     <li>{@link #create(Provider, Provider, Provider)}: Creates a new {@code AccessManagementManager_Factory}
 *         instance with the given providers for the use case dependencies.</li>
 *     <li>{@link #newInstance(ConfirmEmailUseCase, UpdateEmailUseCase, UpdatePasswordUseCase)}:
 *         Creates a new {@code AccessManagementManager} instance with the provided use case instances.</li>
 * </ul>
 * </p>
 *
 * @see AccessManagementManager
 * @see ConfirmEmailUseCase
 * @see UpdateEmailUseCase
 * @see UpdatePasswordUseCase
 * @see Factory
 * @see Provider
 */
public final class AccessManagementManager_Factory implements Factory<AccessManagementManager> {
  private final Provider<ConfirmEmailUseCase> confirmEmailUseCaseProvider;

  private final Provider<UpdateEmailUseCase> updateEmailUseCaseProvider;

  private final Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

  public AccessManagementManager_Factory(
      Provider<ConfirmEmailUseCase> confirmEmailUseCaseProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider) {
    // The fields are final, so these providers stay fixed for the factory's lifetime.
    this.confirmEmailUseCaseProvider = confirmEmailUseCaseProvider;
    this.updateEmailUseCaseProvider = updateEmailUseCaseProvider;
    this.updatePasswordUseCaseProvider = updatePasswordUseCaseProvider;
  }

  @Override
  public AccessManagementManager get() {
    // Each call builds a new AccessManagementManager. The three providers are queried here, in
    // constructor order, not when the factory is made, so their bindings can be resolved after
    // this factory exists.
    return newInstance(confirmEmailUseCaseProvider.get(), updateEmailUseCaseProvider.get(), updatePasswordUseCaseProvider.get());
  }

  public static AccessManagementManager_Factory create(
      Provider<ConfirmEmailUseCase> confirmEmailUseCaseProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider) {
    // Only wraps the providers. No provider is called and none is checked for null, so a null
    // provider fails only when get() runs.
    return new AccessManagementManager_Factory(confirmEmailUseCaseProvider, updateEmailUseCaseProvider, updatePasswordUseCaseProvider);
  }

  public static AccessManagementManager newInstance(ConfirmEmailUseCase confirmEmailUseCase,
      UpdateEmailUseCase updateEmailUseCase, UpdatePasswordUseCase updatePasswordUseCase) {
    // Argument order must match the AccessManagementManager constructor: confirm email, update
    // email, update password. The use cases are passed through as given, without null checks.
    return new AccessManagementManager(confirmEmailUseCase, updateEmailUseCase, updatePasswordUseCase);
  }
}
