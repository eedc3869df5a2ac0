/*
 * Gives any object a log tag equal to its runtime class's simple name.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.history

internal val Any.TAG: String
    get() = javaClass.simpleName
