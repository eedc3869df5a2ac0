/*
 * Declares a final Fragment subclass with no members, so it inherits all of its behavior from
 * Fragment.
 */
package pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.fragments.common;

import androidx.fragment.app.Fragment;

public final class CommunicationScreenEmptyFragment extends Fragment {
}
