/*
 * Defines an unchecked IllegalArgumentException whose message is always "Invalid item view type".
 */
package pt.raldalix.vvmultiservices.ui.common.exceptions;

public final class InvalidItemViewTypeException extends IllegalArgumentException {

    public InvalidItemViewTypeException() {
        super("Invalid item view type");
    }
}
