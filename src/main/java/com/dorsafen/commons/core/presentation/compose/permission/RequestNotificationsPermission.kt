package com.dorsafen.commons.core.presentation.compose.permission

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dorsafen.commons.core.presentation.compose.permission.common.RequestPermissions

/**
 * Both permissions go through one request, so onGranted runs only when notifications and exact
 * alarms are both granted; onDenied receives the rationale flag.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun RequestNotificationsPermission(requestPermission: MutableState<Boolean>,
                                   onGranted: () -> Unit,
                                   onDenied: (Boolean) -> Unit){
    RequestPermissions(
        permissions = listOf(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.SCHEDULE_EXACT_ALARM
        ),
        requestPermission = requestPermission,
        onGranted = onGranted,
        onDenied = onDenied
    )
}
