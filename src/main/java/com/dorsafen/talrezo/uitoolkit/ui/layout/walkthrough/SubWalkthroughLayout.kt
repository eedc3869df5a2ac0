/*
 * Shows a multi-page walkthrough inside a Scaffold, with a close-style top bar, a scrollable body
 * that renders the page at a saved index, and a bottom bar whose buttons move that index or end
 * the flow. The bottom bar's buttons are the only code that writes the shared index, and the body
 * reads it to pick one composable from pages. Back lowers the index, start or continue raises it,
 * and on the last page the forward button calls onFinish instead of advancing. A sample function
 * renders the layout with two text pages inside the theme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * Pages are shown one at a time in list order. The top bar's navigation icon calls onClose, and
 * enableContinueButton affects only the forward button shown from the second page on.
 */
@Composable
fun SubWalkthroughLayout(
    modifier: Modifier = Modifier,
    title: String,
    pages: List<@Composable () -> Unit>,
    startButton: String,
    continueButton: String,
    backButton: String,
    finishButton: String,
    enableContinueButton: Boolean = true,
    onFinish: () -> Unit,
    onClose: () -> Unit,
) {
    // Saved across configuration changes and process death, so the index outlives recomposition;
    // an index with no page (an empty list) shows the bars over an empty body.
    val currentPage = rememberSaveable { mutableIntStateOf(0) }

    // systemBarsPadding keeps the top bar, body and bottom bar clear of the status and navigation
    // bars.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = title,
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onClose
            )
        },
        bottomBar = {
            val topBorderModifier = Modifier
                .topBorder(
                    TalreZoTheme.borderDimensions.borderM,
                    TalreZoTheme.colorScheme.secondaryLight300
                )
                .padding(TalreZoTheme.paddingDimensions.default)

            val isLastPage = currentPage.intValue == pages.lastIndex

            Row(
                modifier = topBorderModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The first page shows only the start button, which finishes when it is also
                // the last page and ignores enableContinueButton.
                if (currentPage.intValue == 0) {
                    // With two pages, index 0 is not the last index (1), so a tap moves to page 1.
                    // With a single page, index 0 equals lastIndex 0, so the same tap calls
                    // onFinish.
                    CustomButton(
                        onClick = {
                            if (isLastPage) {
                                onFinish()
                            } else {
                                // The index is raised only when it is below lastIndex, so it never
                                // passes the last page.
                                currentPage.intValue++
                            }
                        },
                        text = startButton,
                        theme = ButtonTheme.filledM,
                        textColor = TalreZoTheme.colorScheme.secondaryDark500,
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    // This branch runs only when the index is at least 1, so going back never
                    // makes it negative.
                    CustomButton(
                        onClick = {
                            currentPage.intValue--
                        },
                        startIcon = TalreZoTheme.icons.chevronLeft.size20,
                        text = backButton,
                        theme = ButtonTheme.noBackgroundPrimaryM,
                    )

                    // The weighted spacer takes the remaining width, pushing the forward button to
                    // the right edge and leaving back on the left.
                    Spacer(Modifier.weight(1f))

                    // For three pages, index 2 equals lastIndex 2, so the label becomes
                    // finishButton; at index 1 it stays continueButton.
                    val buttonText = if (isLastPage) {
                        finishButton
                    } else {
                        continueButton
                    }

                    // The enabled flag covers this button both as continue and as finish, so a
                    // disabled state also blocks finishing.
                    CustomButton(
                        onClick = {
                            if (isLastPage) {
                                onFinish()
                            } else {
                                currentPage.intValue++
                            }
                        },
                        text = buttonText,
                        theme = ButtonTheme.filledM,
                        textColor = TalreZoTheme.colorScheme.secondaryDark500,
                        enabled = enableContinueButton
                    )
                }
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
            ) {
                // Only the page at the current index is composed. Moving away removes the old page
                // from composition, so any state it only remembers is lost when the user returns
                // to it.
                pages.getOrNull(currentPage.intValue)?.invoke()
            }
        }
    )
}

/**
 * The callbacks do nothing, so Start moves to page 2, which shows Back and Finish. Finish then
 * leaves the screen as it is.
 */
@Composable
fun SubWalkthroughLayoutPreview() {
    // The layout reads colors, borders, paddings and icons from TalreZoTheme, so it is wrapped in
    // that theme here.
    TalreZoTheme {
        SubWalkthroughLayout(
            title = "Title",
            startButton = "Start",
            continueButton = "Continue",
            backButton = "Back",
            finishButton = "Finish",
            pages = listOf(
                { Text(text = "Page 1") },
                { Text(text = "Page 2") }
            ),
            onFinish = {

            },
            onClose = {

            }
        )
    }
}
