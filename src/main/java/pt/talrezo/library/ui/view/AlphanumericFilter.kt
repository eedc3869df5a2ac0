package pt.talrezo.library.ui.view

/**
 *  Filter that checks if a [Char] is alphanumeric. (a-z, A-Z and 0-9)
 *
 *  @see NotAlphanumericFilter
 */
object AlphanumericFilter : (Char) -> Boolean {

    /**
     * Only ASCII ranges pass, so 'é' or 'ç' return false here.
     */
    override fun invoke(char: Char) = char in 'A'..'Z' || char in 'a'..'z' || char in '0'..'9'
}
