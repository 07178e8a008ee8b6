// Stand-in for androidx.fragment's FragmentPagerAdapter: each page is a fragment whose view is
// created once, in the pager's activity.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    public FragmentPagerAdapter(FragmentManager fm) {
    }

    public abstract Fragment getItem(int position);

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (fragment.view == null) {
            fragment.activity = (FragmentActivity) container.getContext();
            fragment.view = fragment.onCreateView(LayoutInflater.from(fragment.activity), container, null);
        }
        return fragment.view;
    }
}
