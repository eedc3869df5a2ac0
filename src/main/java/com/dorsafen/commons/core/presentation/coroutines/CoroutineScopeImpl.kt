package com.dorsafen.commons.core.presentation.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class CoroutineScopeImpl : ViewCoroutineScope {
    // Created once so that onDestroy cancels the same job the launched coroutines run in.
    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()

    override fun onDestroy() {
        coroutineContext.cancel()
    }
}
