/*
 * Maps each font style to its font resource and loads that resource as a Typeface.
 */
package pt.talrezo.library.ui.enums

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import res.Fonts

enum class VVFont {
    PROMETO_BOLD,
    PROMETO_BOLD_ITALIC,
    PROMETO_MEDIUM,
    PROMETO_MEDIUM_ITALIC,
    PROMETO_MEDIUM_REGULAR,
    ;

    fun getWeightRes(): Int {
        return when (this) {
            PROMETO_BOLD -> Fonts.prometo_bold
            PROMETO_BOLD_ITALIC -> Fonts.prometo_bold_italic
            PROMETO_MEDIUM -> Fonts.prometo_medium
            PROMETO_MEDIUM_ITALIC -> Fonts.prometo_medium_italic
            PROMETO_MEDIUM_REGULAR -> Fonts.prometo_medium_regular
        }
    }

    fun getTypeface(context: Context): Typeface? {
        // Loads the font through ResourcesCompat, whose result is nullable, which is why the
        // return type is Typeface?.
        return ResourcesCompat.getFont(context, getWeightRes())
    }
}
