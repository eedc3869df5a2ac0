/*
 * Reads navigation arguments from a SavedStateHandle by fixed string keys, returning null when a
 * key is absent.
 */
package com.dorsafen.talrezo.multiservices.presentation.extensions

import androidx.lifecycle.SavedStateHandle

/**
 * Uses remove rather than get, so the benefit name is consumed and a second call returns null.
 */
fun SavedStateHandle.removeBenefitNameArgument(): String? {
    return remove<String>("benefitName")?.toString()
}

fun SavedStateHandle.getSplashSingularDeeplinkArgument(): String? {
    return get<String>("singular_splash_dl")
}

fun SavedStateHandle.getHomeSingularDeeplinkArgument(): String? {
    return get<String>("singular_home_dl")
}

fun SavedStateHandle.getLandingPageSingularDeeplinkArgument(): String? {
    return get<String>("singular_dl")
}
