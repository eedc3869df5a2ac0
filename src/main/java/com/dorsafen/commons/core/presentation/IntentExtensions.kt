package com.dorsafen.commons.core.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Parcelable

/**
 * Default zoom for getLocationIntent and openMap.
 */
private const val BUILDING_ZOOM_LEVEL = 21

fun getCallPhoneIntent(phoneNumber: String): Intent =
    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))

fun getDefaultEmailInboxIntent(): Intent {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_APP_EMAIL)
    return intent
}

fun getDefaultMarketIntent(): Intent {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_APP_MARKET)
    return intent
}

fun getSendEmailIntent(
    email: String,
    subject: String,
    text: String
): Intent {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    return intent
}

fun getOpenUrlIntent(url: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(url))

/**
 * Coordinates and label are concatenated as-is. For example, latitude 38.7, longitude -9.1, label
 * "Office" and zoom 21 give "geo:38.7,-9.1?q=38.7,-9.1(Office)&z=21".
 */
fun getLocationIntent(
    label: String,
    latitude: Double,
    longitude: Double,
    zoom: Int = BUILDING_ZOOM_LEVEL
): Intent = Intent(
    Intent.ACTION_VIEW,
    Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude($label)&z=$zoom")
)

fun getShareTextIntent(
    title: String? = null,
    text: String
): Intent {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    // EXTRA_SUBJECT is added only when a title is given; the text is always set.
    if (title != null) {
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
    }
    intent.putExtra(Intent.EXTRA_TEXT, text)
    return intent
}

fun getShareFileIntent(
    fileUri: Uri,
    subject: String,
    text: String
): Intent {
    val intent = Intent(Intent.ACTION_SEND)
    // The file travels as EXTRA_STREAM, while subject and text go alongside it as extras.
    intent.putExtra(Intent.EXTRA_STREAM, fileUri)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    intent.type = "text/plain"
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    return intent
}

/**
 * Reads a parcelable extra with the API matching the running SDK version.
 */
inline fun <reified T : Parcelable> Intent.getParcelableExtraProvider(identifierParameter: String): T? {
    // From API 33 (TIRAMISU) the class-typed overload is used; older SDKs fall back to the
    // deprecated untyped call. Both return null when the extra is absent.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(identifierParameter, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(identifierParameter)
    }
}

