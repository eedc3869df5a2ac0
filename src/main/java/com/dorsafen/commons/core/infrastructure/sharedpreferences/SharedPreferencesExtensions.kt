/*
 * Extension functions on SharedPreferences for reading, writing and observing String, Int, Float,
 * Long and Boolean entries. Writes go through edit() and apply(). Each Flow variant wraps a change
 * listener in callbackFlow, sends the current value first unless told not to, and re-reads the key
 * each time the listener reports that same key. For Int, Float and Long, nullable overloads store
 * null as a sentinel value and turn that sentinel back into null on every read, so a nullable
 * setter should be paired with a nullable getter.
 */
package com.dorsafen.commons.core.infrastructure.sharedpreferences

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Sentinels that stand for "null" in the nullable overloads; a stored value equal to one of these
 * reads back as null there.
 */
private const val NO_INT_VALUE = Int.MIN_VALUE
private const val NO_FLOAT_VALUE = Float.MIN_VALUE
private const val NO_LONG_VALUE = Long.MIN_VALUE
/**
 * Defaults for the non-null getters when the key is absent.
 */
private const val INT_DEFAULT_VALUE = 0
private const val FLOAT_DEFAULT_VALUE = 0f
private const val LONG_DEFAULT_VALUE = 0L

// String
fun SharedPreferences.getStringPreference(
    preferenceName: String,
    defaultValue: String? = null
) = getString(preferenceName, defaultValue)

/**
 * Emits the value stored under preferenceName as it changes; collection keeps the listener
 * registered and cancellation removes it.
 */
fun SharedPreferences.getStringPreferenceFlow(
    preferenceName: String,
    defaultValue: String? = null,
    emitInitialValue: Boolean = true
): Flow<String?> = callbackFlow {
    // trySend does not suspend, so the value is placed in the flow's buffer before any listener
    // event can arrive.
    if (emitInitialValue) {
        trySend(getStringPreference(preferenceName, defaultValue))
    }

    // The listener fires for every key in this file, so the key check limits emissions to
    // preferenceName; each emission re-reads storage rather than caching.
    val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (preferenceName == key) {
                trySend(sharedPreferences.getStringPreference(preferenceName, defaultValue))
            }
        }

    // The local val stays referenced by the awaitClose lambda for as long as the flow is
    // collected, which keeps the listener alive while it is registered.
    registerOnSharedPreferenceChangeListener(preferenceChangeListener)

    // Suspends until the collector cancels; without awaitClose the callbackFlow block would finish
    // right away and fail instead of staying open.
    awaitClose {
        unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
}

/**
 * apply() updates the in-memory map at once and writes to disk asynchronously, so a flow on the
 * same key sees the new value without waiting for the disk write.
 */
fun SharedPreferences.setStringPreference(
    preferenceName: String,
    value: String?
) = edit().putString(preferenceName, value).apply()

// Int
fun SharedPreferences.getIntPreference(
    preferenceName: String,
    defaultValue: Int = INT_DEFAULT_VALUE
) = getInt(preferenceName, defaultValue)

/**
 * Nullable read with no default; an absent key and a key holding NO_INT_VALUE both give null.
 */
fun SharedPreferences.getIntPreference(
    preferenceName: String
): Int? {
    // For example, an absent key makes getInt return Int.MIN_VALUE, takeIf rejects it, and the
    // result is null; a stored 5 passes through as 5.
    return getInt(preferenceName, NO_INT_VALUE).takeIf { it != NO_INT_VALUE }
}

fun SharedPreferences.getIntPreferenceFlow(
    preferenceName: String,
    defaultValue: Int = INT_DEFAULT_VALUE,
    emitInitialValue: Boolean = true
): Flow<Int> = callbackFlow {
    if (emitInitialValue) {
        trySend(getIntPreference(preferenceName, defaultValue))
    }

    val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (preferenceName == key) {
                trySend(sharedPreferences.getIntPreference(preferenceName, defaultValue))
            }
        }

    registerOnSharedPreferenceChangeListener(preferenceChangeListener)

    awaitClose {
        unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
}

/**
 * Same listener flow as above, but emits null where the nullable getter would return null.
 */
fun SharedPreferences.getIntPreferenceFlow(
    preferenceName: String,
    emitInitialValue: Boolean = true
): Flow<Int?> = callbackFlow {
    if (emitInitialValue) {
        trySend(getIntPreference(preferenceName))
    }

    val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (preferenceName == key) {
                trySend(sharedPreferences.getIntPreference(preferenceName))
            }
        }

    registerOnSharedPreferenceChangeListener(preferenceChangeListener)

    awaitClose {
        unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
}

fun SharedPreferences.setIntPreference(
    preferenceName: String,
    value: Int
) = edit().putInt(preferenceName, value).apply()

/**
 * Null is stored as NO_INT_VALUE rather than removing the key, so the non-null getter with a
 * default reads Int.MIN_VALUE for it, not the default.
 */
fun SharedPreferences.setIntPreference(
    preferenceName: String,
    value: Int?
) = edit().putInt(preferenceName, value ?: NO_INT_VALUE).apply()

// Float
fun SharedPreferences.getDoublePreference(
    preferenceName: String,
    defaultValue: Float = FLOAT_DEFAULT_VALUE
) = getFloat(preferenceName, defaultValue)

