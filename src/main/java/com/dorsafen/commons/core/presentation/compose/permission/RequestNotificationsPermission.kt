package com.dorsafen.commons.core.presentation.compose.permission

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dorsafen.commons.core.presentation.compose.permission.common.RequestPermissions

/**
 * Both permissions go through one request, so onGranted runs only when notifications and exact
 * alarms are both granted; onDenied receives the rationale flag. Below the API level that brings a
 * permission (33 for notifications, 31 for exact alarms) it is not asked for, as nothing needs it.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun RequestNotificationsPermission(requestPermission: MutableState<Boolean>,
                                   onGranted: () -> Unit,
                                   onDenied: (Boolean) -> Unit){
    RequestPermissions(
        permissions = listOfNotNull(
            Manifest.permission.POST_NOTIFICATIONS.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU },
            Manifest.permission.SCHEDULE_EXACT_ALARM.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.S }
        ),
        requestPermission = requestPermission,
        onGranted = onGranted,
        onDenied = onDenied
    )
}
