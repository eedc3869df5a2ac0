/*
 * Groups named UI styles by widget kind and turns each one into Android colours, ColorStateLists
 * or drawables taken from colour resources. Each nested enum maps its constants with when
 * expressions that have no else branch, so a new constant will not compile until every mapping
 * handles it. Most lookups pass a resource id and a Context to ColorResolver, while gradients are
 * built directly as GradientDrawables. Toolbar also parses colour strings and keeps two of them as
 * mutable state on its constants; fromCustomColors sets them, and CUSTOM_GRADIENT reads them when
 * it draws its background.
 */
package pt.talrezo.library.ui.enums

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import colors.ColorResolver
import res.Colors
import res.RadioRes

object VVColor {

    enum class Background {
        GREEN_GRADIENT,
        ;

        /**
         * Builds a new GradientDrawable on every call, running from green_gradient_start at the
         * bottom-left to green at the top-right.
         */
        fun getGradient(context: Context): Drawable {
            return when (this) {
                GREEN_GRADIENT -> GradientDrawable(
                    GradientDrawable.Orientation.BL_TR, intArrayOf(
                        ContextCompat.getColor(context, Colors.green_gradient_start),
                        ContextCompat.getColor(context, Colors.green)
                    )
                )
            }
        }
    }

    /**
     * Each tint method picks a colour resource from the style, and for most methods from the
     * highlighted flag too, then hands it to ColorResolver with the Context.
     */
    enum class Button {
        GREEN,
        WHITE,
        GREY,
        ORANGE,
        DISABLED_GREY,
        ;

        fun getBackgroundTint(
            highlighted: Boolean,
            context: Context,
        ): ColorStateList {
            // A highlighted button gets a transparent background whatever its style. For example,
            // ORANGE with highlighted = true resolves Colors.transparent instead of
            // button_background_orange.
            val colorSelector = when (highlighted) {
                true -> Colors.transparent
                else -> when (this) {
                    GREEN -> Colors.button_background_green
                    WHITE -> Colors.button_background_white
                    GREY -> Colors.button_background_grey
                    ORANGE -> Colors.button_background_orange
                    DISABLED_GREY -> Colors.disabled_grey
                }
            }
            return ColorResolver.getColorStateList(colorSelector, context)
        }

        fun getTextTint(
            highlighted: Boolean,
            context: Context,
        ): ColorStateList {
            // Highlighting also makes the text transparent for every style, so highlighted text
            // uses the same resource as the highlighted background.
            val colorSelector = when (highlighted) {
                true -> Colors.transparent
                else -> when (this) {
                    GREEN -> Colors.button_text_green
                    WHITE -> Colors.grey_2
                    GREY -> Colors.text_grey
                    ORANGE -> Colors.button_text_orange
                    DISABLED_GREY -> Colors.disabled_grey
                }
            }
            return ColorResolver.getColorStateList(colorSelector, context)
        }

        fun getStrokeTint(
            context: Context,
        ): ColorStateList {
            // The stroke colour ignores highlighting and depends only on the style.
            val colorSelector = when (this) {
                GREEN -> Colors.button_stroke_green
                WHITE -> Colors.button_stroke_white
                GREY -> Colors.button_stroke_grey
                ORANGE -> Colors.button_stroke_orange
                DISABLED_GREY -> Colors.disabled_grey
            }
            return ColorResolver.getColorStateList(colorSelector, context)
        }

        fun getRippleTint(
            highlighted: Boolean,
            context: Context,
        ): ColorStateList {
            // Highlighting switches to the highlighted ripple set. DISABLED_GREY takes its ripples
            // from neither set: it uses disabled_grey when highlighted and grey_2 otherwise.
            val colorSelector = when (highlighted) {
                true -> when (this) {
                    GREEN -> Colors.button_ripple_highlighted_green
                    WHITE -> Colors.button_ripple_highlighted_white
                    GREY -> Colors.button_ripple_highlighted_grey
                    ORANGE -> Colors.button_ripple_highlighted_orange
                    DISABLED_GREY -> Colors.disabled_grey
                }
                else -> when (this) {
                    GREEN -> Colors.button_ripple_green
                    WHITE -> Colors.button_ripple_white
                    GREY -> Colors.button_ripple_grey
                    ORANGE -> Colors.button_ripple_orange
                    DISABLED_GREY -> Colors.grey_2
                }
            }
            return ColorResolver.getColorStateList(colorSelector, context)
        }
    }

