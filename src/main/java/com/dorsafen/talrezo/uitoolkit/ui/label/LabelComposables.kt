/*
 * Builds a vertical showcase of labels, one row per combination of status (success, informative,
 * warning, critical, undefined), Primary or Secondary, and M or S. Each row is a composable lambda
 * that passes a fixed caption and the matching LabelTheme preset to Label. labelList then places
 * all twenty rows in a centered LazyColumn. The row lambdas are typed as LazyItemScope extensions,
 * so they can be handed straight to item() without a wrapper. To add a variant, it has to be both
 * declared as a property and listed in labelList.
 */
package com.dorsafen.talrezo.uitoolkit.ui.label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.criticalPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.criticalPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.criticalSecondaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.criticalSecondaryS
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.informativePrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.informativePrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.informativeSecondaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.informativeSecondaryS
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.successPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.successPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.successSecondaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.successSecondaryS
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.undefinedPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.undefinedPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.undefinedSecondaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.undefinedSecondaryS
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.warningPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.warningPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.warningSecondaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.warningSecondaryS

/**
 * A singleton, so every lambda below is created once, when the object is first accessed, and the
 * same instance is reused across recompositions.
 */
object LabelComposables {
    /**
     * The caption repeats the preset's name, for example "Label Success Primary M" for
     * LabelTheme.successPrimaryM. Each rendered row therefore identifies the theme it shows, and
     * the text and theme must be edited together to stay in sync.
     */
    val successPrimaryM: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Success Primary M",
            theme = LabelTheme.successPrimaryM
        )
    }

    val successPrimaryS: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Success Primary S",
            theme = LabelTheme.successPrimaryS
        )
    }

    val successSecondaryM: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Success Secondary M",
            theme = LabelTheme.successSecondaryM
        )
    }

    val successSecondaryS: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Success Secondary S",
            theme = LabelTheme.successSecondaryS
        )
    }

    /**
     * The informative group repeats the success pattern: Primary M, Primary S, Secondary M,
     * Secondary S, in that order.
     */
    val informativePrimaryM: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Informative Primary M",
            theme = LabelTheme.informativePrimaryM
        )
    }

    val informativePrimaryS: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Informative Primary S",
            theme = LabelTheme.informativePrimaryS
        )
    }

    val informativeSecondaryM: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Informative Secondary M",
            theme = LabelTheme.informativeSecondaryM
        )
    }

    val informativeSecondaryS: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Informative Secondary S",
            theme = LabelTheme.informativeSecondaryS
        )
    }

    /**
     * The warning variants follow the same four-step order, so rows for each status line up in the
     * list.
     */
    val warningPrimaryM: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Warning Primary M",
            theme = LabelTheme.warningPrimaryM
        )
    }

    val warningPrimaryS: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Warning Primary S",
            theme = LabelTheme.warningPrimaryS
        )
    }

    val warningSecondaryM: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Warning Secondary M",
            theme = LabelTheme.warningSecondaryM
        )
    }

    val warningSecondaryS: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Warning Secondary S",
            theme = LabelTheme.warningSecondaryS
        )
    }

    /**
     * Critical variants differ from the others only in the preset and caption passed to Label;
     * nothing else in the row changes.
     */
    val criticalPrimaryM: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Critical Primary M",
            theme = LabelTheme.criticalPrimaryM
        )
    }

    val criticalPrimaryS: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Critical Primary S",
            theme = LabelTheme.criticalPrimaryS
        )
    }

    val criticalSecondaryM: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Critical Secondary M",
            theme = LabelTheme.criticalSecondaryM
        )
    }

    val criticalSecondaryS: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Critical Secondary S",
            theme = LabelTheme.criticalSecondaryS
        )
    }

    /**
     * Undefined is the fifth and last status group. Its four lambdas close out the twenty rows
     * that labelList shows.
     */
    val undefinedPrimaryM: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Undefined Primary M",
            theme = LabelTheme.undefinedPrimaryM
        )
    }

    val undefinedPrimaryS: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Undefined Primary S",
            theme = LabelTheme.undefinedPrimaryS
        )
    }

    val undefinedSecondaryM: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Undefined Secondary M",
            theme = LabelTheme.undefinedSecondaryM
        )
    }

    val undefinedSecondaryS: @Composable LazyItemScope.() -> Unit = {
        Label(
            text = "Label Undefined Secondary S",
            theme = LabelTheme.undefinedSecondaryS
        )
    }

    /**
     * Spacing of 6.dp goes between rows only, not before the first or after the last, and each row
     * is centered horizontally. The lambda reads the row properties when it is composed, not when
     * it is built, so every entry is already set by then.
     */
    val labelList: @Composable () -> Unit = {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No key is given, so each row is identified by its position. Reordering or inserting
            // calls changes which slot a row occupies. The sequence runs status by status, each in
            // Primary M, Primary S, Secondary M, Secondary S order.
            item(content = successPrimaryM)
            item(content = successPrimaryS)
            item(content = successSecondaryM)
            item(content = successSecondaryS)
            item(content = informativePrimaryM)
            item(content = informativePrimaryS)
            item(content = informativeSecondaryM)
            item(content = informativeSecondaryS)
            item(content = warningPrimaryM)
            item(content = warningPrimaryS)
            item(content = warningSecondaryM)
            item(content = warningSecondaryS)
            item(content = criticalPrimaryM)
            item(content = criticalPrimaryS)
            item(content = criticalSecondaryM)
            item(content = criticalSecondaryS)
            item(content = undefinedPrimaryM)
            item(content = undefinedPrimaryS)
            item(content = undefinedSecondaryM)
            // This is the twentieth and final item. A new variant property added above shows up
            // only once it also gets an item() call here.
            item(content = undefinedSecondaryS)
        }
    }
}
