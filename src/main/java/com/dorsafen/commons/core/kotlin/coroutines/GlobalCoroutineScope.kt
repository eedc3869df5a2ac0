/*
 * Marks injection points and bindings so that ones of the same type can be told apart; it is kept
 * in class files but is not visible to runtime reflection.
 */
package com.dorsafen.commons.core.kotlin.coroutines

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class GlobalCoroutineScope