fun Context.restartApp() {
    startActivity(
        packageManager.getLaunchIntentForPackage(applicationContext.packageName)?.apply {
            // If the launcher activity is already in the task, the activities above it are
            // finished and it is brought to the front.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    )
}

/**
 * Chooser avec toutes les possibilités (s'il n'en existe aucune, rien ne s'affiche)
 */
private fun Context.queryIntentActivities(intent: Intent): MutableList<ResolveInfo> {
    // API 33 requires the ResolveInfoFlags overload; earlier versions take the int flags.
    // MATCH_DEFAULT_ONLY keeps only activities declaring CATEGORY_DEFAULT, which startActivity can
    // reach.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
    } else {
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    }
}

/**
 * True when at least one default-category activity matches the intent.
 */
private fun Context.chooserExists(intent: Intent): Boolean {
    val resolves = queryIntentActivities(intent)
    return resolves.isNotEmpty()
}

/**
 * Démarre l'applicaton telle quelle si elle existe
 */
fun Context.openApplication(
    applicationIntent: Intent,
    chooserTitle: String? = null,
    onApplicationNotFound: () -> Unit
) {
    // The chooser asks the user every time. A null chooserTitle leaves the system default title.
    val chooserIntent: Intent = Intent.createChooser(applicationIntent, chooserTitle)

    // The activity is started only when the chooser intent resolves; otherwise only
    // onApplicationNotFound runs.
    if (chooserExists(chooserIntent)) {
        startActivity(chooserIntent)
    } else {
        onApplicationNotFound.invoke()
    }
}

/**
 * Launch an application to call a phone number.
 *
 * @param phoneNumber is the phone number you want to call
 */
fun Context.callPhone(
    phoneNumber: String,
    chooserTitle: String? = null,
    onApplicationNotFound: () -> Unit
) {
    val callApplicationIntent = getCallPhoneIntent(phoneNumber)
    // NEW_TASK lets the call work from a non-Activity Context such as the application context.
    callApplicationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    openApplication(
        applicationIntent = callApplicationIntent,
        chooserTitle = chooserTitle,
        onApplicationNotFound = onApplicationNotFound
    )
}

/**
 * Launch an application to open an url.
 *
 * @param url is an string representation of a web page URL
 */
fun Context.openUrl(
    url: String
) {
    // This overload has no fallback. startActivity throws ActivityNotFoundException when no app
    // handles the URL.
    val aboutApplicationIntent = getOpenUrlIntent(url)
    // Assigning flags replaces any flags already set, unlike addFlags.
    aboutApplicationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(aboutApplicationIntent)
}

/**
 * Launch an application to open an url.
 *
 * @param url is an string representation of a web page URL
 */
fun Context.openUrl(
    url: String,
    chooserTitle: String? = null,
    onApplicationNotFound: () -> Unit
) {
    val aboutApplicationIntent = getOpenUrlIntent(url)
    aboutApplicationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    openApplication(
        applicationIntent = aboutApplicationIntent,
        chooserTitle = chooserTitle,
        onApplicationNotFound = onApplicationNotFound
    )
}

/**
 * Launch an application to send an email.
 */
fun Context.sendEmail(
    email: String,
    subject: String,
    text: String,
    chooserTitle: String? = null,
    onApplicationNotFound: () -> Unit
) {
    val emailIntent = getSendEmailIntent(
        email = email,
        subject = subject,
        text = text
    )
    emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    openApplication(
        applicationIntent = emailIntent,
        chooserTitle = chooserTitle,
        onApplicationNotFound = onApplicationNotFound
    )
}

/**
 * Open the Email application automatically chosen by default
 */
fun Context.openDefaultEmailInbox(
    chooserTitle: String? = null,
    onApplicationNotFound: () -> Unit
) {
    val inboxIntent = getDefaultEmailInboxIntent()
    inboxIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    openApplication(
        applicationIntent = inboxIntent,
        chooserTitle = chooserTitle,
        onApplicationNotFound = onApplicationNotFound
    )
}

/**
 * Open an Email application among the installed applications
 */
fun Context.openEmailInbox(
    chooserTitle: String? = null,
    onApplicationNotFound: () -> Unit
) {
    // ACTION_VIEW with a bare "mailto:" matches installed mail apps. createCustomChooser then
    // launches each one through its launcher intent rather than a compose screen.
    val inboxIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
    inboxIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    createCustomChooser(
        intent = inboxIntent,
        chooserTitle = chooserTitle,
        onApplicationNotFound = onApplicationNotFound
    )
}

/**
 * Launch an application to send text data.
 */
fun Context.shareText(
    title: String? = null,
    text: String,
    chooserTitle: String? = null,
    onApplicationNotFound: () -> Unit
) {
    val shareIntent = getShareTextIntent(
        title = title,
        text = text
    )
    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    openApplication(
        applicationIntent = shareIntent,
        chooserTitle = chooserTitle,
        onApplicationNotFound = onApplicationNotFound
    )
}

/**
 * Share a file representation of the uri
 */
fun Context.shareFile(
    fileUri: Uri,
    subject: String,
    text: String,
    chooserTitle: String? = null,
    onApplicationNotFound: () -> Unit
) {
    val shareIntent = getShareFileIntent(
        fileUri, subject, text
    )
    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    openApplication(
        applicationIntent = shareIntent,
        chooserTitle = chooserTitle,
        onApplicationNotFound = onApplicationNotFound
    )
}

/**
 * Launch external application to open map
 */
fun Context.openMap(
    label: String,
    latitude: Double,
    longitude: Double,
    zoom: Int = BUILDING_ZOOM_LEVEL,
    chooserTitle: String? = null,
    onApplicationNotFound: () -> Unit
) {
    val intent = getLocationIntent(
        label = label,
        latitude = latitude,
        longitude = longitude,
        zoom = zoom
    )
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    openApplication(
        applicationIntent = intent,
        chooserTitle = chooserTitle,
        onApplicationNotFound = onApplicationNotFound
    )
}

/**
 * Launch an application to open the default market application.
 */
fun Context.openMarket(
    chooserTitle: String? = null,
    onApplicationNotFound: (() -> Unit)? = null
) {
    val marketIntent = getDefaultMarketIntent()
    marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    openApplication(
        applicationIntent = marketIntent,
        chooserTitle = chooserTitle
    ) {
        onApplicationNotFound?.invoke()
    }
}

/**
 * Launch an application to open the googleplay store with an application.
 */
fun Context.openMarket(
    packageName: String,
    chooserTitle: String? = null,
    onApplicationNotFound: (() -> Unit)? = null
) {
    openUrl(
        url = "market://details?id=$packageName",
        onApplicationNotFound = {
            openUrl(
                url = "https://play.google.com/store/apps/details?id=$packageName",
                chooserTitle = chooserTitle,
                onApplicationNotFound = {
                    openMarket(
                        chooserTitle = chooserTitle,
                        onApplicationNotFound = onApplicationNotFound
                    )
                })
        })
}

/**
 * Launch an application to open the market with your search query.
 */
fun Context.openMarketSearch(
    search: String,
    chooserTitle: String? = null,
    onApplicationNotFound: (() -> Unit)? = null
) {
    openUrl(
        url = "market://search?q=${Uri.encode(search)}",
        chooserTitle = chooserTitle,
        onApplicationNotFound = {
            onApplicationNotFound?.invoke()
        }
    )
}

/**
 * Démarre l'applicaton telle quelle si elle existe
 *
 * @param packageName nom du package
 */
fun Context.openApp(
    packageName: String,
    chooserTitle: String? = null,
    onApplicationNotFound: () -> Unit
) {
    if (isAppInstalled(packageName)) {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // An installed package without a launch intent, such as one with no launcher activity,
        // falls back to its store page.
        if (intent == null) {
            openMarket(packageName, chooserTitle = chooserTitle, onApplicationNotFound)
        } else {
            // Adds CATEGORY_LAUNCHER so the launch behaves like tapping the app icon.
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            startActivity(intent)
        }
    } else {
        openMarket(packageName, chooserTitle = chooserTitle, onApplicationNotFound)
    }
}

/**
 * On supprime un chooser "par défaut".
 * Cela nous permet d'avoir un chooser "amélioré".
 *
 * Pour cela, on récupère le chooser que l'on veut voir s'afficher par défaut pour ensuite le mettre en premier dans le nouveau chooser.
 *
 * ⌚ Ne fonctionnera pas si on ne possède pas au moins une application :
 * en effet l'utilisateur affichera un problème lié à l'application plutôt que de passer cette étape.
 * Il suffit d'ignorer cette exception et afficher ce qu'il faut via [onApplicationNotFound].
 *
 * @param onApplicationNotFound permet d'afficher dans le cas où l'on ne peut ouvrir.
 */
fun Context.createCustomChooser(
    intent: Intent,
    chooserTitle: String? = null,
    onApplicationNotFound: () -> Unit
) {
    // The first resolved app's launch intent becomes the chooser's target and is removed from the
    // list. The rest are added as EXTRA_INITIAL_INTENTS. With apps A, B and C, A is the base and B
    // and C are listed first.
    val resolves = queryIntentActivities(intent)

    // With no matching activity, only the callback runs and no chooser is built.
    if (resolves.isEmpty()) {
        onApplicationNotFound.invoke()
        return
    }

    // On cherche dans la liste de chooser celui qui ressemble le plus à la base. Il s'agit généralement du premier
    val intentDefaultChooser = packageManager.getLaunchIntentForPackage(resolves.first().activityInfo.packageName)
    // On retire de cette liste l'application principale
    resolves.removeAt(0)
    // On créé le chooser de base
    val chooserIntent = Intent.createChooser(intentDefaultChooser, chooserTitle)

    // Each remaining package is mapped to its launch intent, labelled with the package name plus
    // the labelRes and icon from its ResolveInfo.
    val extraIntents = resolves.map {
        val packageName = it.activityInfo.packageName
        val customIntent = packageManager.getLaunchIntentForPackage(packageName)
        LabeledIntent(customIntent, packageName, it.labelRes, it.icon)
    }

    // Cela permet d'afficher nos applications au dessus du chooser de base.
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toTypedArray<Parcelable>())

    // Only ActivityNotFoundException is turned into the callback; any other exception reaches the
    // caller.
    try {
        startActivity(chooserIntent)
    } catch (exception: ActivityNotFoundException) {
        onApplicationNotFound()
    }
}
