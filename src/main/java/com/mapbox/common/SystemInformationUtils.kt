/*
 * Classifies the app as foreground or background for the UI. getApplicationUiState first reads the
 * activity state tracked by SystemInfoService. Paused, stopped, saved-instance and destroyed
 * states answer BACKGROUND at once. Unknown and active states ask ActivityManager, choosing the
 * API 29+ check on whether any of the app's tasks is running, or else the check for a task with a
 * valid id.
 */
package com.mapbox.common

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Context.ACTIVITY_SERVICE
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES

object SystemInformationUtils {
  enum class ApplicationUiState {
    UNKNOWN,
    FOREGROUND,
    BACKGROUND
  }

  /**
   * Starts at BACKGROUND and becomes FOREGROUND if any app task has an id other than -1; an empty
   * task list stays BACKGROUND.
   */
  private fun getAppStateLollipopAndHigher(context: Context): ApplicationUiState {
    val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
    val appTasks = activityManager.appTasks
    var applicationUiState = ApplicationUiState.BACKGROUND
    for (task in appTasks) {
      val recentTaskInfo = task.taskInfo
      if (recentTaskInfo.id != -1) {
        applicationUiState = ApplicationUiState.FOREGROUND
      }
    }
    return applicationUiState
  }

  /**
   * Returns FOREGROUND at the first task whose info reports isRunning, and BACKGROUND for an empty
   * list or when no task runs.
   */
  private fun getAppStateQAndHigher(context: Context): ApplicationUiState {
    val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
    val appTasks = activityManager.appTasks
    for (task in appTasks) {
      val recentTaskInfo = task.taskInfo
      if (recentTaskInfo.isRunning) {
        return ApplicationUiState.FOREGROUND
      }
    }
    return ApplicationUiState.BACKGROUND
  }

  @Suppress("deprecation")
  private fun getAppStatePreLollipop(context: Context): ApplicationUiState {
    val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
    val packageName: String = context.applicationContext.packageName
    var applicationUiState = ApplicationUiState.UNKNOWN
    val tasksLimit = 32
    val tasks = activityManager.getRunningTasks(tasksLimit)
    for (task in tasks) {
      if (task == null) {
        continue
      }
      val componentName: ComponentName = task.topActivity ?: continue
      val mPackageName = componentName.packageName
      if (mPackageName != null && mPackageName == packageName) {
        applicationUiState = ApplicationUiState.FOREGROUND
      }
    }
    // Fewer than 32 tasks means the whole list was seen, so no match means BACKGROUND; a full list
    // of 32 may have cut this app off, so it stays UNKNOWN. Example: 10 tasks, none ours, gives
    // BACKGROUND; 32 tasks, none ours, gives UNKNOWN.
    if (tasks.size < tasksLimit && applicationUiState == ApplicationUiState.UNKNOWN) {
      return ApplicationUiState.BACKGROUND
    }
    return applicationUiState
  }

  @SuppressLint("ObsoleteSdkInt")
  private fun getApplicationUiStateFromActivityManager(context: Context): ApplicationUiState {
    // Q is API 29; every lower level takes the task-id check.
    if (VERSION.SDK_INT >= VERSION_CODES.Q) {
      return getAppStateQAndHigher(context)
    }
    return getAppStateLollipopAndHigher(context)
  }

  fun getApplicationUiState(context: Context): ApplicationUiState {
    return when (SystemInfoService.activityState) {
      SystemInfoService.ActivityState.Unknown -> getApplicationUiStateFromActivityManager(context)
      SystemInfoService.ActivityState.Created,
      SystemInfoService.ActivityState.Started,
      SystemInfoService.ActivityState.Resumed
        -> if (getApplicationUiStateFromActivityManager(context) == ApplicationUiState.BACKGROUND) {
          ApplicationUiState.BACKGROUND
        } else	{
          ApplicationUiState.FOREGROUND
        }
      SystemInfoService.ActivityState.Paused,
      SystemInfoService.ActivityState.Stopped,
      SystemInfoService.ActivityState.SaveInstanceState,
      SystemInfoService.ActivityState.Destroyed
        -> ApplicationUiState.BACKGROUND
    }
  }

  /**
   * Takes the context from MapboxSDKCommon and exposes the call as a static method to Java
   * callers.
   */
  @JvmStatic
  fun getApplicationUiState() = getApplicationUiState(MapboxSDKCommon.context)
}
