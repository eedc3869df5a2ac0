/*
 * Gives the KeyModule entry its lazy class key as a name string matching
 * NotificationsConfigViewModel, and the typed field keeps that class referenced.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications;

public final class NotificationsConfigViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationsConfigViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications.NotificationsConfigViewModel";
}
