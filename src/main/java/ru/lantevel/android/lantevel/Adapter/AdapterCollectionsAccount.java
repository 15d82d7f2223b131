/*
 * A ViewPager adapter with one page per account collection. Each page is a freshly inflated layout
 * holding a RecyclerView with the collection's own adapter and a placeholder. That placeholder is
 * handed to the collection's adapter, which can then show or hide it when its list changes. Page
 * titles come from the collection titles, and no state is saved between instances.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Model.Item.ItemCollectionAccount;
import ru.lantevel.android.lantevel.databinding.FragmentCollectionBinding;

public class AdapterCollectionsAccount extends PagerAdapter {

    private ActivityMain activity;
    private List<ItemCollectionAccount> collections;

    public AdapterCollectionsAccount(ActivityMain activity, List<ItemCollectionAccount> collections) {
        this.activity = activity;
        this.collections = collections;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull View collection, int position) {

        // Inflated without a parent because the ViewPager adds the root itself below.
        FragmentCollectionBinding view = FragmentCollectionBinding.inflate(activity.getLayoutInflater(), null, false);

        view.articlesRV.setAdapter(collections.get(position).getAdapter());
        // A one-column grid lays articles out as a single vertical list.
        view.articlesRV.setLayoutManager(new GridLayoutManager(activity, 1));

        // The placeholder's first visibility is set here, before the adapter's later updates take
        // over.
        if(collections.get(position).getArticles().size() == 0) view.placeholder.setVisibility(View.VISIBLE);
        else view.placeholder.setVisibility(View.GONE);
        collections.get(position).getAdapter().setPlaceholder(view.placeholder);

        ((ViewPager) collection).addView(view.getRoot(), 0);
        // The root view is the page key, which isViewFromObject compares against.
        return view.getRoot();
    }

    @Override
    public void destroyItem(@NonNull View collection, int position, @NonNull Object view) {
        ((ViewPager) collection).removeView((View) view);
    }

    @Override
    public int getCount() {
        return collections.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches because instantiateItem returns the page's root view as its key.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so pages
        // always reflect the current collections list.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return collections.get(position).getTitle();
    }

    @Override
    public Parcelable saveState() {
        // Returning null keeps no pager state, so restoreState receives nothing to restore.
        return null;
    }

    @Override
    public void startUpdate(@NonNull View container) {

    }

    @Override
    public void finishUpdate(@NonNull View container) {

    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

    }
}
