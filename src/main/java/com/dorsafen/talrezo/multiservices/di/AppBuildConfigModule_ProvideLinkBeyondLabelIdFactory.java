/*
 * Hands Dagger the String from AppBuildConfigModule.provideLinkBeyondLabelId. Both get() and the
 * static method delegate to the module singleton, and a null result stops injection with an
 * exception.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideLinkBeyondLabelIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideLinkBeyondLabelId();
  }

  public static AppBuildConfigModule_ProvideLinkBeyondLabelIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideLinkBeyondLabelId() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideLinkBeyondLabelId());
  }

  /**
   * The holder class builds the single shared factory only when create() first touches it. JVM
   * class initialization runs that exactly once, even across threads.
   */
  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideLinkBeyondLabelIdFactory INSTANCE = new AppBuildConfigModule_ProvideLinkBeyondLabelIdFactory();
  }
}
