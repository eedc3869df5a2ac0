package com.dorsafen.talrezo.multiservices

import org.junit.runner.notification.RunListener

/**
 * The test JVM's default handler for uncaught exceptions, set when surefire makes this listener,
 * before any test runs. Crashlytics, which the manifest registers, hands an uncaught exception on to
 * the default handler and, when there is none (a plain JVM, not a device), ends the process: the
 * whole run would stop on a background thread of a test that has already finished. This one prints
 * the exception instead.
 */
class UncaughtExceptionLogger : RunListener() {
    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            System.err.println("Uncaught exception in thread ${thread.name}:")
            throwable.printStackTrace()
        }
    }
}
