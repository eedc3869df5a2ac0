package pt.talrezo.library.ui.view

/**
 * Filter that checks if a [Char] is not a digit and is not a + sign.
 */
object NotDigitOrPlusFilter : (Char) -> Boolean {

    override fun invoke(char: Char) = !char.isDigit() && char.toString() != "+"
}
