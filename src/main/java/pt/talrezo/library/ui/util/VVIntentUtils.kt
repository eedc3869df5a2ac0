/*
 * Builds Android intents and pending intents for dialing, sharing, viewing links, settings
 * screens, store pages, email and navigation apps, and starts many of them. Starts go through
 * ActivityNavigator.tryStartActivity, whose Boolean the returning helpers pass on.
 * Installed-package checks and activity queries use the context's package manager. The create*
 * methods only build intents and start nothing, so callers can start them, wrap them in a
 * PendingIntent with broadcast or activityPendingIntent, or resolve them first with canResolveUri
 * or queryActivities.
 */
package pt.talrezo.library.ui.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.ACTION_MAIN
import android.content.Intent.ACTION_SEND
import android.content.Intent.ACTION_VIEW
import android.content.Intent.CATEGORY_APP_EMAIL
import android.content.Intent.CATEGORY_DEFAULT
import android.content.Intent.EXTRA_SUBJECT
import android.content.Intent.EXTRA_TEXT
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager.GET_ACTIVITIES
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentManager
import bn.toProviderUri
import bn.tryOrNull
import dn.NavigationAppPickerDialog
import hn.ActivityNavigator
import java.io.File
import pt.talrezo.library.ui.external_app_picker.navigation.ExternalNavigationAppData
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates
import tm.AppPackages

