/*
 * Dagger qualifier that tags the PushNotificationsManager binding so injection sites get that
 * specific instance.
 */
package com.dorsafen.talrezo.notificationssdk.application.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NotificationsManager
