/*
 * Runs at app startup through the androidx App Startup library, preparing the database and
 * shared-preferences singletons and then handing the context to the SDK object.
 */
package com.dorsafen.linkbeyond.sdk.application

import android.content.Context
import androidx.startup.Initializer
import com.dorsafen.linkbeyond.sdk.infrastructure.database.LinkBeyondDatabase
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.LinkBeyondSharedPreferences
import java.lang.ref.WeakReference

class LinkBeyondSdkInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        LinkBeyondDatabase.initialize(context)
        LinkBeyondSharedPreferences.initialize(context)

        // Held weakly so the SDK object does not keep this context from being garbage collected.
        LinkBeyondSDK.contextReference = WeakReference(context)
    }

    /**
     * An empty list means App Startup runs no other initializer before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>> = emptyList()
}