    enum class CircleImageView {
        WHITE,
        GREY_2,
        GREEN_1_70,
        ;

        /**
         * Returns a single colour list per constant, with no highlight state involved.
         */
        fun getTint(context: Context): ColorStateList {
            val color = when (this) {
                WHITE -> Colors.white
                GREY_2 -> Colors.grey_2
                GREEN_1_70 -> Colors.green_1_70
            }
            return ColorResolver.getColorStateList(color, context)
        }
    }

    enum class Divider {
        TRANSPARENT,
        GREY,
        ;

        /**
         * Returns a resolved colour int rather than a ColorStateList. VVDividerItemDecoration uses
         * it as its default line colour.
         */
        fun getColor(context: Context): Int {
            return when (this) {
                TRANSPARENT -> ContextCompat.getColor(context, Colors.transparent)
                GREY -> ContextCompat.getColor(context, Colors.divider_grey)
            }
        }
    }

    /**
     * Button value, tint and icon each come from a separate lookup keyed on the same two
     * constants.
     */
    enum class Radio {
        GREEN,
        GREY,
        ;

        fun getButtonRadius() = when (this) {
            GREEN -> RadioRes.button_green
            GREY -> RadioRes.button_grey
        }

        fun getTint(context: Context): ColorStateList {
            return ColorResolver.getColorStateList(when (this) {
                GREEN -> Colors.radio_green
                GREY -> Colors.radio_grey
            }, context)
        }

        fun getIconRes(): Int {
            return when (this) {
                GREEN -> RadioRes.icon_green
                GREY -> RadioRes.icon_grey
            }
        }
    }

    enum class Toolbar {
        GREEN,
        GREY,
        BLUE,
        GREEN_GRADIENT,
        DARK_GRADIENT,
        CUSTOM_GRADIENT,
        WHITE,
        WHITE_GREEN,
        TRANSPARENT,
        TRANSPARENT_GREEN,
        TRANSPARENT_DARK,
        DARK_GREEN_GRADIENT,
        ;

        /**
         * Enum constants are single shared instances, so these strings last for the whole process
         * and every caller of that constant sees them. Only fromCustomColors writes them.
         */
        private var customColor: String? = null
        private var customGradientColor: String? = null

        /**
         * By default this uses the stored string, and a null is handed to ColorResolver as an
         * empty string.
         */
        private fun resolveColor(color: String? = customColor): Int {
            return ColorResolver.parseColor(color.orEmpty())
        }

        /**
         * Works like resolveColor, but for the colour at the gradient's left edge.
         */
        private fun resolveGradientColor(color: String? = customGradientColor): Int {
            return ColorResolver.parseColor(color.orEmpty())
        }

        /**
         * Creates a new drawable on every call. WHITE and WHITE_GREEN share a white background,
         * and the three TRANSPARENT styles share a transparent one; within each group they differ
         * only in their text and icon tints.
         */
        fun getBackground(context: Context): Drawable {
            return when (this) {
                GREEN -> ColorDrawable(ContextCompat.getColor(context, Colors.green))

                GREY -> ColorDrawable(ContextCompat.getColor(context, Colors.toolbar_grey))

                BLUE -> ColorDrawable(ContextCompat.getColor(context, Colors.blue))

                GREEN_GRADIENT -> GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        ContextCompat.getColor(context, Colors.green_gradient_start),
                        ContextCompat.getColor(context, Colors.green)
                    )
                )

