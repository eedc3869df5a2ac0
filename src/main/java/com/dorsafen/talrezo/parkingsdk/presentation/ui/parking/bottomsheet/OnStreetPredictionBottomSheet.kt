/*
 * Shows on-street parking prediction details in a bottom sheet that has only a peek section. The
 * caller owns the visibility state and supplies the dismiss, route and trip-start callbacks. The
 * freshness and zone-coverage texts are built here from nullable numbers and handed to
 * FeatureDetailPeekContent.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.enums.InfrastructureType
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.featurecontent.FeatureDetailPeekContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.scaffold
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.default

/**
 * bottomNavigationBarHeight defaults to 0.dp and is only forwarded as extra bottom spacing, so the
 * peek content can sit above a navigation bar.
 */
@Composable
internal fun OnStreetPredictionBottomSheet(
    showBottomSheet: MutableState<Boolean>,
    bottomNavigationBarHeight: Dp = 0.dp,
    lastUpdated: Long?,
    zoneCoveredInMeters: Long?,
    predictionType: ParkingPredictionType,
    predictionFilterDate: String?,
    onRoute: () -> Unit,
    onStartTrip: () -> Unit,
    onDismiss: () -> Unit,
) {
    // content is null, so the sheet renders only its peek section. The default sheet theme is
    // copied with just the shadow elevation changed to the theme's level 3.
    CustomBottomSheet.scaffold(
        content = null,
        showBottomSheet = showBottomSheet,
        theme =
            BottomSheetTheme.default.copy(
                sheetShadowElevation = TalreZoTheme.elevations.shadowLevel3
            ),
        onDismiss = onDismiss,
        peekContent = {

            FeatureDetailPeekContent(
                title = null,
                infrastructureType = InfrastructureType.SURFACE,
                capacity = null,
                predictionType = predictionType,
                updatedText = lastUpdated?.let { stringResource(R.string.park_details_updated_at, it) }
                    .takeIf { predictionType != ParkingPredictionType.NONE }
                ,
                updatedDate = zoneCoveredInMeters?.let { stringResource(R.string.zone_covered, it) }
                    .takeIf { predictionType != ParkingPredictionType.NONE }
                ,
                calendarText = predictionFilterDate,
                onShowRoute = onRoute,
                onStartTrip = onStartTrip,
                extraBottomSpacing = bottomNavigationBarHeight
            )

        }
    )
}
