/*
 * Public marker error, unlike the other exception types here; carries no message.
 */
package com.dorsafen.talrezo.notificationssdk.domain.exception

class PushNotificationUnRegisterFailedException : Throwable()
