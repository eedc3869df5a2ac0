package com.dorsafen.linkbeyond.sdk.domain.entitymanager.exception

/**
 * Thrown when the server answers a merchant request with an error code.
 */
class MerchantUnknownException : Exception()
