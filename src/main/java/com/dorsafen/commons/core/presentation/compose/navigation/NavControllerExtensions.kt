/*
 * NavController and back stack entry helpers for finishing the host activity, navigating while
 * trimming the stack, logging the stack, and passing Serializable results back through
 * SavedStateHandle. A result written with popBackStackWithStackEntryValue is read on the earlier
 * entry under the same key with getStackEntry or removeStackEntry.
 */
package com.dorsafen.commons.core.presentation.compose.navigation

import android.app.Activity
import android.util.Log
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import java.io.Serializable
import kotlinx.coroutines.flow.distinctUntilChanged

fun NavController.finishAffinity() {
    // Throws IllegalStateException unless the controller's context is an Activity.
    val activity = context as? Activity
        ?: throw IllegalStateException("tryFinishAffinity called outside the activity context")

    activity.finishAffinity()
}

fun NavController.finishAndRemoveTask() {
    val activity = context as? Activity
        ?: throw IllegalStateException("tryFinishAndRemoveTask called outside the activity context")

    activity.finishAndRemoveTask()
}

fun NavController.navigateAndClearBackStack(
    route: String,
    launchSingleTop: Boolean = true
) {
    val firstBackStackEntry = currentBackStack.value.firstOrNull()
    val firstRoute = firstBackStackEntry?.destination?.route

    navigate(
        route = route,
    ) {
        // popUpTo is not inclusive, so the root stays: A -> B -> C navigating to D gives A -> D.
        // With an empty stack or a root without a route, this is a plain navigate.
        if (firstBackStackEntry != null && firstRoute != null) {
            popUpTo(firstRoute)
        }
        this.launchSingleTop = launchSingleTop
    }
}

fun NavController.navigateAndRemoveCurrent(
    route: String,
) {
    navigate(
        route = route,
    ) {
        // This pops when the options are built, before the push: A -> B navigating to C gives A ->
        // C.
        popBackStack()
        launchSingleTop = true
    }
}

/**
 * Suspends for as long as the collecting coroutine stays active.
 */
suspend fun NavController.debugBackStack() {
    currentBackStackEntryFlow
        .distinctUntilChanged()
        .collect {
            val backQueueRoutes = currentBackStack.value.map { it.destination.route }
            Log.d("BackStackLog", "NavController id: ${this@debugBackStack} | BackStack: ${backQueueRoutes.joinToString(" -> ")}")
        }
}

fun <T : Serializable> NavController.popBackStackWithStackEntryValue(
    key: String,
    value: T
) {
    // With no previous entry the value is dropped, but the pop still happens.
    previousBackStackEntry?.apply {
        savedStateHandle?.set(key, value)

    }
    popBackStack()
}

inline fun <reified T : Serializable> NavBackStackEntry.getStackEntry(key: String): T?  {
    return savedStateHandle.get<T>(key = key)
}

/**
 * Removing the value means a result is consumed only once.
 */
inline fun <reified T : Serializable> NavBackStackEntry.removeStackEntry(key: String): T?  {
    return savedStateHandle.remove<T>(key = key)
}
