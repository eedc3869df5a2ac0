package pt.talrezo.library.ui.view

/**
 *  Filter that checks if a [Char] is not alphanumeric. (a-z, A-Z and 0-9)
 *
 *  @see AlphanumericFilter
 */
object NotAlphanumericFilter : (Char) -> Boolean {

    /**
     * Only ASCII ranges are checked, so 'é' or 'ç' count as not alphanumeric.
     */
    override fun invoke(char: Char) = char !in 'A'..'Z' && char !in 'a'..'z' && char !in '0'..'9'
}
