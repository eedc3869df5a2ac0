/*
 * Builds LinkServicesManager instances for Dagger from seven use case providers, running from
 * GetActivitiesUseCase to DeleteAllActivitiesUseCase. The factory only stores the providers. get()
 * pulls one instance from each and passes them to newInstance, which calls the manager's
 * constructor. create and the public constructor are two equivalent ways to obtain a factory, and
 * neither touches the providers.
 */
package com.dorsafen.talrezo.linksdk.application;

import com.dorsafen.talrezo.linksdk.domain.usecase.activities.DeleteAllActivitiesUseCase;
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.GetActivitiesUseCase;
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.GetActivityByIdUseCase;
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.GetTerminatedActivitiesUseCase;
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.RemoveTerminatedActivitiesUseCase;
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.TerminateCachedActivityUseCase;
import com.dorsafen.talrezo.linksdk.domain.usecase.activitytransactions.GetActivityTransactionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkServicesManager_Factory implements Factory<LinkServicesManager> {
  /**
   * The seven provider fields follow the same order as the constructor parameters and the
   * manager's constructor arguments. Keeping that order aligned lets get() pass the values through
   * positionally without confusion.
   */
  private final Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider;

  private final Provider<GetActivityByIdUseCase> getActivityByIdUseCaseProvider;

  private final Provider<GetTerminatedActivitiesUseCase> getTerminatedActivitiesUseCaseProvider;

  private final Provider<GetActivityTransactionsUseCase> getActivityTransactionsUseCaseProvider;

  private final Provider<TerminateCachedActivityUseCase> terminateCachedActivityUseCaseProvider;

  private final Provider<RemoveTerminatedActivitiesUseCase> removeTerminatedActivitiesUseCaseProvider;

  private final Provider<DeleteAllActivitiesUseCase> deleteAllActivitiesUseCaseProvider;

  /**
   * Only assigns fields and queries no provider, so building the factory does not create any use
   * case.
   */
  public LinkServicesManager_Factory(
      Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider,
      Provider<GetActivityByIdUseCase> getActivityByIdUseCaseProvider,
      Provider<GetTerminatedActivitiesUseCase> getTerminatedActivitiesUseCaseProvider,
      Provider<GetActivityTransactionsUseCase> getActivityTransactionsUseCaseProvider,
      Provider<TerminateCachedActivityUseCase> terminateCachedActivityUseCaseProvider,
      Provider<RemoveTerminatedActivitiesUseCase> removeTerminatedActivitiesUseCaseProvider,
      Provider<DeleteAllActivitiesUseCase> deleteAllActivitiesUseCaseProvider) {
    this.getActivitiesUseCaseProvider = getActivitiesUseCaseProvider;
    this.getActivityByIdUseCaseProvider = getActivityByIdUseCaseProvider;
    this.getTerminatedActivitiesUseCaseProvider = getTerminatedActivitiesUseCaseProvider;
    this.getActivityTransactionsUseCaseProvider = getActivityTransactionsUseCaseProvider;
    this.terminateCachedActivityUseCaseProvider = terminateCachedActivityUseCaseProvider;
    this.removeTerminatedActivitiesUseCaseProvider = removeTerminatedActivitiesUseCaseProvider;
    this.deleteAllActivitiesUseCaseProvider = deleteAllActivitiesUseCaseProvider;
  }

  @Override
  public LinkServicesManager get() {
    // Queries every provider once per call, in field order. Each get() returns a new manager
    // holding whatever instances the providers hand out at that moment. Whether those use cases
    // are shared across managers depends on their own bindings.
    return newInstance(getActivitiesUseCaseProvider.get(), getActivityByIdUseCaseProvider.get(), getTerminatedActivitiesUseCaseProvider.get(), getActivityTransactionsUseCaseProvider.get(), terminateCachedActivityUseCaseProvider.get(), removeTerminatedActivitiesUseCaseProvider.get(), deleteAllActivitiesUseCaseProvider.get());
  }

  public static LinkServicesManager_Factory create(
      Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider,
      Provider<GetActivityByIdUseCase> getActivityByIdUseCaseProvider,
      Provider<GetTerminatedActivitiesUseCase> getTerminatedActivitiesUseCaseProvider,
      Provider<GetActivityTransactionsUseCase> getActivityTransactionsUseCaseProvider,
      Provider<TerminateCachedActivityUseCase> terminateCachedActivityUseCaseProvider,
      Provider<RemoveTerminatedActivitiesUseCase> removeTerminatedActivitiesUseCaseProvider,
      Provider<DeleteAllActivitiesUseCase> deleteAllActivitiesUseCaseProvider) {
    return new LinkServicesManager_Factory(getActivitiesUseCaseProvider, getActivityByIdUseCaseProvider, getTerminatedActivitiesUseCaseProvider, getActivityTransactionsUseCaseProvider, terminateCachedActivityUseCaseProvider, removeTerminatedActivitiesUseCaseProvider, deleteAllActivitiesUseCaseProvider);
  }

  /**
   * Each parameter has a distinct type, so swapping two arguments fails to compile. The order
   * still mirrors LinkServicesManager's constructor, and direct calls bypass the providers
   * entirely.
   */
  public static LinkServicesManager newInstance(GetActivitiesUseCase getActivitiesUseCase,
      GetActivityByIdUseCase getActivityByIdUseCase,
      GetTerminatedActivitiesUseCase getTerminatedActivitiesUseCase,
      GetActivityTransactionsUseCase getActivityTransactionsUseCase,
      TerminateCachedActivityUseCase terminateCachedActivityUseCase,
      RemoveTerminatedActivitiesUseCase removeTerminatedActivitiesUseCase,
      DeleteAllActivitiesUseCase deleteAllActivitiesUseCase) {
    return new LinkServicesManager(getActivitiesUseCase, getActivityByIdUseCase, getTerminatedActivitiesUseCase, getActivityTransactionsUseCase, terminateCachedActivityUseCase, removeTerminatedActivitiesUseCase, deleteAllActivitiesUseCase);
  }
}
