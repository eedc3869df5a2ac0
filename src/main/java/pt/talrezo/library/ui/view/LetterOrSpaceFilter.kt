package pt.talrezo.library.ui.view

/**
 *  Filter that checks if a [Char] is a letter or a space.
 *
 *  @see NotLetterOrSpaceFilter
 */
object LetterOrSpaceFilter : (Char) -> Boolean {

    /**
     * Any Unicode letter passes, such as 'ç'. Tab and newline are rejected.
     */
    override fun invoke(char: Char) = char.isLetter() || char.isSpaceChar()
}