object VVIntentUtils {
    fun isOwnAppInstalled(context: Context): Boolean {
        return isPackageInstalled(context, AppPackages.Default.getName())
    }
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for an absent package. The package counts as
        // installed only when the tryOrNull-wrapped lookup yields non-null.
        val packageInfo = tryOrNull {
            context.packageManager.getPackageInfo(packageName, GET_ACTIVITIES)
        }
        return packageInfo != null
    }
    fun launchApp(context: Context, packageName: String): Boolean {
        // getLaunchIntentForPackage returns null for an absent package or one with no launcher
        // entry; false is then returned without trying to start anything.
        val intent = context
            .packageManager
            .getLaunchIntentForPackage(packageName)
        return if (intent != null) {
            ActivityNavigator.tryStartActivity(context, intent)
        } else false
    }

    /**
     * An installed app whose launch fails does not fall back to the store page, because
     * launchApp's result is ignored.
     */
    fun openApp(context: Context, packageName: String) {
        val appInstalled = isPackageInstalled(context, packageName)
        if (appInstalled) {
            launchApp(context, packageName)
        } else {
            openMarket(context, packageName)
        }
    }

    fun shareFile(
        file: File,
        context: Context,
        action: String,
        title: String,
        mime: String?
    ) {
        ActivityNavigator.tryStartActivity(context, createShareIntent(file, context, action, title, mime))
    }
    fun shareText(context: Context, title: String, text: String): Boolean {
        return ActivityNavigator.tryStartActivity(context, createShareTextIntent(title, text))
    }
    fun dial(context: Context, phoneNumber: String): Boolean {
        return ActivityNavigator.tryStartActivity(context, createDialIntent(phoneNumber))
    }
    fun openUrl(context: Context, url: String): Boolean {
        return ActivityNavigator.tryStartActivity(context, createViewUriIntent(Uri.parse(url)))
    }

    fun openUrlInNewTask(context: Context, url: String): Boolean {
        // addFlags keeps the NEW_TASK flag set by createViewUriIntent, which CLEAR_TASK needs in
        // order to take effect.
        return ActivityNavigator.tryStartActivity(context, createViewUriIntent(Uri.parse(url)).addFlags(FLAG_ACTIVITY_CLEAR_TASK))
    }
    fun createDialIntent(phoneNumber: String): Intent {
        // The number goes into the tel: URI as given; ACTION_DIAL only fills in the dialer and
        // places no call.
        return Intent(ACTION_DIAL)
            .setData(Uri.parse("tel:$phoneNumber"))
    }
    fun createViewIntent(deepLink: String): Intent {
        return Intent(ACTION_VIEW)
            .setData(Uri.parse(deepLink))
    }

    fun createShareIntent(
        file: File,
        context: Context,
        action: String,
        title: String,
        mime: String?
    ): Intent {
        // With no mime given, the type is guessed from the file extension. The guess can still be
        // null for an unknown extension.
        var mimeType = mime
        // The read and write grant flags let the receiving app open the provider URI.
        val intent = Intent()
            .addFlags(
                FLAG_ACTIVITY_NEW_TASK
                        or FLAG_GRANT_READ_URI_PERMISSION
                        or FLAG_GRANT_WRITE_URI_PERMISSION
            )
        intent.action = action
        if (mimeType == null) {
            mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension)
        }
        val uri = file.toProviderUri(context)
        // These strings are the values of ACTION_VIEW and ACTION_SEND. VIEW carries the URI as
        // data, SEND carries it as the stream extra, and any other action gets neither the URI nor
        // the type.
        if (action == "android.intent.action.VIEW") {
            intent.setDataAndType(uri, mimeType)
        }
        if (action == "android.intent.action.SEND") {
            intent.type = mimeType
            intent.putExtra("android.intent.extra.STREAM", uri)
        }
        // The caller's title labels the chooser that wraps the intent.
        return Intent.createChooser(intent, title)
    }

    fun showNavigationApps(fragmentManager: FragmentManager, latitude: Double, longitude: Double, destinationName: String?) {
        NavigationAppPickerDialog.show(fragmentManager, ExternalNavigationAppData(Coordinates(latitude, longitude), destinationName))

    }
    private fun setGeoData(
        packageName: String,
        intent: Intent,
        latitude: Double,
        longitude: Double,
        destinationName: String?
    ): Intent {
        val isMaps = isMapsPackage(packageName)
        val sb = StringBuilder()
        // The Maps package gets a query form, so 1.5 and 2.5 give "geo:0,0?q=1.5,2.5". With a
        // destination of Home this becomes "geo:0,0?q=1.5,2.5(Home)". Other packages get
        // "geo:1.5,2.5" with no name.
        val geoString = String.format(if (isMaps) "geo:0,0?q=%s,%s" else "geo:%s,%s", latitude, longitude)
        sb.append(geoString)
        if (isMaps && destinationName != null) {
            val destinationNameString = String.format("(%s)", destinationName)
            sb.append(destinationNameString)
        }
        return intent.setData(Uri.parse(sb.toString()))
    }
    private fun isMapsPackage(packageName: String): Boolean {
        return AppPackages.Default.getMaps() == packageName
    }
    fun createNavigationIntent(packageName: String, latitude: Double, longitude: Double, destinationName: String?): Intent {
        val intent = Intent(ACTION_VIEW).setPackage(packageName)
        // setGeoData changes this same intent in place, so its return value is not needed.
        setGeoData(packageName, intent, latitude, longitude, destinationName)
        return intent
    }
    fun createEmailIntent(): Intent {
        // Opens an email app's main screen with no recipient or content.
        return Intent(ACTION_MAIN)
            .addCategory(CATEGORY_APP_EMAIL)
            .addFlags(FLAG_ACTIVITY_NEW_TASK)
    }
    fun canOpenEmail(context: Context): Boolean {
        // This starts the email app rather than only checking for one. It returns whether the
        // start succeeded.
        return ActivityNavigator.tryStartActivity(context, createEmailIntent())
    }
    fun createAppSettingsIntent(
        context: Context,
        packageName: String = context.packageName
    ): Intent {
        // fromParts builds "package:<name>", which selects the details screen for that package. By
        // default that is the calling app's own package.
        return Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", packageName, null))
    }
    fun createDownloadSettingsIntent(context: Context): Intent {
        return createAppSettingsIntent(context, "com.android.providers.downloads")
    }
    /**
     * This launches the downloads provider's details screen; it does more than test whether the
     * screen exists.
     */
    fun canOpenDownloadSettings(context: Context): Boolean {
        return ActivityNavigator.tryStartActivity(context, createDownloadSettingsIntent(context))
    }
    fun openAppSettings(context: Context): Boolean {
        return ActivityNavigator.tryStartActivity(context, createAppSettingsIntent(context))
    }
    fun createShareTextIntent(title: String, text: String): Intent {
        return Intent(ACTION_SEND)
            .setType("text/plain")
            .putExtra(EXTRA_SUBJECT, title)
            .putExtra(EXTRA_TEXT, text)
    }
    /**
     * setFlags replaces any earlier flags with NEW_TASK alone; a null uri leaves the intent
     * without data.
     */
    fun createViewUriIntent(uri: Uri?): Intent {
        return Intent(ACTION_VIEW)
            .setFlags(FLAG_ACTIVITY_NEW_TASK)
            .setData(uri)
    }
    fun queryActivities(context: Context, uri: Uri?): List<ResolveInfo> {
        // Flags of 0 do not limit results to CATEGORY_DEFAULT activities, unlike the
        // MATCH_DEFAULT_ONLY query in queryNavigationApps.
        return context.packageManager.queryIntentActivities(
                createViewUriIntent(uri),
                0
            )
    }
    fun createNotificationSettingsIntent(context: Context): Intent {
        val result = Intent()
        // From API 26 the app's notification settings screen is opened by package extra. Older
        // versions fall back to the app details screen via a "package:" URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            result.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            result.action = ACTION_APPLICATION_DETAILS_SETTINGS
            result.addCategory(CATEGORY_DEFAULT)
            result.data = Uri.parse("package:${context.packageName}")
        }
        return result
    }
    fun canResolveUri(context: Context, uri: Uri): Boolean {
        // A non-null resolveActivity result means at least one activity would handle viewing the
        // URI.
        return context.packageManager.resolveActivity(createViewUriIntent(uri), 0) != null
    }

    fun broadcast(context: Context, requestCode: Int = 0, intent: Intent, flags : Int = PendingIntent.FLAG_IMMUTABLE): PendingIntent {
        // requestCode tells apart pending intents built from equal intents; the default flags make
        // the result immutable.
        return PendingIntent.getBroadcast(context, requestCode, intent, flags)
    }

    fun activityPendingIntent(context: Context, requestCode: Int = 0, intent: Intent, flags : Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE): PendingIntent {
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new intent's
        // extras.
        return PendingIntent.getActivity(context, requestCode, intent, flags)
    }

    fun createActivityIntent(activityInfo: ActivityInfo): Intent {
        // Builds an explicit intent aimed at exactly this activity by package and class name.
        return Intent().setClassName(activityInfo.applicationInfo.packageName, activityInfo.name)
    }

    fun queryNavigationApps(context: Context, latitude: Double, longitude: Double): MutableList<ResolveInfo>{
        // Uses the same query form as the Maps branch of setGeoData, so any geo-capable app can
        // match.
        val gmmIntentUri: Uri = Uri.parse(String.format("geo:0,0?q=%s,%s", latitude, longitude))
        val mapIntent = Intent(ACTION_VIEW, gmmIntentUri)
        val unfilteredApps = context.packageManager.queryIntentActivities(mapIntent, MATCH_DEFAULT_ONLY)

        val appsList = mutableListOf<ResolveInfo>()
        unfilteredApps.forEach {
            // Drops every app whose package name contains this text, matched case-sensitively; all
            // other matches are kept in their original order in a new list.
            if(!it.activityInfo.packageName.contains("zoom.videomeetings", false)){
                appsList.add(it)
            }
        }
        return appsList
    }

    fun canOpenLocationSettings(context: Context): Boolean {
        // Starts the location settings screen and returns whether that succeeded.
        return ActivityNavigator.tryStartActivity(context, createLocationSettingsIntent())
    }

    fun createLocationSettingsIntent(): Intent {
        return Intent(ACTION_LOCATION_SOURCE_SETTINGS)
    }

    fun isOwnPackage(packageName: String): Boolean {
        return AppPackages.Default.getName() == packageName
    }
    fun openOwnMarketPage(context: Context) {
        openMarket(context, AppPackages.Default.getName())
    }
    fun openMarket(context: Context, packageName: String): Boolean {
        // Returns false when the market: link cannot be started, for example with no store app.
        return ActivityNavigator.tryStartActivity(context, createMarketIntent(packageName))
    }
    fun createMarketIntent(packageName: String): Intent {
        return Intent(
            ACTION_VIEW,
            Uri.parse("market://details?id=$packageName")
        ).setFlags(FLAG_ACTIVITY_NEW_TASK)
    }
}
