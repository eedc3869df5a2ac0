package com.dorsafen.talrezo.multiservices.initializers

import android.content.Context
import androidx.startup.Initializer
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSdkInitializer
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager
import com.dorsafen.talrezo.multiservices.di.InitializerEntryPoint
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Hands the client's session to the LinkBeyond SDK at start, and again each time it changes.
 */
class AuthenticationSdkInitializer : Initializer<Unit> {

    @Inject
    lateinit var linkBeyondSDK: Lazy<LinkBeyondSDK>

    @Inject
    lateinit var authenticationManager: Lazy<AuthenticationManager>

    override fun create(context: Context) {
        InitializerEntryPoint.resolve(context).inject(this)

        GlobalScope.launch {
            authenticationManager.get().getClientSession()
                .catch { emit(null) }
                .collect { session ->
                    linkBeyondSDK.get().setSession(session?.token)
                }
        }
    }

    /** The LinkBeyond SDK that the session goes to needs its context first. */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DependencyGraphInitializer::class.java, LinkBeyondSdkInitializer::class.java)
    }
}
