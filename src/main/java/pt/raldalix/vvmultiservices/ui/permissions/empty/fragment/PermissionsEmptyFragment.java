/*
 * Declares a final Fragment subclass with no members, so it inherits all of its behavior from
 * Fragment.
 */
package pt.raldalix.vvmultiservices.ui.permissions.empty.fragment;

import androidx.fragment.app.Fragment;

public final class PermissionsEmptyFragment extends Fragment {
}
