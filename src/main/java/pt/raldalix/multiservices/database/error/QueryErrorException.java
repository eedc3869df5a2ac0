/*
 * Empty checked throwable with no fields, constructors or message of its own.
 */
package pt.raldalix.multiservices.database.error;

public final class QueryErrorException extends Throwable {}
