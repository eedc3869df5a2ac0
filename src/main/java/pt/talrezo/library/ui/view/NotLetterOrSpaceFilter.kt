package pt.talrezo.library.ui.view

/**
 *  Filter that checks if a [Char] is not a letter or a space.
 *
 *  @see LetterOrSpaceFilter
 */
object NotLetterOrSpaceFilter : (Char) -> Boolean {

    /**
     * Tab and newline are not space separators, so they return true.
     */
    override fun invoke(char: Char) = !char.isLetter() && !char.isSpaceChar()
}
