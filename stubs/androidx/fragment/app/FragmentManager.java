// Stand-in for androidx.fragment's FragmentManager. Pages of a FragmentPagerAdapter create their
// fragments' views themselves, so it holds nothing.
package androidx.fragment.app;

public class FragmentManager {}
