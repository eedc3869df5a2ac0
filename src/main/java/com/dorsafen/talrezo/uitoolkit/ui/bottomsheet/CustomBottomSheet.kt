/*
 * Gives callers one place to reach three bottom sheet variants (modal, peek and scaffold) as
 * extension functions on the companion of an empty class. Each function only fills in defaults and
 * forwards its arguments by position to a separate implementation composable. Only the scaffold
 * variant changes what it passes on: it wraps the peek and body content so that shimmer
 * placeholders can replace them while loading.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.extension.handle
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal.CustomBottomSheet as CustomModalBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.peek.CustomBottomSheetPeek
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.scaffold.CustomBottomSheetScaffold
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.expandable
import kotlinx.coroutines.CoroutineScope

/**
 * The class has no members; its companion object exists so the functions below can be called as
 * CustomBottomSheet.modal(...) and so on.
 */
class CustomBottomSheet {
    companion object
}

/**
 * The default drag handle asks the theme's drag type for a composable for the current sheet value
 * and draws nothing if that is null. Arguments go by position, and insets and theme come before
 * sheetState here, so reordering them would pass the wrong values.
 */
@Composable
fun CustomBottomSheet.Companion.modal(
    modifier: Modifier = Modifier,
    scope: CoroutineScope,
    sheetState: SheetState,
    insets: WindowInsets = BottomSheetDefaults.windowInsets,
    theme: BottomSheetTheme = BottomSheetTheme.default,
    dragHandle: @Composable (SheetValue) -> Unit = { sheetValue ->
        theme.dragType.handle(sheetValue)?.invoke()
    },
    skipPartiallyExpanded: Boolean = true,
    onDismiss: () -> Unit = {},
    content: (@Composable () -> Unit),
) {
    CustomModalBottomSheet(
        modifier,
        scope,
        insets,
        theme,
        sheetState,
        dragHandle,
        skipPartiallyExpanded,
        onDismiss,
        content,
    )
}

/**
 * Unlike modal, this defaults to the expandable theme.
 */
@Composable
fun CustomBottomSheet.Companion.peek(
    modifier: Modifier = Modifier,
    theme: BottomSheetTheme = BottomSheetTheme.expandable,
    peekHeight: Dp = BottomSheetDefaults.SheetPeekHeight,
    content: @Composable (ColumnScope.() -> Unit)
) {
    CustomBottomSheetPeek(
        modifier,
        theme,
        peekHeight,
        content
    )
}

@Composable
fun CustomBottomSheet.Companion.scaffold(
    modifier: Modifier = Modifier,
    showBottomSheet: MutableState<Boolean>,
    theme: BottomSheetTheme = BottomSheetTheme.expandable,
    isShimmering: Boolean = false,
    peekShimmer: @Composable () -> Unit = {},
    contentShimmer: @Composable () -> Unit = {},
    peekContent: (@Composable () -> Unit)?,
    content: (@Composable ColumnScope.() -> Unit)?,
    onDismiss: () -> Unit = {},
) {
    CustomBottomSheetScaffold(
        modifier,
        theme,
        showBottomSheet,
        // A null peekContent stays null (the scaffold then opens fully), so peekShimmer only ever
        // stands in for peek content that exists.
        peekContent?.let { peek ->
            @Composable {
                if (isShimmering) peekShimmer() else peek()
            }
        },
        {
            if (content != null) {
                if (isShimmering) contentShimmer() else content()
            }
        },
        onDismiss
    )
}
