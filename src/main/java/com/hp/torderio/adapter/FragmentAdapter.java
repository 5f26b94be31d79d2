/*
 * Feeds a ViewPager from a list of fragments and a parallel list of tab titles. Replacing the list
 * through setFragments makes the pager rebuild every page.
 */
package com.hp.torderio.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behavior only the current page's fragment is resumed, and the others are held
        // at STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that every fragment is gone, so after notifyDataSetChanged
        // it destroys all pages and asks getItem for them again.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be shorter than fragments. With three fragments and two titles, position 2
        // falls through to "No Title", and so does a null entry.
        if (position < titles.size() && titles.get(position) != null) {
            return titles.get(position);
        }
        return "No Title";
    }

}
