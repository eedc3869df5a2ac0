/*
 * CcmException for status errors; the two-argument constructor assigns errorCode directly, which
 * has the same effect as the parent's constructor.
 */
package ccm.gallavik.calypsocardemanager;

public class CcmStatusException extends CcmException {

    public static final int DEFAULT_ERROR_CODE = 0;


    public CcmStatusException(String message) {
        super(message);
    }

    public CcmStatusException(String message, int code) {
        super(message);
        this.errorCode = code;
    }
}
