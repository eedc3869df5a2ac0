/*
 * Drives a permission request from a caller-owned flag: while it is true, a missing permission
 * opens the system prompt once, and the prompt's callback stores per-permission results for the
 * next recomposition to read. A full grant calls onGranted and any refusal calls onDenied, and
 * both clear the flag first.
 */
package com.dorsafen.commons.core.presentation.compose.permission.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestPermissions(
    permissions: List<String>,
    requestPermission: MutableState<Boolean>,
    onGranted: () -> Unit,
    onDenied: (Boolean) -> Unit
) {
    // State remembered inside this block is dropped when the flag turns false, so a later request
    // starts again from an empty result map.
    if(requestPermission.value){
        val multiplePermissionsResults = rememberMultiplePermissionsResults()
        val permissionsState = rememberMultiplePermissionsState(
            permissions = permissions
        ) { map -> multiplePermissionsResults.value = map }

        when {
            permissionsState.allPermissionsGranted -> {
                // Cleared before the callback so the next recomposition leaves this block and does
                // not report again.
                requestPermission.value = false
                onGranted()
            }

            // The map stays empty until the prompt answers, so the first pass launches it; a
            // result such as fine=true, coarse=false lands here.
            multiplePermissionsResults.atLeastOneDenied -> {
                requestPermission.value = false
                onDenied(
                    permissionsState.shouldShowRationale
                )
            }
            else -> LaunchedEffect(key1 = Unit) {
                // Keyed on Unit, so it launches only once while this branch stays in composition.
                permissionsState.launchMultiplePermissionRequest()
            }
        }
    }
}

@Composable
fun rememberMultiplePermissionsResults() = remember { mutableStateOf<Map<String, Boolean>>(emptyMap()) }

private val MutableState<Map<String, Boolean>>.atLeastOneDenied: Boolean
    get() = value.containsValue(false)
