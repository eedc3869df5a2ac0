// Stand-in for the Salesforce Marketing Cloud SDK's logging (see SFMCSdk).
package com.salesforce.marketingcloud.sfmcsdk.components.logging

import android.util.Log

enum class LogLevel(val priority: Int) { DEBUG(Log.DEBUG), WARN(Log.WARN), ERROR(Log.ERROR) }

interface LogListener {
    fun out(level: LogLevel, tag: String, message: String, throwable: Throwable?)

    /** Writes to Android's log. */
    class AndroidLogger : LogListener {
        override fun out(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
            Log.println(level.priority, tag, message + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        }
    }
}
