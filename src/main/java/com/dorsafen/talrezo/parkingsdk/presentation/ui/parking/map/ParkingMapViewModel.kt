package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

private const val VEHICLES_SEARCH_BAR_THRESHOLD = 10
/**
 * The same moment renders as "05 Mar - 14:30" or "05/03 - 14:30".
 */
private const val PREDICTION_TIME_TAG_FORMAT = "dd MMM - HH:mm"
private const val PREDICTION_TIME_SIMPLIFIED_TAG_FORMAT = "dd/MM - HH:mm"
