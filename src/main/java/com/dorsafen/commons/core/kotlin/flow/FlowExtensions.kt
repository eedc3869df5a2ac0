package com.dorsafen.commons.core.kotlin.flow

import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.takeWhile

/**
 * Emits every element of every list it receives.
 */
fun <T> Flow<List<T>>.emitElementsInList(): Flow<T> = flow {
    collect { value -> value.forEach { emit(it) } }
}

/**
 * Emits given fallback value on any error.
 */
inline fun <reified T> Flow<T>.catchAndEmit(emitValue: T): Flow<T> = catch {
  emit(emitValue)
}

/**
 * Emits mapped to T fallback value of the thrown error.
 */
inline fun <reified T> Flow<T>.catchAndEmit(crossinline block: (Throwable) -> T): Flow<T> = catch {
  emit(block(it))
}

/**
 * Returns empty list if flow throws.
 */
fun <T> Flow<List<T>>.catchAndEmitEmptyList(): Flow<List<T>> = catch { emit(emptyList()) }

/**
 * Repeats the flow after a delay. Every next attempt will increase delay.
 */
fun <T> Flow<T>.retryDelayed(
  maxAttempts: Int = 5,
  delay: Long = 5000L,
  unit: TimeUnit = TimeUnit.MILLISECONDS,
  delayMultiplier: Double = 2.0
): Flow<T> = retryWhen { cause, attempt ->
  if (attempt < maxAttempts) {
    // Attempt starts at 0, so the defaults wait 5000, 10000, 20000, 40000 and 80000 ms before the
    // five retries, then the error propagates.
    delay(unit.toMillis(delay) * delayMultiplier.pow(attempt.toDouble()).toLong())
    true
  } else false
}

/**
 * Emits values while predicate returns true, waiting the given delay before each check.
 * Stops once the number of attempts reaches the given amount of retries.
 */
fun <T> Flow<T>.retryUntil(
    retries: Int = Int.MAX_VALUE,
    delay: Duration? = null,
    predicate: suspend (T) -> Boolean,
): Flow<T> {
    // Checked when the flow is built, not when collected.
    require(retries > 0) { "Expected positive amount of retries, but had $retries" }
    return flow {
        var attempt = 0
        emitAll(this@retryUntil.takeWhile { value ->
            delay?.let { delay(it) }
            // With retries = 3, only the first two values reach the predicate and are emitted;
            // retries = 1 emits nothing.
            attempt++
            val doRetry = attempt < retries
            if (!doRetry) return@takeWhile false

            predicate(value)
        })
    }
}
