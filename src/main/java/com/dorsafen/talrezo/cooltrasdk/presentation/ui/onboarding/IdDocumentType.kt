/*
 * Enum with exactly two constants, CC and CR, in that order.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

enum class IdDocumentType {
    CC, CR
}
