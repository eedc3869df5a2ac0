// Stand-in for the Salesforce Marketing Cloud SDK's geofence messages (see SFMCSdk): only the enabled
// state; no region is monitored.
package com.salesforce.marketingcloud.messages.geofence

class RegionMessageManager internal constructor(private val geofencingEnabled: Boolean) {
    var isGeofenceMessagingEnabled: Boolean = false
        private set

    /** Has an effect only when the configuration enabled geofencing. */
    fun enableGeofenceMessaging() {
        isGeofenceMessagingEnabled = geofencingEnabled
    }

    fun disableGeofenceMessaging() {
        isGeofenceMessagingEnabled = false
    }
}
