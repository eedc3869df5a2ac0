/*
 * Empty marker interface: implementing it requires no members and adds no behavior.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context

interface MapContextConfiguration
