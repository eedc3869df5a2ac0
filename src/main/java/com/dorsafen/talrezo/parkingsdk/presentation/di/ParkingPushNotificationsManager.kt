/*
 * Internal Hilt qualifier for the parking PushNotificationsManager singleton.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class ParkingPushNotificationsManager
