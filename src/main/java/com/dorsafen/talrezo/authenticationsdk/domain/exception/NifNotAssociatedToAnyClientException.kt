package com.dorsafen.talrezo.authenticationsdk.domain.exception

/**
 * Exception thrown when the provided NIF is not associated with any client.
 */
class NifNotAssociatedToAnyClientException: Throwable()
