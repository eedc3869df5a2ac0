/*
 * Renders a screen where the user picks which vehicles are authorized: any vehicle, the VIA_VERDE
 * option, or a custom list of license plates. The radio choice is kept in local state seeded from
 * vehicleAuthorizationType, and each change is reported through
 * onVehicleAuthorizationTypeSelected. The plate list itself comes from the caller through
 * authorizedVehiclesList. While the custom option is active, each plate is drawn with
 * LicensePlateItem, and a button opens a modal sheet for adding a plate. Save, validate and remove
 * events go out through the caller's callbacks, and back navigation from the top bar goes to
 * onBackClick.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserVehicleAuthorizationType
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.LicensePlate
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import kotlinx.coroutines.launch

private const val SPECIAL_FORMAT_LICENSE_PLATE_LENGTH = 20

/**
 * The plate list is not held here: adding and removing only raise callbacks, so the rows on screen
 * change only when the caller passes a new authorizedVehiclesList. The authorization type, by
 * contrast, is mirrored in local flags declared inside the body.
 */
@Composable
internal fun UserAuthorizedVehiclesContent(
    modifier: Modifier = Modifier,
    vehicleAuthorizationType: UserVehicleAuthorizationType,
    authorizedVehiclesList: List<LicensePlate>,
    onVehicleAuthorizationTypeSelected: (UserVehicleAuthorizationType) -> Unit,
    onLicensePlateValidate: (String, Boolean) -> Boolean,
    onSaveLicensePlateClick: (plate: LicensePlate) -> Unit,
    onRemoveLicensePlateClick: (plate: LicensePlate) -> Unit,
    onBackClick: () -> Unit
) {


    // The scaffold's content padding is applied to the inner column so the body starts below the
    // top bar instead of behind it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarContent(
                title = stringResource(id = R.string.user_parking_config_authorized_vehicles_label),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackClick
            )
        }
    ) {
        Column(
            modifier = Modifier.padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The add button, the sheet content and onDismiss all share this scope and sheetState,
            // so they drive one and the same sheet. Because show and hide are suspend calls, they
            // have to be launched in this scope.
            val scope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState()

            // The three flags are remembered without a key, so they read vehicleAuthorizationType
            // only on first composition. After that, a new value of that parameter does not move
            // the selection; only the onSelect handlers below change it. For example, entering
            // with CUSTOM gives anySelected false, talreZoSelected false and customSelected true.
            var anySelected by remember {
                mutableStateOf(vehicleAuthorizationType == UserVehicleAuthorizationType.ANY)
            }

            var talreZoSelected by remember {
                mutableStateOf(vehicleAuthorizationType == UserVehicleAuthorizationType.VIA_VERDE)
            }

            var customSelected by remember {
                mutableStateOf(vehicleAuthorizationType == UserVehicleAuthorizationType.CUSTOM)
            }

            VerticalSpacer08()
            Text(
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                text = stringResource(id = R.string.user_parking_config_authorized_vehicles_helper_text),
                style = TalreZoTheme.typography.textRegularS,
                color = TalreZoTheme.colorScheme.secondaryDark200
            )
            VerticalSpacer07()
            // Each onSelect sets its own flag and clears the other two before notifying the
            // caller, so at most one of the three options shows as selected.
            CustomRadioButton(
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                label = stringResource(id = R.string.user_parking_config_authorized_vehicles_any_label),
                selected = anySelected,
                onSelect = {
                    anySelected = true
                    talreZoSelected = false
                    customSelected = false
                    onVehicleAuthorizationTypeSelected.invoke(UserVehicleAuthorizationType.ANY)
                }
            )
            VerticalSpacer06()
            VerticalSpacer07()
            CustomRadioButton(
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                label = stringResource(id = R.string.user_parking_config_authorized_vehicles_via_verde_label),
                helperText = stringResource(id = R.string.user_parking_config_authorized_vehicles_via_verde_helper_text),
                selected = talreZoSelected,
                onSelect = {
                    anySelected = false
                    talreZoSelected = true
                    customSelected = false
                    onVehicleAuthorizationTypeSelected.invoke(UserVehicleAuthorizationType.VIA_VERDE)
                }
            )
            VerticalSpacer07()
            CustomRadioButton(
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                label = stringResource(id = R.string.user_parking_config_authorized_vehicles_custom_label),
                selected = customSelected,
                onSelect = {
                    anySelected = false
                    talreZoSelected = false
                    customSelected = true
                    onVehicleAuthorizationTypeSelected.invoke(UserVehicleAuthorizationType.CUSTOM)
                }
            )
            // The plate list, both buttons and the bottom sheet are composed only while the custom
            // option is selected. Choosing another option removes all of them from composition,
            // the sheet included.
            if (customSelected) {
                VerticalSpacer06()
                VerticalSpacer07()
                Column(
                    modifier = Modifier
                        .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                        .topBorder(
                            strokeWidth = TalreZoTheme.borderDimensions.borderM,
                            color = TalreZoTheme.colorScheme.secondaryLight300
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VerticalSpacer08()
                    LazyColumn {
                        // No key is given, so rows are tracked by position. Each row's remove
                        // lambda captures its own plate and passes it to
                        // onRemoveLicensePlateClick.
                        items(authorizedVehiclesList) { plate ->
                            LicensePlateItem(
                                modifier = Modifier,
                                licensePlate = plate,
                                onRemoveClick = {
                                    onRemoveLicensePlateClick.invoke(
                                        plate
                                    )
                                }
                            )
                        }
                    }
                    // Opening the sheet is launched in the shared scope because show is a suspend
                    // call on the sheet state.
                    CustomButton(
                        modifier = Modifier.fillMaxWidth(),
                        startIcon = TalreZoTheme.icons.plus.size20,
                        onClick = { scope.launch { sheetState.show() } },
                        text = stringResource(id = R.string.user_parking_config_authorized_vehicles_add_license_plate_label),
                        theme = ButtonTheme.outlinedM
                    )
                    VerticalSpacer07()
                    CustomButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { },
                        text = stringResource(id = R.string.user_parking_config_authorized_vehicles_add_mine_label),
                        theme = ButtonTheme.noBackgroundPrimaryM
                    )
                }
                // The sheet content gets the same scope and sheet state that opened it, while the
                // save and validate callbacks are passed through unchanged from the caller.
                // Dismissing the sheet hides it through that same state.
                CustomBottomSheet.modal(
                    scope = scope,
                    insets = WindowInsets.navigationBars,
                    theme = BottomSheetTheme.default.copy(),
                    sheetState = sheetState,
                    content = {
                        AddVehicleSheetContent(
                            onSaveLicensePlateClick = onSaveLicensePlateClick,
                            scope = scope,
                            addVehicleBottomSheetState = sheetState,
                            onLicensePlateValidate = onLicensePlateValidate
                        )
                    },
                    onDismiss = {
                        scope.launch { sheetState.hide() }
                    }
                )
            }
        }
    }
}

