/*
 * An empty singleton object with no members and no state.
 */
package app.util

object ServiceHolder
