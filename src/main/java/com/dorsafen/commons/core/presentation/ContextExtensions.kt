package com.dorsafen.commons.core.presentation

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

/**
 * This wipes all of this app's user data, and the system kills the app's process.
 */
fun Context.clearAppData() {
    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
}


/**
 * This function opens the app details settings.
 *
 * If no launcher is passed, the activity is started in a new task.
 */
fun Context.navigateToApplicationDetailsSettings(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
) {
    // A "package:" URI with this app's name points the settings screen at this app.
    val uri = Uri.fromParts("package", packageName, null)

    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        if (launcher == null) {
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a Context that is
            // not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        data = uri
    }.also {
        launcher?.launch(it) ?: startActivity(it)
    }
}

fun Context.navigateToApplicationAlarmSettings(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
) {
    val uri = Uri.fromParts("package", packageName, null)
    // This settings action exists only from Android 12 onward.
    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
        if (launcher == null) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        data = uri
    }.also {
        launcher?.launch(it) ?: startActivity(it)
    }
}

/**
 * This function opens the device settings.
 *
 * If launcher is passed, the navigation will be handled by activity for result.
 */
fun Context.navigateToDeviceSettings(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
) {
    val intent = Intent(Settings.ACTION_SETTINGS).apply {
        if (launcher == null) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    // With a launcher, the result comes back to the caller. Otherwise the intent starts directly
    // from this Context.
    launcher?.launch(intent) ?: startActivity(intent)
}

/**
 * This function opens the device location settings.
 *
 * If launcher is passed, the navigation will be handled by activity for result.
 */
fun Context.navigateToDeviceLocationSettings(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
) {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
        if (launcher == null) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    launcher?.launch(intent) ?: startActivity(intent)
}

/**
 * This function opens the device Bluetooth settings.
 *
 * If launcher is passed, the navigation will be handled by activity for result.
 */
fun Context.navigateToDeviceBluetoothSettings(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
) {
    val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS).apply {
        if (launcher == null) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    launcher?.launch(intent) ?: startActivity(intent)
}

/**
 * This function opens the device NFC settings.
 *
 * If launcher is passed, the navigation will be handled by activity for result.
 */
fun Context.navigateToDeviceNfcSettings(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
) {
    val intent = Intent(Settings.ACTION_NFC_SETTINGS).apply {
        if (launcher == null) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    launcher?.launch(intent) ?: startActivity(intent)
}

/**
 * This function requests to disable the battery optimizations.
 *
 * If launcher is passed, the navigation will be handled by activity for result.
 */
fun Context.requestDisableBatteryOptimization(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
) {
    val uri = Uri.fromParts("package", packageName, null)

    // The system shows this request only when the app declares
    // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS in its manifest.
    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
        if (launcher == null) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        data = uri
    }.also {
        launcher?.launch(it) ?: startActivity(it)
    }
}

/**
 * Check if the app has unrestricted access to battery
 * i.e. WhiteListed from battery saver and doze mode (Battery Optimization)
 *
 * @return True if unrestricted, False otherwise
 */
fun Context.isIgnoringBatteryOptimizations(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager

    return powerManager.isIgnoringBatteryOptimizations(packageName)
}


/**
 * Gets app versionName
 *
 * @return String version name ie: 1.0.0
 */
fun Context.getAppVersion() = getAppVersion(applicationContext.packageName)

/**
 * Gets app versionName
 *
 * @param packageName Desired app package name
 *
 * @return String version name ie: 1.0.0
 */
fun Context.getAppVersion(packageName: String): String? {
    return try {
        // The PackageInfoFlags overload exists from Android 13; older versions use the int-flag
        // form. Flags 0 ask for basic info only.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.packageManager
                .getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
        } else {
            applicationContext.packageManager.getPackageInfo(
                packageName,
                0
            )
        }


        // The result can still be null, because versionName itself may be unset.
        info.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        // A package the package manager cannot find yields null, not an exception.
        null
    }
}

/**
 * Check if app is installed
 *
 * @param packageName Desired app package name
 *
 * @return true if the specified application is installed, or false if the application is not installed.
 */
fun Context.isAppInstalled(packageName: String): Boolean {
    try {
        // Same API split as getAppVersion. Only a NameNotFoundException counts as not installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.packageManager
                .getApplicationInfo(
                    packageName,
                    PackageManager.ApplicationInfoFlags.of(0)
                )
        } else {
            applicationContext.packageManager.getApplicationInfo(packageName, 0)
        }
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
}

fun Context.vibrate(vibrationTime: Long) {
    val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Notification usage lets the system apply its notification vibration settings.
    val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .build()

    // VibrationEffect exists from API 26. Older versions fall back to the deprecated duration
    // overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        v.vibrate(
            VibrationEffect.createOneShot(
                vibrationTime,
                VibrationEffect.DEFAULT_AMPLITUDE
            ),
            audioAttributes
        )
    } else {
        @Suppress("DEPRECATION")
        v.vibrate(vibrationTime, audioAttributes)
    }
}

fun Context.playNotificationSound() {
    val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val r = RingtoneManager.getRingtone(this, notification)
    r.play()
}

/**
 * Follows baseContext through ContextWrapper layers until an Activity is found. It returns null
 * once the chain reaches a context that is not a wrapper.
 */
fun Context.unwrap(): Activity? {
    var context: Context? = this

    while (context != null) {
        if (context is Activity) {
            return context
        }
        context = if (context is ContextWrapper) {
            context.baseContext
        } else {
            null
        }
    }
    return null
}


fun Context.readTextFromAsset(fileName: String): String {
    // use closes the asset stream after reading. The whole file is read into memory, and a missing
    // asset throws.
    return assets.open(fileName).bufferedReader().use {
        it.readText()
    }
}
