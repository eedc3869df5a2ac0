/*
 * Groups drawable illustrations behind composable getters: the first six resolve vector drawables
 * as ImageVector and the last five load them as Painter. The object itself holds no state, and
 * each getter can only be read during composition because it resolves through the current
 * resources.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource

import com.dorsafen.talrezo.uitoolkit.R

object CooltraIllustrations {
    /**
     * These are getters rather than stored values, so each read repeats the resource lookup in the
     * calling composition.
     */
    val introduction: ImageVector
        @Composable get() = ImageVector.vectorResource(id = R.drawable.illustration_cooltra_introduction)

    val insurance: ImageVector
        @Composable get() = ImageVector.vectorResource(id = R.drawable.illustration_cooltra_insurance)

    val preRequisites: ImageVector
        @Composable get() = ImageVector.vectorResource(id = R.drawable.illustration_cooltra_pre_requisites)

    val idInformation: ImageVector
        @Composable get() = ImageVector.vectorResource(id = R.drawable.illustration_cooltra_id_information)

    val drivingLicenseInformation: ImageVector
        @Composable get() = ImageVector.vectorResource(id = R.drawable.illustration_cooltra_driving_license_information)

    val faceInformation: ImageVector
        @Composable get() = ImageVector.vectorResource(id = R.drawable.illustration_cooltra_face_information)

    /**
     * The Painter getters use painterResource, which accepts both vector and bitmap drawables,
     * unlike the ImageVector getters above.
     */
    val scooter: Painter
        @Composable get() = painterResource(id = R.drawable.illustration_scooter_cooltra)

    val bannerScooter: Painter
        @Composable get() = painterResource(id = R.drawable.illustration_banner_scooter_cooltra)

    val exploreScooters: Painter
        @Composable get() = painterResource(id = R.drawable.illustration_explore_scooters_cooltra)

    val selectScooter: Painter
        @Composable get() = painterResource(id = R.drawable.illustration_select_scooter)

    val terminateTrip: Painter
        @Composable get() = painterResource(id = R.drawable.illustration_terminate_trip)
}
