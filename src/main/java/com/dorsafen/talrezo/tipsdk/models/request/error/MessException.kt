/*
 * Throwable holding HTTP status, string code, confirm value and optional level; since it extends
 * Throwable rather than Exception, a catch on Exception misses it.
 */
package com.dorsafen.talrezo.tipsdk.models.request.error

class MessException(
    override val message: String?,
    val httpCode: Int,
    val code: String,
    val confirm: Int,
    val level: String?
) : Throwable(message)
