/*
 * Binds the account's own articles to a RecyclerView, one row per item with its title, publish and
 * adult badges. Taps do not act here: they post EventAccount events on the default EventBus for a
 * subscriber to handle. A placeholder layout, injected through setPlaceholder, is shown or hidden
 * by extNotifyDataSetChanged according to whether the list is empty.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Event.EventAccount;
import ru.lantevel.android.lantevel.Model.Item.ItemArticleAccount;
import ru.lantevel.android.lantevel.databinding.ItemArticleAccountBinding;

public class AdapterArticlesAccount extends RecyclerView.Adapter<AdapterArticlesAccount.ViewHolder> {

    private ActivityMain activity;
    private List<ItemArticleAccount> articles;
    /**
     * Stays null until setPlaceholder runs, and extNotifyDataSetChanged dereferences it with no
     * check.
     */
    private LinearLayout placeholder;

    public AdapterArticlesAccount(ActivityMain activity, List<ItemArticleAccount> articles) {
        this.activity = activity;
        this.articles = articles;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemArticleAccountBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.view.title.setText(articles.get(position).getTitle());
        // A title tap posts EDIT_ARTICLE with the item, and the menu button below posts
        // DIALOG_ACTIONS, so the two taps differ only in the target.
        holder.view.title.setOnClickListener(view -> EventBus.getDefault().post(new EventAccount(EventAccount.EDIT_ARTICLE, articles.get(position))));

        // Both badges are set in both branches because recycled holders keep the visibility from
        // their previous item.
        if(articles.get(position).isPublish()) holder.view.status.setVisibility(View.VISIBLE);
        else holder.view.status.setVisibility(View.GONE);
        if(articles.get(position).isAdult()) holder.view.adult.setVisibility(View.VISIBLE);
        else holder.view.adult.setVisibility(View.GONE);

        // The lambda captures the position from bind time, so it posts whatever item sits at that
        // index when tapped.
        holder.view.menu.setOnClickListener(v -> EventBus.getDefault().post(new EventAccount(EventAccount.DIALOG_ACTIONS, articles.get(position))));
    }

    /**
     * Must be called before the first extNotifyDataSetChanged.
     */
    public void setPlaceholder(LinearLayout placeholder) {
        this.placeholder = placeholder;
    }

    public LinearLayout getPlaceholder() {
        return placeholder;
    }

    /**
     * Use this instead of notifyDataSetChanged so the placeholder tracks the list: zero articles
     * show it, one or more hide it. The adapter reads the caller's list directly, so edit that
     * list first, then call this.
     */
    public void extNotifyDataSetChanged(){
        if(articles.size() == 0) placeholder.setVisibility(View.VISIBLE);
        else placeholder.setVisibility(View.GONE);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemArticleAccountBinding view;

        ViewHolder(@NonNull ItemArticleAccountBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }
}
