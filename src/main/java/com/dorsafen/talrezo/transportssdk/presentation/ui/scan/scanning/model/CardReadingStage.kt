/*
 * Enum with two stages of a card read: scanning and reading.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning.model

enum class CardReadingStage {
    SCANNING, READING
}
