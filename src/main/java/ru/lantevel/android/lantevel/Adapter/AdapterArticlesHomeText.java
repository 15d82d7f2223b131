/*
 * Binds home-feed text articles to a RecyclerView, filling each row with the author's photo loaded
 * through Picasso, the article title and the author's name.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.lantevel.android.lantevel.Model.Item.ItemArticle;
import ru.lantevel.android.lantevel.databinding.ItemArticleHomeTextBinding;

public class AdapterArticlesHomeText extends RecyclerView.Adapter<AdapterArticlesHomeText.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater Inflater;
    private List<ItemArticle> articles;

    public AdapterArticlesHomeText(Context context, List<ItemArticle> articles) {
        // The list is kept by reference, so the caller must notify the adapter after changing it.
        Inflater = LayoutInflater.from(context);
        this.articles = articles;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemArticleHomeTextBinding.inflate(Inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Picasso loads asynchronously into the ImageView; for a recycled row it replaces the
        // pending request, so an old photo is not drawn over the new one.
        Picasso.get().load(articles.get(position).getAuthor().getPhoto()).into(holder.view.userPhoto);
        holder.view.articleTitle.setText(articles.get(position).getTitle());
        holder.view.userName.setText(articles.get(position).getAuthor().getName());
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemArticleHomeTextBinding view;

        ViewHolder(@NonNull ItemArticleHomeTextBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }
}
