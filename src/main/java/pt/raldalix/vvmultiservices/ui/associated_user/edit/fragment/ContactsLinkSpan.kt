/*
 * Wraps a colored clickable text span whose click asks the given edit fragment to navigate to the
 * contacts screen through a generated navigation action.
 */
package pt.raldalix.vvmultiservices.ui.associated_user.edit.fragment

import android.view.View

import associateduser.EditAssociatedUserFragmentDirections

import spans.ColoredClickableSpan

class ContactsLinkSpan(color: Int, highlightColor: Int, private val fragment: EditAssociatedUserFragment) : ColoredClickableSpan(color, highlightColor) {
    override fun onClick(widget: View) {
        val directions = EditAssociatedUserFragmentDirections.actionEditAssociatedUserFragmentToContactsFragment()
        fragment.navigate(directions)
    }
}
