/*
 * Turns a chosen bar shape and the item list into a Shape, with its curve over the first item that
 * has isMain set. Radius and top distance keep each shape's defaults.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.shape

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.model.BottomNavigationItem

object BottomNavigationBarShapeFactory {

    fun create(
        containerShape: BottomNavigationBarShape,
        items: List<BottomNavigationItem>,
        contentPadding: PaddingValues
    ): Shape {
        val numberOfItems = items.size
        // indexOfFirst returns -1 when no item is main, which makes either shape draw a plain
        // rectangle; any later main items are ignored.
        val cutOffIndex = items.indexOfFirst { it.isMain }

        return when (containerShape) {
            BottomNavigationBarShape.BezierTopCutOff -> BezierTopCutOffShape(
                numberOfItems = numberOfItems,
                cutOffIndex = cutOffIndex,
                contentPadding = contentPadding
            )

            BottomNavigationBarShape.BezierTopHump -> BezierTopHumpShape(
                numberOfItems = numberOfItems,
                humpIndex = cutOffIndex,
                contentPadding = contentPadding
            )
        }
    }
}
