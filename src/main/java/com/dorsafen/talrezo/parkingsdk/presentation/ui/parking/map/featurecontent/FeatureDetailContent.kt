/*
 * Builds the Compose content of a parking feature's detail sheet: a full, scrollable body and a
 * compact peek header. FeatureDetailContent stacks an address, opening-hours and notes block over
 * an optional topics list, then appends caller content; HTML strings pass through HtmlText, which
 * wraps a platform TextView. FeatureDetailPeekContent lays out title, a calendar or last-update
 * line, availability, park details and two action buttons, handing each part to the smaller
 * composables below. Most nullable inputs act as switches, where null drops that row along with
 * the spacer tied to it.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.featurecontent

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.enums.InfrastructureType
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.InformationItemModel
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getAvailability
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getText
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularM
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldM
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.Availability
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.information.address.InformationAddress
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.InformationAddressTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.sizeM
import com.dorsafen.talrezo.uitoolkit.ui.numberedtopics.NumberedTopics
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer01
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalWeight
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06

/**
 * When topicsTitle and items are both non-null, notes is shown twice: once rendered as HTML in the
 * top block and again as plain Text under the topics. fillMaxHeight with verticalScroll takes the
 * parent's height bound and scrolls whatever goes past it.
 */
@Composable
fun FeatureDetailContent(
	address: String? = null,
	openingHours: String? = null,
	topicsTitle: String? = null,
	items: List<InformationItemModel>? = null,
	notes: String? = null,
	content: (@Composable () -> Unit)? = null
) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.fillMaxHeight()
			.verticalScroll(rememberScrollState()),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Container
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.bottomBorder(
					strokeWidth = TalreZoTheme.borderDimensions.borderM,
					color = TalreZoTheme.colorScheme.secondaryLight300
				)
				.padding(
					horizontal = TalreZoTheme.paddingDimensions.default,
					vertical = TalreZoTheme.spacingDimensions.spacingLevel06,
				),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Address
			address?.let {
				// contentPadding is zeroed so the address keeps only the container's horizontal
				// padding and adds no inset of the theme's own.
				InformationAddress(
					address = it,
					theme = InformationAddressTheme.sizeM.copy(
						addressStyle = TalreZoTheme.typography.textRegularS,
						addressColor = TalreZoTheme.colorScheme.secondaryDark300,
						contentPadding = PaddingValues(0.dp)
					)
				)
			}

			// The spacer is emitted even when address is null, so the hours row can open with a
			// gap on top of the container's vertical padding.
			openingHours?.let {
				VerticalSpacer06()

				Row(
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.Top
				) {
					// A null contentDescription leaves the clock to accessibility services as
					// decorative; the hours text beside it carries the meaning.
					Icon(
						modifier = Modifier,
						imageVector = TalreZoTheme.icons.clock.size24,
						contentDescription = null
					)

					HorizontalSpacer03()

					// Goes through HtmlText so markup in the hours string is rendered rather than
					// shown as tags.
					HtmlText(it)
				}
			}

			// As with hours, the spacer comes before notes whether or not anything is above it.
			notes?.let {
				VerticalSpacer06()

				HtmlText(it)
			}
		}

		// Topics
		if (topicsTitle != null && items != null) {
			// Needs both topicsTitle and items; an empty items list still renders the title with
			// no entries.
			Column(
				modifier = Modifier
					.padding(
						horizontal = TalreZoTheme.paddingDimensions.default,
						vertical = TalreZoTheme.spacingDimensions.spacingLevel06,
					),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// Items with a null text are dropped, so three items with one null text pass a
				// two-element list.
				NumberedTopics(
					title = topicsTitle,
					topics = items.mapNotNull { it.text },
				)

				// Notes
				notes?.let {
					VerticalSpacer03()

					// Plain Text here, so this copy of notes is not parsed as HTML, and it is
					// indented by spacingLevel06 from the topics column.
					Text(
						modifier = Modifier.padding(
							start = TalreZoTheme.spacingDimensions.spacingLevel06
						),
						text = notes,
						style = TalreZoTheme.typography.textRegularXS,
						color = TalreZoTheme.colorScheme.secondaryDark100
					)
				}
			}
		}

		// Caller content goes last and inside the scrolling column, so it scrolls with the
		// sections above it.
		content?.invoke()
	}
}

/**
 * The two padding calls add up: horizontal default first, then a bottom of spacingLevel07 plus
 * extraBottomSpacing, so passing 16.dp makes the bottom inset spacingLevel07 + 16.dp.
 */
