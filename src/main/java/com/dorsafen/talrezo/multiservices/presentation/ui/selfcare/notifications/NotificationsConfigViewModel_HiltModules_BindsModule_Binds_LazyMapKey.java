/*
 * Names NotificationsConfigViewModel as a string key for the BindsModule entry, and the typed
 * field keeps that class referenced.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications;

public final class NotificationsConfigViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationsConfigViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications.NotificationsConfigViewModel";
}
