package pt.talrezo.library.ui.view

/**
 * Filter that checks if a [Char] is not a letter.
 */
object NotLetterFilter : (Char) -> Boolean {

    /**
     * Any Unicode letter, such as 'ç', returns false. Digits and spaces return true.
     */
    override fun invoke(char: Char) = !char.isLetter()
}
