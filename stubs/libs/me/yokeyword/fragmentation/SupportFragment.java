// Stand-in for Fragmentation (not served here): the app only extends it, so it is a plain Fragment.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
