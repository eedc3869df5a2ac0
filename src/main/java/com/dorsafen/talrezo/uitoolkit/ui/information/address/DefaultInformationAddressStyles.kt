package com.dorsafen.talrezo.uitoolkit.ui.information.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularM
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400

/**
 * Define the default styles for the InformationAddress component
 */
object DefaultInformationAddressStyles {

    /**
     * Returns the default TextStyle to be used to define the Address style.
     * @return The default TextStyle used to define the Address style.
     */
    val defaultAddressStyle: TextStyle
        @Composable
        get() = TalreZoTheme.typography.componentLabelRegularM

    /**
     * Returns the default color to be used to set the Address color.
     * @return The default color used to set the Address color.
     */
    val defaultAddressColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.secondaryDark400

    /**
     * Returns the default TextStyle to be used to define the Address complement style.
     * @return The default TextStyle used to define the Address complement style.
     */
    val defaultAddressComplementStyle: TextStyle
        /**
         * The complement uses the S label style while the address uses M.
         */
        @Composable
        get() = TalreZoTheme.typography.componentLabelRegularS

    /**
     * Returns the default color to be used to set the Address complement color.
     * @return The default color used to set the Address complement color.
     */
    val defaultAddressComplementColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.secondaryDark100

    /**
     * Returns the default color to be used to set the Address icon.
     * @return The default color to be used to set the Address icon.
     */
    val defaultIconColor: Color
        /**
         * Same colour as defaultAddressColor, so the icon matches the address text unless either
         * default is overridden.
         */
        @Composable
        get() = TalreZoTheme.colorScheme.secondaryDark400

}
