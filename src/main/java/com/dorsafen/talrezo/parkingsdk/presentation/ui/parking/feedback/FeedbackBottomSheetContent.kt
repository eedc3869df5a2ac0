/*
 * Renders the body of a parking feedback bottom sheet that switches between a rating form and a
 * confirmation view depending on FeedbackUiState. In the Content state the user picks one of three
 * ratings in a chooser, and the bottom button passes the chosen EvaluationType to onSubmit. Flags
 * on that state trigger closing or error reporting through keyed effects. In the Success state a
 * confirmation with an FAQ link is shown, the link goes through onWebViewNavigation, and the same
 * button closes the sheet. The column's measured height is shared with a loader overlay drawn on
 * top while a submission is loading.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback

import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback.ComposableSingletonsFeedbackBottomSheetContent.closeIcon
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback.ComposableSingletonsFeedbackBottomSheetContent.loaderContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.EvaluationType
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.bodySRegular
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumS
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.chooser.CustomChooser
import com.dorsafen.talrezo.uitoolkit.ui.chooser.model.ChooserItem
import com.dorsafen.talrezo.uitoolkit.ui.chooser.state.rememberChooserState
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

/**
 * The caller owns FeedbackUiState and reacts to the callbacks. onClose receives true from the
 * bottom button in Success, from a dismissal flag, and from the close icon only while in Success.
 */
@Composable
internal fun FeedbackBottomSheetContent(
    modifier: Modifier = Modifier,
    state: FeedbackUiState,
    onWebViewNavigation: (title: String, url: String) -> Unit,
    onSubmit: (EvaluationType?) -> Unit,
    onError: () -> Unit,
    onClose: (isBackEnable: Boolean) -> Unit
) {
    // The items map, in order, the hard label to BAD, the neutral label to GOOD and the easy label
    // to GREAT. The state is created at function level rather than inside the Content branch, so
    // the selection is kept across state changes and the button reads it in both states.
    val chooserState = rememberChooserState(
        listOf(
            ChooserItem(
                label = stringResource(id = R.string.parking_helper_feedback_hard_label),
                selectedIcon = TalreZoTheme.icons.selectedHard.size40,
                unselectedIcon = TalreZoTheme.icons.unselectedHard.size40,
                data = EvaluationType.BAD
            ),
            ChooserItem(
                label = stringResource(id = R.string.parking_helper_feedback_neutral_label),
                selectedIcon = TalreZoTheme.icons.selectedNeutral.size40,
                unselectedIcon = TalreZoTheme.icons.unselectedNeutral.size40,
                data = EvaluationType.GOOD
            ),
            ChooserItem(
                label = stringResource(id = R.string.parking_helper_feedback_easy_label),
                selectedIcon = TalreZoTheme.icons.selectedEasy.size40,
                unselectedIcon = TalreZoTheme.icons.unselectedEasy.size40,
                data = EvaluationType.GREAT
            )
        )
    )

    Surface(
        modifier = modifier
    ) {
        // Measured content height, used to size the loading overlay
        val height = remember {
            // Starting at 0.dp means the overlay has no height until the first layout pass reports
            // the column's size.
            mutableStateOf(0.dp)
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .heightOnGloballyPositioned {
                    // This is updated on every global positioning, so the overlay follows the
                    // column when its content changes, for example when the form is replaced by
                    // the confirmation.
                    height.value = it
                }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The flag passed is false while the form is shown and true only once the feedback
                // has succeeded.
                IconButton(
                    onClick = { onClose(state is FeedbackUiState.Success) }
                ) {
                    closeIcon()
                }
            }
            // Both branches add their own horizontal padding, because the close row above spans
            // the full width unpadded.
            when (state) {
                is FeedbackUiState.Content -> {
                    with(state) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                        ) {
                            Text(
                                text = stringResource(id = R.string.parking_helper_feedback_form_title),
                                style = TalreZoTheme.typography.titleSmall
                            )
                            VerticalSpacer05()
                            CustomChooser(state = chooserState)
                        }
                        // Keyed on isDismiss, the effect runs when the flag changes rather than on
                        // every recomposition. Each switch to true therefore calls onClose(true)
                        // once.
                        LaunchedEffect(isDismiss) {
                            if (isDismiss) onClose(true)
                        }
                        // This works like the dismissal effect: onError is invoked once each time
                        // isError becomes true, and not again while it stays true.
                        LaunchedEffect(isError) {
                            if (isError) onError.invoke()
                        }
                    }
                }

                is FeedbackUiState.Success -> {
                    // Both strings are resolved here because stringResource is composable and
                    // cannot be called inside the non-composable clickable lambda below.
                    val webViewTitle =
                        stringResource(id = R.string.parking_helper_feedback_web_view_title)
                    // PRIVATE accounts get the private FAQ URL, and every other account type gets
                    // the company URL.
                    val faqUrl = stringResource(
                        id = if (state.accountType == AccountType.PRIVATE) R.string.parking_helper_feedback_faq_private_url
                        else R.string.parking_helper_feedback_faq_company_url
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                    ) {
                        Image(
                            imageVector = TalreZoTheme.illustrations.parking.feedbackSuccess,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                        VerticalSpacer07()
                        Text(
                            text = stringResource(id = R.string.parking_helper_feedback_success_title),
                            style = TalreZoTheme.typography.titleSmall
                        )
                        VerticalSpacer03()
                        Text(
                            text = stringResource(id = R.string.parking_helper_feedback_success_description),
                            style = TalreZoTheme.typography.bodySRegular
                        )
                    }
                    // The FAQ link sits outside the padded column above, so it applies the same
                    // horizontal padding itself to stay aligned.
                    VerticalSpacer07()
                    Text(
                        text = stringResource(id = R.string.parking_helper_feedback_success_faq),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                            .clickable {
                                onWebViewNavigation(webViewTitle, faqUrl)
                            },
                        color = TalreZoTheme.colorScheme.primary600,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Start,
                        style = TalreZoTheme.typography.componentLabelMediumS
                    )
                }
            }
            VerticalSpacer07()
            // In Success the button only closes the sheet. Otherwise it submits the selected
            // item's data cast to EvaluationType?, so choosing the easy option and tapping sends
            // GREAT. The button is disabled while nothing is selected, so the null branch of the
            // cast is not reached from a tap. Because the enabled check also applies in Success,
            // the close action there depends on a selection having been kept from the form.
            CustomButton(
                onClick = {
                    if (state is FeedbackUiState.Success) onClose(true)
                    else onSubmit(chooserState.selectedItem?.data as EvaluationType?)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = TalreZoTheme.paddingDimensions.default),
                text = stringResource(
                    id = if (state is FeedbackUiState.Success) R.string.parking_helper_feedback_success_button
                    else R.string.parking_helper_feedback_form_button
                ),
                enabled = chooserState.selectedItem != null,
                theme = ButtonTheme.filledM
            )
            VerticalSpacer07()
        }
        // The overlay is only shown for a Content state with isLoading set. Drawn after the column
        // inside the Surface, it is stacked on top of the column.
        if (state is FeedbackUiState.Content && state.isLoading) {
            // Its height comes from the measured column, so it covers the whole sheet content
            // below the Surface's top rather than wrapping its own content.
            LoaderLayer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height.value)
            ) {
                // The loader's inner content is supplied by loaderContent.
                loaderContent()
            }
        }
    }
}
