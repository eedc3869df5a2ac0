/*
 * Exposes the toolkit's illustration drawables as composable getters in one object, so screens
 * read them as MultiservicesIllustrations.name. Each getter looks up its resource id on every read
 * during composition, so none can be read outside a composable and nothing is stored in the
 * object. Some return a Painter via painterResource and others an ImageVector via vectorResource,
 * so callers must use the matching Image overload.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import com.dorsafen.talrezo.uitoolkit.R

/**
 * The object has no backing fields, since every property is a getter.
 */
object MultiservicesIllustrations {

    /**
     * painterResource accepts both vector and raster drawables, so the Painter getters are the
     * ones to use for an asset that may be a bitmap.
     */
    val digitalServicesApp: Painter
        @Composable get() = painterResource(R.drawable.illustration_digital_services_app)

    val landingPageApp: Painter
        @Composable get() = painterResource(R.drawable.illustration_landing_page)

    val servicesMapApp: Painter
        @Composable get() = painterResource(R.drawable.illustration_services_map)

    val manageYourAccount: Painter
        @Composable get() = painterResource(R.drawable.illustration_manage_your_account)

    /**
     * vectorResource parses the drawable as vector XML, so pointing this getter at a bitmap asset
     * would fail when it loads, and changing its type to Painter changes every call site.
     */
    val benefits: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_benefits)

    val profileMultiplePay: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_profiles_multiple_pay)

    val profileDisplay: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_profiles_display)

    val profileCheck: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_profiles_check)

    val internetError: Painter
        @Composable get() = painterResource(R.drawable.illustration_error_internet)

    val genericError: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_generic_error)

    val locationError: Painter
        @Composable get() = painterResource(R.drawable.illustration_location_error)

    val unauthorizedError: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_unauthorized)

    /**
     * The empty state reuses the magnifying glass drawable, so renaming the property would not
     * change the asset.
     */
    val emptyState: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_magnifying_glass)

    val genericSuccess: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_generic_success)

    val addUserSuccess: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_add_user_success)

    val emailUpdateSuccess: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_email_updated_success)

    val passwordUpdateSuccess: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_password_updated_success)

    val locationPermission: Painter
        @Composable get() = painterResource(R.drawable.illustration_permission_location)

    val notificationPermission: Painter
        @Composable get() = painterResource(R.drawable.illustration_permission_notifications)

    val cameraPermission: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_permission_camera)

    /**
     * The four SOS step getters pair one to one with the first to fourth step drawables.
     */
    val sosFirstStep: Painter
        @Composable get() = painterResource(R.drawable.illustration_sos_what_to_do_first_step)

    val sosSecondStep: Painter
        @Composable get() = painterResource(R.drawable.illustration_sos_what_to_do_second_step)

    val sosThirdStep: Painter
        @Composable get() = painterResource(R.drawable.illustration_sos_what_to_do_third_step)

    val sosFourthStep: Painter
        @Composable get() = painterResource(R.drawable.illustration_sos_what_to_do_fourth_step)

    /**
     * discountBenefits is backed by the illustration_mobile drawable rather than an asset named
     * after discounts.
     */
    val discountBenefits: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_mobile)

    val voucher: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_voucher)

    val updateApp: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.illustration_update_app)
}
