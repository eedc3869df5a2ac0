/*
 * Zero-argument callback that passes the stored description to the wrapped action on each
 * invocation.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing

private class DescriptionAction(
    private val action: (String) -> Unit,
    private val description: String
) : () -> Unit {

    override fun invoke() {
        action(description)
    }
}
