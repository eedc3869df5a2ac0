package pt.talrezo.library.ui.view

/**
 * Filter that checks if a [Char] is a digit or a + sign.
 */
object DigitOrPlusFilter : (Char) -> Boolean {

    /**
     * Any Unicode decimal digit passes. '+' is the only other accepted character.
     */
    override fun invoke(char: Char) = char.isDigit() || char.toString() == "+"
}
