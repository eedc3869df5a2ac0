package com.dorsafen.talrezo.multiservices.initializers

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Timber tree that sends warnings and errors to Crashlytics, with their exception when there is
 * one; lower priorities are not reported.
 */
class CrashlyticsReporting : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.WARN) return

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("${tag.orEmpty()}: $message")
        t?.let { crashlytics.recordException(it) }
    }
}
