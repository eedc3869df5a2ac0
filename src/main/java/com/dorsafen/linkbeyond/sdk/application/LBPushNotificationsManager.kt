package com.dorsafen.linkbeyond.sdk.application

/**
 * Singleton that delegates to the IPushNotificationsManagerApi instance.
 */
object LBPushNotificationsManager : IPushNotificationsManagerApi by IPushNotificationsManagerApi.getInstance()
