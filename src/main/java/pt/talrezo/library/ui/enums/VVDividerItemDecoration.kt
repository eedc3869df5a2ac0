/*
 * Pairs each divider style with a default colour and a dimension resource, and builds an item
 * decoration from them. createDecoration picks the builder by constant and fills any argument left
 * null from those defaults. The private extensions call a builder option only when the caller
 * asked for it.
 */
package pt.talrezo.library.ui.enums

import android.content.Context
import itemdecoration.DividerDecoration
import itemdecoration.SpaceDecorationBuilder
import res.Dimens

enum class VVDividerItemDecoration(
    private val divider: VVColor.Divider,
    private val lineSize: Int,
) {
    LINEAR(VVColor.Divider.GREY, Dimens.divider_line_size),
    LINEAR_SPACE(VVColor.Divider.TRANSPARENT, Dimens.divider_space_size),
    ;

    fun createDecoration(
        context: Context,
        isShowFirstLine: Boolean = false,
        isShowLastLine: Boolean = false,
        color: Int? = null,
        size: Int? = null,
        ignoreTypes: IntArray? = null,
    ): DividerDecoration = when (this) {
        // Only LINEAR uses the colour and the first-line and last-line flags.
        LINEAR -> DividerDecoration.Builder(context)
            .color(getColor(context, color))
            .thickness(getSize2(context, size))
            .firstLineVisible2(isShowFirstLine)
            .lastLineVisible2(isShowLastLine)
            .ignoreTypes2(ignoreTypes)
            .create()

        // LINEAR_SPACE uses only spacing and ignoreTypes. It ignores color, isShowFirstLine and
        // isShowLastLine, and never reads its TRANSPARENT divider colour.
        LINEAR_SPACE -> SpaceDecorationBuilder(context)
            .spacing(getSize2(context, size))
            .ignoreSpaceTypes(ignoreTypes)
            .create()
    }

    private fun getColor(
        context: Context,
        color: Int?,
    ): Int {
        return color ?: divider.getColor(context)
    }

    private fun getSize2(
        context: Context,
        size: Int?,
    ): Int {
        // An explicit size is used as given. Otherwise the dimension resource is converted to
        // whole pixels; for example, a null size with LINEAR reads Dimens.divider_line_size.
        return size ?: context.resources.getDimensionPixelSize(lineSize)
    }

    private fun DividerDecoration.Builder.firstLineVisible2(isShowFirstLine: Boolean): DividerDecoration.Builder {
        // A false flag never reaches the builder, so the builder's own default stays in effect.
        if (isShowFirstLine) {
            return firstLineVisible(isShowFirstLine)
        }
        return this
    }

    private fun DividerDecoration.Builder.lastLineVisible2(isShowLastLine: Boolean): DividerDecoration.Builder {
        if (isShowLastLine) {
            return lastLineVisible(isShowLastLine)
        }
        return this
    }

    private fun DividerDecoration.Builder.ignoreTypes2(skippedViewTypes: IntArray?): DividerDecoration.Builder {
        // Null and empty arrays both leave the builder untouched.
        if (!skippedViewTypes.isNullOrEmpty()) {
            return ignoreTypes(skippedViewTypes)
        }
        return this
    }

    private fun SpaceDecorationBuilder.ignoreSpaceTypes(skippedViewTypes: IntArray?): SpaceDecorationBuilder {
        if (!skippedViewTypes.isNullOrEmpty()) {
            return ignoreTypes(skippedViewTypes)
        }
        return this
    }
}
