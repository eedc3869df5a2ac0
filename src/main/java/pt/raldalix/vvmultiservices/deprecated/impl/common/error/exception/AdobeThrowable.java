package pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception;

/**
 * Adobe exception carrying a message and an optional error code.
 */
public final class AdobeThrowable extends Throwable {

    private final Integer errorCode;

    /**
     * errorCode is an Integer, so callers may pass null when no code applies.
     */
    public AdobeThrowable(String message, Integer errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
