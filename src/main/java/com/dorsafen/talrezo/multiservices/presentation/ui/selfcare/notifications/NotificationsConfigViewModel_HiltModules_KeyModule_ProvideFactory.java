/*
 * Wraps KeyModule.provide() in a singleton Dagger factory whose get() returns the boxed constant
 * true.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications;

import dagger.internal.Factory;

public final class NotificationsConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same instance, made when InstanceHolder is first initialized. Sharing
   * one instance works because the factory has no fields.
   */
  public static NotificationsConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsConfigViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NotificationsConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
