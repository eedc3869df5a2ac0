/*
 * Previews a password-change success screen by giving GenericStateLayout a one-line title, a
 * vector illustration and an untitled top bar whose close action does nothing.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Preview
@Composable
internal fun PasswordUpdatedSuccessContent() {
    val drawable = ImageVector.vectorResource(R.drawable.illustration_password_updated_success)
    // Only title, image and top bar are passed here, with no description or button.
    GenericStateLayout(
        title = "A palavra-passe foi alterada com sucesso.",
        image = drawable,
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            title = null,
            onClose = { }
        )
    )
}
