/*
 * Checked exception that carries an ErrorType and an integer code next to its message.
 * ExceptionJsonPolicy reads the type first and reads the code only for SERVER_ERROR.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions;

public class NetworkException extends Exception {
    private int mCode;
    private ErrorType mErrorType;

    public NetworkException(ErrorType errorType, int errorCode, String message) {
        super(message);
        mCode = errorCode;
        mErrorType = errorType;
    }

    public int getCode() {
        return mCode;
    }

    public ErrorType getErrorType() {
        return mErrorType;
    }

    public enum ErrorType {
        TIMEOUT, SERVER_ERROR, NETWORK_ERROR, CONNECTION_UNAVAILABLE
    }
}
