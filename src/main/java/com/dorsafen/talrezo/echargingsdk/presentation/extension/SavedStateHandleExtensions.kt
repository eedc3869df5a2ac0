/*
 * Each helper reads one navigation argument out of a SavedStateHandle by its key and removes it in
 * the same step, so the value is handed out once and a later call for the same key returns null.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.extension

import androidx.lifecycle.SavedStateHandle

internal fun SavedStateHandle.removeCoordinatesArgument(): String? {
    return remove<String>("coordinates")?.toString()
}

internal fun SavedStateHandle.removeFeatureArgument(): String? {
    return remove<String>("feature")?.toString()
}

/**
 * toBoolean gives true only for the text "true" in any letter case; any other stored text gives
 * false, and a missing key gives null.
 */
internal fun SavedStateHandle.removeTerminateConfirmationArgument(): Boolean? {
    return remove<String>("terminateConfirmation")?.toBoolean()
}

internal fun SavedStateHandle.removeActivityStepIdArgument(): String? {
    return remove<String>("activityStepId")?.toString()
}

internal fun SavedStateHandle.removeProfileIdArgument(): String? {
    return remove<String>("profileId")?.toString()
}

internal fun SavedStateHandle.removeShouldPopOnCompleteArgument(): Boolean? {
    return remove<String>("shouldPopOnComplete")?.toBoolean()
}
