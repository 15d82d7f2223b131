/*
 * Binds search results to a RecyclerView rows, showing each article's title and an info line with
 * the author's name, plus a like count when there is at least one like.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Model.Item.ItemArticle;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ItemArticleSearchBinding;

public class AdapterArticlesSearch extends RecyclerView.Adapter<AdapterArticlesSearch.ViewHolder> {

    private ActivityMain activity;
    private List<ItemArticle> articles;

    public AdapterArticlesSearch(ActivityMain activity, List<ItemArticle> articles) {
        this.activity = activity;
        this.articles = articles;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemArticleSearchBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.view.title.setText(articles.get(position).getTitle());
        // Likes arrive as a string and are parsed here, so a non-numeric value throws
        // NumberFormatException. For "3" the line reads the name, a bullet, the localized likes
        // label and ": 3"; for "0" only the name is shown.
        if(Integer.parseInt(articles.get(position).getLikes()) > 0)
            holder.view.info.setText(articles.get(position).getAuthor().getName() + " • " + activity.getString(R.string.item_article_likes) + ": " + articles.get(position).getLikes());
        else holder.view.info.setText(articles.get(position).getAuthor().getName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemArticleSearchBinding view;

        ViewHolder(@NonNull ItemArticleSearchBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }
}
