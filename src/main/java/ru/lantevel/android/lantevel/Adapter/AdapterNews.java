/*
 * Shows a news feed where each row has the author's photo and name, an article title, a date, a
 * label and an optional comment. Taps navigate through the main navigation controller: photo or
 * name to the user page, title to the articles page, comment to the article stats page. Each
 * destination receives its data in a Bundle built from the item at the bound position.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Model.Item.ItemNews;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ItemNewsBinding;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.ViewHolder> {

    private ActivityMain activity;
    private List<ItemNews> news;

    public AdapterNews(ActivityMain activity, List<ItemNews> news) {
        this.activity = activity;
        this.news = news;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemNewsBinding view;

        ViewHolder(ItemNewsBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNewsBinding v = ItemNewsBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Picasso.get().load(news.get(position).getUser().getPhoto()).into(holder.view.userPhoto);
        // Photo and name both open the same profile, passing the author's data string under
        // "user".
        holder.view.userPhoto.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("user", news.get(position).getUser().getData());
            Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentNews_to_fragmentUser, bundle);
        });
        holder.view.userName.setText(activity.config.getUserNameSpannable(news.get(position).getUser().getName()));
        holder.view.userName.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("user", news.get(position).getUser().getData());
            Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentNews_to_fragmentUser, bundle);
        });
        holder.view.articleTitle.setText(news.get(position).getArticle().getTitle());
        // Passes component "article" together with the article's data string to the articles page.
        holder.view.articleTitle.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("component", "article");
            bundle.putString("article", news.get(position).getArticle().getData());
            Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentNews_to_fragmentArticles, bundle);
        });
        holder.view.date.setText(news.get(position).getDate());


        holder.view.label.setText(news.get(position).getLabel());
        // The comment is collapsed with 0x0 layout params rather than visibility; both branches
        // set params because holders are recycled.
        if (news.get(position).getComment().length() > 0){
            holder.view.comment.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.view.comment.setText(news.get(position).getComment());

            // Sends target "comments" plus the article's title, id and its reader, like and
            // comment values; the like value travels under the key "likers".
            holder.view.comment.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("target", "comments");
                bundle.putString("title", news.get(position).getArticle().getTitle());
                bundle.putString("article_id", news.get(position).getArticle().getID());
                bundle.putString("readers", news.get(position).getArticle().getReaders());
                bundle.putString("likers", news.get(position).getArticle().getLikes());
                bundle.putString("comments", news.get(position).getArticle().getComments());
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentNews_to_fragmentArticleStats, bundle);
            });
        }
        else
            holder.view.comment.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    }

}