/**
 * Float counterpart of the nullable Int read, using NO_FLOAT_VALUE as the sentinel.
 */
fun SharedPreferences.getDoublePreference(
    preferenceName: String
): Float? {
    // The comparison is exact equality, so only a stored value identical to NO_FLOAT_VALUE becomes
    // null.
    return getFloat(preferenceName, NO_FLOAT_VALUE).takeIf { it != NO_FLOAT_VALUE }
}

fun SharedPreferences.getDoublePreferenceFlow(
    preferenceName: String,
    defaultValue: Float = FLOAT_DEFAULT_VALUE,
    emitInitialValue: Boolean = true
): Flow<Float> = callbackFlow {
    if (emitInitialValue) {
        trySend(getDoublePreference(preferenceName, defaultValue))
    }

    val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (preferenceName == key) {
                trySend(
                    sharedPreferences.getDoublePreference(preferenceName, defaultValue)
                )
            }
        }

    registerOnSharedPreferenceChangeListener(preferenceChangeListener)

    awaitClose {
        unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
}

/**
 * Emits Float? values, with the sentinel mapped to null on each read.
 */
fun SharedPreferences.getDoublePreferenceFlow(
    preferenceName: String,
    emitInitialValue: Boolean = true
): Flow<Float?> = callbackFlow {
    if (emitInitialValue) {
        trySend(getDoublePreference(preferenceName))
    }

    val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (preferenceName == key) {
                trySend(
                    sharedPreferences.getDoublePreference(preferenceName)
                )
            }
        }

    registerOnSharedPreferenceChangeListener(preferenceChangeListener)

    awaitClose {
        unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
}

fun SharedPreferences.setDoublePreference(
    preferenceName: String,
    value: Float
) = edit().putFloat(preferenceName, value).apply()

/**
 * Null is stored as NO_FLOAT_VALUE, which pairs with the nullable getDoublePreference overload.
 */
fun SharedPreferences.setDoublePreference(
    preferenceName: String,
    value: Float?
) = edit().putFloat(preferenceName, value ?: NO_FLOAT_VALUE).apply()


// Long
fun SharedPreferences.getLongPreference(
    preferenceName: String,
    defaultValue: Long = LONG_DEFAULT_VALUE
): Long = getLong(preferenceName, defaultValue)

/**
 * Nullable Long read; an absent key and a key holding Long.MIN_VALUE both yield null.
 */
fun SharedPreferences.getLongPreference(
    preferenceName: String
): Long? {
    return getLong(preferenceName, NO_LONG_VALUE).takeIf { it != NO_LONG_VALUE }
}

fun SharedPreferences.getLongPreferenceFlow(
    preferenceName: String,
    defaultValue: Long = LONG_DEFAULT_VALUE,
    emitInitialValue: Boolean = true
): Flow<Long> = callbackFlow {
    if (emitInitialValue) {
        trySend(getLongPreference(preferenceName, defaultValue))
    }

    val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (preferenceName == key) {
                trySend(
                    sharedPreferences.getLongPreference(preferenceName, defaultValue)
                )
            }
        }

    registerOnSharedPreferenceChangeListener(preferenceChangeListener)

    awaitClose {
        unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
}

/**
 * Emits Long? values, with the sentinel mapped to null on each read.
 */
fun SharedPreferences.getLongPreferenceFlow(
    preferenceName: String,
    emitInitialValue: Boolean = true
): Flow<Long?> = callbackFlow {
    if (emitInitialValue) {
        trySend(getLongPreference(preferenceName))
    }

    val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (preferenceName == key) {
                trySend(
                    sharedPreferences.getLongPreference(preferenceName)
                )
            }
        }

    registerOnSharedPreferenceChangeListener(preferenceChangeListener)

    awaitClose {
        unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
}

fun SharedPreferences.setLongPreference(
    preferenceName: String,
    value: Long
) = edit().putLong(preferenceName, value).apply()

/**
 * Null becomes NO_LONG_VALUE in storage, so setLongPreference(key, null) followed by
 * getLongPreference(key) gives null.
 */
fun SharedPreferences.setLongPreference(
    preferenceName: String,
    value: Long?
) = edit().putLong(preferenceName, value ?: NO_LONG_VALUE).apply()

// Boolean
fun SharedPreferences.getBooleanPreference(
    preferenceName: String,
    defaultValue: Boolean = false
): Boolean = getBoolean(preferenceName, defaultValue)

/**
 * Boolean has no nullable variant here; an absent key always reads as defaultValue.
 */
fun SharedPreferences.getBooleanPreferenceFlow(
    preferenceName: String,
    defaultValue: Boolean = false,
    emitInitialValue: Boolean = true
): Flow<Boolean> = callbackFlow {
    if (emitInitialValue) {
        trySend(getBooleanPreference(preferenceName, defaultValue))
    }

    val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (preferenceName == key) {
                trySend(
                    sharedPreferences.getBooleanPreference(preferenceName, defaultValue)
                )
            }
        }

    registerOnSharedPreferenceChangeListener(preferenceChangeListener)

    awaitClose {
        unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
}

/**
 * Writes through apply(), so any Boolean flow on this key re-reads the new value when the listener
 * fires.
 */
fun SharedPreferences.setBooleanPreference(
    preferenceName: String,
    value: Boolean
) = edit().putBoolean(preferenceName, value).apply()
