/*
 * Coroutine scope tied to a view, with onDestroy to cancel it.
 */
package com.dorsafen.commons.core.presentation.coroutines

import kotlinx.coroutines.CoroutineScope

interface ViewCoroutineScope : CoroutineScope {
    fun onDestroy()
}
