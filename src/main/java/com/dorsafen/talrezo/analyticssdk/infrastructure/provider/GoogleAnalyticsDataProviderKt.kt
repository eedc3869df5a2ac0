/*
 * Converts a map into a Bundle, putting each key-value pair in as one entry through bundleOf.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.provider

import android.os.Bundle

import androidx.core.os.bundleOf

internal fun Map<String, Any>.toBundle(): Bundle = bundleOf(*this.toList().toTypedArray())
