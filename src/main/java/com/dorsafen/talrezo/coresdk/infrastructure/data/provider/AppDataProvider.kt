package com.dorsafen.talrezo.coresdk.infrastructure.data.provider

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Supplies the installed app's version name, as the package manager reports it.
 */
class AppDataProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    val version: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
