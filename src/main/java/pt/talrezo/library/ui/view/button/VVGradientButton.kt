package pt.talrezo.library.ui.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import res.StyleRes

// The gradient look comes from the theme wrapped around the context.
class VVGradientButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(
    ContextThemeWrapper(context, StyleRes.gradientButtonTheme),
    attrs,
    defStyleAttr
)
