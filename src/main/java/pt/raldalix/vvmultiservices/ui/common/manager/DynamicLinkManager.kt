/*
 * Routes app launches that may carry a dynamic link, and builds shareable parking-location links.
 * checkDynamicLinksOrStartMainActivity uses the Firebase Dynamic Links client when isGmsAvailable
 * is true, and AGConnect App Linking otherwise. Both success callbacks pass the link to
 * handleDeepLink, and any failure falls back to MainActivity.start. getAppEstacionarDynamicLink
 * makes the same provider choice and takes its URL parts from ParkingInfo.instance.
 */
package pt.raldalix.vvmultiservices.ui.common.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.huawei.agconnect.applinking.AGConnectAppLinking
import contextutils.isGmsAvailable
import contextutils.openExternalUrl
import parking.ParkingInfo
import pt.raldalix.vvmultiservices.ui.main.MainActivity
import textutils.isNotNullOrEmpty

object DynamicLinkManager {
    private fun handleDeepLink(uri: Uri?, activity: Activity) {
        uri?.let { deepLink ->
            val deeplinkUrl = deepLink.getQueryParameter("deeplink")
            val ignoresSplash = deepLink.getBooleanQueryParameter("ignoresSplashDeeplink", false)
            // The nested deeplink query parameter picks the target. With
            // ignoresSplashDeeplink=true it opens inside MainActivity, otherwise it goes to
            // openExternalUrl. A missing or empty parameter, like a null uri, simply starts
            // MainActivity.
            when {
                deeplinkUrl.isNotNullOrEmpty() && ignoresSplash -> {
                    MainActivity.startFromUri(activity, Uri.parse(deeplinkUrl))
                }
                deeplinkUrl.isNotNullOrEmpty() -> {
                    activity.openExternalUrl(deeplinkUrl!!)
                }
                else -> {
                    MainActivity.start(activity)
                }
            }
        } ?: MainActivity.start(activity)
    }

    /**
     * The receiver and the activity argument play separate roles. The receiver checks
     * availability, scopes the Firebase success listener and is passed to getAppLinking, while all
     * navigation goes through activity.
     */
    fun Activity.checkDynamicLinksOrStartMainActivity(intent: Intent?, activity: Activity) {
        if (this.isGmsAvailable()) {
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener(this) { pendingDynamicLinkData ->
                        handleDeepLink(pendingDynamicLinkData?.link, activity)
                    }
                    .addOnFailureListener {
                        // A failed lookup still starts MainActivity, so the launch never stalls on
                        // link resolution.
                        MainActivity.start(activity)
                    }
        } else {
            AGConnectAppLinking.getInstance().getAppLinking(this)
                    .addOnSuccessListener { appLinkingData ->
                        handleDeepLink(appLinkingData?.deepLink, activity)
                    }
                    .addOnFailureListener {
                        MainActivity.start(activity)
                    }
        }
    }

    fun getAppEstacionarDynamicLink(latLng: LatLng, context: Context): String {
        val parkingInfoConfig = ParkingInfo.instance
        return if (context.isGmsAvailable()) {
            Firebase.dynamicLinks.dynamicLink {
                // Longitude is appended before latitude, so a deepLinkUrl ending in /park becomes
                // /park?longitude=-9.14&latitude=38.72 inside the dynamic link.
                link = Uri.parse(parkingInfoConfig.deepLinkUrl).buildUpon()
                        .appendQueryParameter("longitude", latLng.longitude.toString())
                        .appendQueryParameter("latitude", latLng.latitude.toString())
                        .build()
                domainUriPrefix = parkingInfoConfig.domainUriPrefix
                androidParameters(parkingInfoConfig.packageName) { }
            }.uri.toString()

        } else {
            // Without the Firebase path, the link is plain concatenation of the ParkingInfo pieces
            // around the Double text of longitude and then latitude.
            parkingInfoConfig.prefix + parkingInfoConfig.middle + latLng.longitude + parkingInfoConfig.longitudeLabel + latLng.latitude + parkingInfoConfig.suffix
        }
    }
}