                DARK_GRADIENT -> GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        ContextCompat.getColor(context, Colors.dark_gradient_start),
                        ContextCompat.getColor(context, Colors.dark_gradient_end)
                    )
                )

                DARK_GREEN_GRADIENT -> GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        ContextCompat.getColor(context, Colors.dark_green_gradient_start),
                        ContextCompat.getColor(context, Colors.dark_green_gradient_end)
                    )
                )

                // The left edge is the gradient colour and the right edge is the main custom
                // colour, both parsed from the strings stored on CUSTOM_GRADIENT itself.
                CUSTOM_GRADIENT -> GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        resolveGradientColor(),
                        resolveColor()
                    )
                )

                WHITE -> ColorDrawable(ContextCompat.getColor(context, Colors.white))

                WHITE_GREEN -> ColorDrawable(ContextCompat.getColor(context, Colors.white))

                TRANSPARENT -> ColorDrawable(ContextCompat.getColor(context, Colors.transparent))

                TRANSPARENT_GREEN -> ColorDrawable(ContextCompat.getColor(context, Colors.transparent))

                TRANSPARENT_DARK -> ColorDrawable(ContextCompat.getColor(context, Colors.transparent))
            }
        }

        /**
         * TRANSPARENT tints its text transparent, while TRANSPARENT_GREEN and TRANSPARENT_DARK use
         * text_grey.
         */
        fun getTextTint(context: Context): ColorStateList {
            val colorRes = when (this) {
                GREEN -> Colors.white
                GREY -> Colors.white
                BLUE -> Colors.white
                WHITE -> Colors.text_grey
                WHITE_GREEN -> Colors.text_grey
                GREEN_GRADIENT -> Colors.white
                DARK_GRADIENT -> Colors.white
                CUSTOM_GRADIENT -> Colors.white
                TRANSPARENT -> Colors.transparent
                TRANSPARENT_GREEN -> Colors.text_grey
                TRANSPARENT_DARK -> Colors.text_grey
                DARK_GREEN_GRADIENT -> Colors.white
            }
            return ColorResolver.getColorStateList(colorRes, context)
        }

        /**
         * Icon tint differs from text tint only for WHITE_GREEN and TRANSPARENT_GREEN, which tint
         * icons green over text_grey text.
         */
        fun getIconTint(context: Context): ColorStateList {
            val colorRes = when (this) {
                GREEN -> Colors.white
                GREY -> Colors.white
                BLUE -> Colors.white
                WHITE -> Colors.text_grey
                WHITE_GREEN -> Colors.green
                GREEN_GRADIENT -> Colors.white
                DARK_GRADIENT -> Colors.white
                CUSTOM_GRADIENT -> Colors.white
                TRANSPARENT -> Colors.transparent
                TRANSPARENT_GREEN -> Colors.green
                TRANSPARENT_DARK -> Colors.text_grey
                DARK_GREEN_GRADIENT -> Colors.white
            }
            return ColorResolver.getColorStateList(colorRes, context)
        }

        fun fromCustomColors(
            customColor: String,
            customGradientColor: String,
        ): Toolbar {
            // Parsing happens before the emptiness checks at the end of the condition, so
            // parseColor is reached even when customColor is an empty string.
            val finalCustomColor = resolveColor(customColor)
            // CUSTOM_GRADIENT is chosen only if both strings are non-empty and neither parsed
            // value is white. Otherwise WHITE is returned and the stored colours are
            // left unchanged.
            val color = if (finalCustomColor != Color.WHITE &&
                resolveGradientColor(customGradientColor) != Color.WHITE &&
                customColor.isNotEmpty() &&
                customGradientColor.isNotEmpty()
            ) {
                // The colours are stored on the constant this method is called on, replacing any
                // custom colours stored there before.
                this.customColor = customColor
                this.customGradientColor = customGradientColor
                CUSTOM_GRADIENT
            } else {
                WHITE
            }
            return color
        }

        /**
         * Seven styles count as coloured, and for every constant this returns the opposite of
         * isTransparent.
         */
        fun hasColoredBackground(): Boolean {
            return when (this) {
                GREEN -> true
                GREY -> true
                BLUE -> true
                GREEN_GRADIENT -> true
                DARK_GRADIENT -> true
                CUSTOM_GRADIENT -> true
                DARK_GREEN_GRADIENT -> true
                WHITE -> false
                WHITE_GREEN -> false
                TRANSPARENT -> false
                TRANSPARENT_GREEN -> false
                TRANSPARENT_DARK -> false
            }
        }

        /**
         * WHITE and WHITE_GREEN count as transparent here, even though getBackground paints them
         * with Colors.white rather than Colors.transparent.
         */
        fun isTransparent(): Boolean {
            return when (this) {
                GREEN -> false
                GREY -> false
                BLUE -> false
                GREEN_GRADIENT -> false
                DARK_GRADIENT -> false
                CUSTOM_GRADIENT -> false
                WHITE -> true
                DARK_GREEN_GRADIENT -> false
                WHITE_GREEN -> true
                TRANSPARENT -> true
                TRANSPARENT_GREEN -> true
                TRANSPARENT_DARK -> true
            }
        }
    }
}
