package com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction

/**
 * A null instant means there is no expiry, so it never counts as expired. The comparison uses
 * epoch milliseconds.
 */
internal fun Long?.isExpired()
    = this?.let { System.currentTimeMillis() > it } == true
