/*
 * Swaps '#' and '|' in strings; `WebViewModel` applies the restoring direction to its endpoint.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.web.extension

fun String.replaceUrlIdentifierCharacter() = this.replace(oldValue = "#", newValue = "|")

fun String.restoreUrlIdentifierCharacter() = this.replace(oldValue = "|", newValue = "#")
