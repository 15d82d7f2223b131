/*
 * A PagerAdapter over a fixed list of prebuilt views. Each page's view is itself the key object:
 * it is added to the container when shown and removed when the pager drops it.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of ready views for a ViewPager, with the titles its TabLayout shows.
 */
public class AdapterPager extends PagerAdapter {

    private final List<View> pages;
    /**
     * Expected to hold at least as many entries as there are pages; titles are looked up by page
     * position.
     */
    private final String[] titles;

    public AdapterPager(List<View> pages, String[] titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @NonNull @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
