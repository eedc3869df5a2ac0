package pt.talrezo.library.ui.view

/**
 * Filter that checks if a [Char] is a digit.
 */
object DigitFilter : (Char) -> Boolean {

    /**
     * Any Unicode decimal digit passes, not only '0'..'9'.
     */
    override fun invoke(char: Char) = char.isDigit()
}
