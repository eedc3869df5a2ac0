/*
 * Names four kinds of account content: user type, password, email and driver license.
 */
package pt.raldalix.vvmultiservices.ui.account.user.models;

public enum GenericContentType {
    USER_TYPE,
    PASSWORD,
    EMAIL,
    DRIVER_LICENSE
}
