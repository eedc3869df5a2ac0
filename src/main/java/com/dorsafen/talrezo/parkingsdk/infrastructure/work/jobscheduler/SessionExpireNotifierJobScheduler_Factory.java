/*
 * Builds SessionExpireNotifierJobScheduler instances around the AndroidX WorkManager. Each get()
 * resolves the stored WorkManager provider and passes the result to newInstance, which calls the
 * scheduler constructor. create wraps the provider in a new factory.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.work.jobscheduler;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionExpireNotifierJobScheduler_Factory implements Factory<SessionExpireNotifierJobScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  public SessionExpireNotifierJobScheduler_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SessionExpireNotifierJobScheduler get() {
    // The WorkManager is taken from the provider on each call rather than held by this factory.
    return newInstance(workManagerProvider.get());
  }

  public static SessionExpireNotifierJobScheduler_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new SessionExpireNotifierJobScheduler_Factory(workManagerProvider);
  }

  public static SessionExpireNotifierJobScheduler newInstance(WorkManager workManager) {
    return new SessionExpireNotifierJobScheduler(workManager);
  }
}
