/*
 * Joins scheme and host into the deep-link base that every NotificationLink constant prefixes to
 * its path.
 */
@file:JvmName("NotificationLinkKt")

package com.dorsafen.talrezo.notificationssdk.domain.push.model

const val NOTIFICATION_LINK_HOST = "www.app.example"

const val NOTIFICATION_LINK_SCHEME = "app"

const val NOTIFICATION_LINK_BASE = "$NOTIFICATION_LINK_SCHEME://$NOTIFICATION_LINK_HOST"
