/*
 * Holds the internal composable loaders behind ChargingSocketIcons and the Icons extension that
 * reaches them. Each loader turns one socket's vector drawable resource into an ImageVector.
 */
@file:JvmName("ChargingSocketIconsKt")

package com.dorsafen.talrezo.uitoolkit.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.Icons

/**
 * Each access builds a new ChargingSocketIcons. The class has no fields, so the instances are
 * interchangeable.
 */
val Icons.chargingSocketIcons get() = ChargingSocketIcons()

/**
 * ImageVector.vectorResource is composable, so each loader has to be called during composition.
 */
@Composable
internal fun getCcs2Icon() = ImageVector.vectorResource(R.drawable.ic_socket_ccs2)

@Composable
internal fun getCeeIcon() = ImageVector.vectorResource(R.drawable.ic_socket_cee)

@Composable
internal fun getChadeMoIcon() = ImageVector.vectorResource(R.drawable.ic_socket_chademo)

@Composable
internal fun getSchukoIcon() = ImageVector.vectorResource(R.drawable.ic_socket_schuko)

@Composable
internal fun getType2Icon() = ImageVector.vectorResource(R.drawable.ic_socket_type2)