@Composable
fun FeatureDetailPeekContent(
	title: String?,
	infrastructureType: InfrastructureType?,
	capacity: Int?,
	predictionType: ParkingPredictionType?,
	updatedText: String?,
	updatedDate: String?,
	calendarText: String?,
	onShowRoute: () -> Unit,
	onStartTrip: () -> Unit,
	extraBottomSpacing: Dp = 0.dp
) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.bottomBorder(
				strokeWidth = TalreZoTheme.borderDimensions.borderM,
				color = TalreZoTheme.colorScheme.secondaryLight300
			)
			.padding(
				horizontal = TalreZoTheme.paddingDimensions.default
			)
			.padding(
				bottom = TalreZoTheme.spacingDimensions.spacingLevel07 + extraBottomSpacing
			),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Title
		title?.let {
			Text(
				text = it,
				color = TalreZoTheme.colorScheme.secondaryDark400,
				style = TalreZoTheme.typography.titleExtraSmall
			)

			VerticalSpacer04()
		}

		// Prediction and Last Update
		PredictionLastUpdatedContent(
			calendarText = calendarText,
			updatedText = updatedText,
			updatedDate = updatedDate
		)

		// Availability
		predictionType?.let {
			// The availability row and its trailing spacer appear only when predictionType is
			// non-null.
			AvailabilityContent(
				type = it
			)

			VerticalSpacer05()
		}

		// Park details
		ParkDetails(
			infrastructureType = infrastructureType,
			capacity = capacity
		)

		// Unlike the title and availability spacers, this one is always emitted, so the buttons
		// keep their gap even when ParkDetails shows nothing.
		VerticalSpacer05()

		// SpaceBetween puts the route button at the start edge and the trip button at the end
		// edge.
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.Top
		) {
			// See route button
			CustomButton(
				onClick = onShowRoute,
				startIcon = TalreZoTheme.icons.route.size20,
				text = stringResource(R.string.see_route),
				theme = ButtonTheme.noBackgroundPrimaryM,
			)

			// Start Trip button
			CustomButton(
				onClick = onStartTrip,
				text = stringResource(R.string.start_trip),
				theme = ButtonTheme.outlinedM,
			)
		}
	}
}

/**
 * calendarText takes priority: when it is non-null the update line is not drawn, and updatedDate
 * is shown only alongside a non-null updatedText.
 */
@Composable
fun PredictionLastUpdatedContent(
	calendarText: String?,
	updatedText: String?,
	updatedDate: String?
) {
	calendarText?.let {
		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			Icon(
				modifier = Modifier,
				imageVector = TalreZoTheme.icons.calendar.size16,
				contentDescription = null,
				tint = TalreZoTheme.colorScheme.secondaryDark100
			)

			HorizontalSpacer01()

			Text(
				calendarText,
				style = TalreZoTheme.typography.textRegularXS,
				color = TalreZoTheme.colorScheme.secondaryDark100
			)
		}

		VerticalSpacer02()

		// Returning here keeps the calendar and update lines mutually exclusive; without it both
		// rows would stack.
		return
	}

	updatedText?.let {
		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			Text(
				it,
				style = TalreZoTheme.typography.textRegularXS,
				color = TalreZoTheme.colorScheme.secondaryDark100
			)

			// The date and the HorizontalWeight before it are emitted only together, so with no
			// date the label stands alone in the row.
			updatedDate?.let {
				HorizontalWeight()

				Text(
					it,
					style = TalreZoTheme.typography.textRegularXS,
					color = TalreZoTheme.colorScheme.secondaryDark100
				)
			}
		}

		VerticalSpacer02()
	}
}

/**
 * NONE gets its text alone; any other type formats the availability label resource with the type's
 * text and hands that, the same text and a semibold span style to buildStyledSpanAnnotatedString.
 */
@Composable
private fun AvailabilityContent(
	type: ParkingPredictionType
) {
	Row(
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		Availability(
			theme = type.getAvailability(),
		)

		HorizontalSpacer04()

		// For NONE the label resource is skipped and getText is shown as it is.
		if (type == ParkingPredictionType.NONE) {
			Text(
				type.getText(),
				color = TalreZoTheme.colorScheme.secondaryDark500,
				style = TalreZoTheme.typography.textRegularM
			)
		} else {
			Text(
				buildStyledSpanAnnotatedString(
					type.getText(),
					stringResource(
						com.dorsafen.talrezo.parkingsdk.presentation.R.string.park_details_availability_label,
						type.getText()
					),
					TalreZoTheme.typography.textSemiBoldM.toSpanStyle(),
					type.getText(),
				),
				color = TalreZoTheme.colorScheme.secondaryDark500,
				style = TalreZoTheme.typography.textRegularM
			)
		}
	}
}

/**
 * With SpaceBetween, infrastructure sits at the start and capacity at the end; when only one is
 * present it sits at the start.
 */
@Composable
fun ParkDetails(
	infrastructureType: InfrastructureType?,
	capacity: Int?
) {
	Row(
		modifier = Modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.Top
	) {
		infrastructureType?.let {
			Text(
				text = when (it) {
					InfrastructureType.UNDERGROUND -> {
						stringResource(com.dorsafen.talrezo.parkingsdk.presentation.R.string.park_details_underground_label)
					}

					InfrastructureType.SURFACE -> {
						stringResource(com.dorsafen.talrezo.parkingsdk.presentation.R.string.park_details_surface_label)
					}
				},
				color = TalreZoTheme.colorScheme.secondaryDark100,
				style = TalreZoTheme.typography.textRegularS
			)
		}

		capacity?.let {
			// Capacity is a format argument of the label resource, so 0 still shows; only null
			// hides the text.
			Text(
				text = stringResource(com.dorsafen.talrezo.parkingsdk.presentation.R.string.park_details_capacity_label, it),
				color = TalreZoTheme.colorScheme.secondaryDark100,
				style = TalreZoTheme.typography.textRegularS
			)
		}
	}
}

/**
 * Renders the string as HTML in a platform TextView, since Compose Text here takes no markup. The
 * factory runs once, when the view is first created, and color and size are set only there; the
 * text is set again on every update.
 */
@Composable
fun HtmlText(text: String) {
	AndroidView(
		factory = { context ->
			TextView(context).apply {
				// FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks
				// rather than blank lines.
				setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT))
				// A fixed literal color, not taken from TalreZoTheme, so it does not follow the
				// theme's color scheme.
				setTextColor(Color(0xFF494949).toArgb())
				// Size is in sp, so it scales with the user's font-size setting.
				setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
			}
		},
		update = { view ->
			view.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT))
		}
	)
}
