/*
 * Defines an unchecked IllegalArgumentException whose message is always "Invalid view type".
 */
package pt.raldalix.vvmultiservices.ui.common.exceptions;

public final class InvalidViewTypeException extends IllegalArgumentException {

    public InvalidViewTypeException() {
        super("Invalid view type");
    }
}
