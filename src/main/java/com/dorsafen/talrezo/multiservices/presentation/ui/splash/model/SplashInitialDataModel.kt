/*
 * Bundles the version status, the login flag and the walkthrough-completed flag into one value for
 * the splash flow.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.splash.model

import com.dorsafen.talrezo.multiservices.domain.versioning.model.VersionStatusEntity

data class SplashInitialDataModel(
    val versionStatusEntity: VersionStatusEntity,
    val isUserLoggedIn: Boolean,
    val isWalkthroughCompleted: Boolean
)