/**
 * Draws one plate row: the plate text on the left, a helper label that appears only for
 * special-format plates, and a close icon on the right that calls onRemoveClick. The caller's
 * modifier is applied to the inner ConstraintLayout, not to the outer Row, which always uses a
 * plain Modifier.
 */
@Composable
fun LicensePlateItem(
    modifier: Modifier = Modifier,
    licensePlate: LicensePlate,
    onRemoveClick: () -> Unit
) {

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ConstraintLayout(modifier = modifier.fillMaxWidth()) {
            // All three references are created on every composition, but helperRef is bound to a
            // composable only when isSpecialFormat is true.
            val (plateRef, helperRef, closeRef) = createRefs()
            Text(
                modifier = Modifier.constrainAs(
                    ref = plateRef,
                    constrainBlock = {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        if (licensePlate.isSpecialFormat) {
                            // The plate's end is linked to the helper only in the branch where the
                            // helper is composed; otherwise it links straight to the close icon.
                            // Either way, the plate text is bounded by whichever element sits to
                            // its right.
                            end.linkTo(helperRef.start)
                        } else {
                            end.linkTo(closeRef.start)
                        }
                    }
                ),
                text = licensePlate.plate,
                style = TalreZoTheme.typography.bodyLarge
            )
            if (licensePlate.isSpecialFormat) {
                // Linking the helper's top and bottom to the plate's centers it vertically on the
                // plate line. The start padding leaves a gap between the plate and the label.
                Text(
                    modifier = Modifier
                        .constrainAs(
                            ref = helperRef,
                            constrainBlock = {
                                start.linkTo(plateRef.end)
                                end.linkTo(closeRef.start)
                                top.linkTo(plateRef.top)
                                bottom.linkTo(plateRef.bottom)
                            }
                        )
                        .padding(start = TalreZoTheme.spacingDimensions.spacingLevel03),
                    text = stringResource(id = R.string.user_parking_config_authorized_vehicles_license_plate_not_pt_helper_text),
                    style = TalreZoTheme.typography.textRegularXS,
                    color = TalreZoTheme.colorScheme.secondaryDark100
                )
            }
            // The icon is pinned to the parent end and centered vertically on the plate text. Its
            // whole bounds are the click target, and it has no content description.
            Icon(
                modifier = Modifier
                    .constrainAs(
                        ref = closeRef,
                        constrainBlock = {
                            end.linkTo(parent.end)
                            top.linkTo(plateRef.top)
                            bottom.linkTo(plateRef.bottom)
                        }
                    )
                    .clickable(onClick = onRemoveClick),
                imageVector = TalreZoTheme.icons.close.size16,
                contentDescription = null
            )
        }
    }
}
