/*
 * Adds an illustrations property to Icons that builds a new IllustrationsIcons on every access.
 */
@file:JvmName("IllustrationsIconsKt")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.theme

import com.dorsafen.talrezo.uitoolkit.theme.Icons

val Icons.illustrations: IllustrationsIcons
    get() = IllustrationsIcons()
