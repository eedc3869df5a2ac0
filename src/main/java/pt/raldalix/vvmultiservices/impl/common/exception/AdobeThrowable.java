/*
 * Checked throwable pairing a message with a boxed Integer code, held privately without any
 * getter.
 */
package pt.raldalix.vvmultiservices.impl.common.exception;

public final class AdobeThrowable extends Throwable {
    private final Integer code;

    public AdobeThrowable(String message, Integer code) {
        super(message);
        this.code = code;
    }
}
