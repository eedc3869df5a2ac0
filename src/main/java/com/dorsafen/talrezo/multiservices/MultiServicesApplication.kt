package com.dorsafen.talrezo.multiservices

import dagger.hilt.android.HiltAndroidApp

/**
 * The application. Its component is built on first use; the App Startup initializers set up the
 * SDKs.
 */
@HiltAndroidApp
class MultiServicesApplication : Hilt_MultiServicesApplication()
