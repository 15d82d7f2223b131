/*
 * Shows project previews as a title with an image that Picasso loads into each row.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.lantevel.android.lantevel.Model.Item.ItemProjectPreview;
import ru.lantevel.android.lantevel.databinding.ItemProjectPreviewBinding;

public class AdapterProjectPreviews extends RecyclerView.Adapter<AdapterProjectPreviews.ViewHolder> {

    /**
     * Built once from the context and reused for every row inflation.
     */
    private LayoutInflater Inflater;

    private List<ItemProjectPreview> previews;

    public AdapterProjectPreviews(Context context, List<ItemProjectPreview> previews) {
        this.Inflater = LayoutInflater.from(context);
        this.previews = previews;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemProjectPreviewBinding view;

        ViewHolder(ItemProjectPreviewBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProjectPreviewBinding v = ItemProjectPreviewBinding.inflate(Inflater, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.view.title.setText(previews.get(position).getTitle());
        // Picasso loads asynchronously; the image fills in after binding returns.
        Picasso.get().load(previews.get(position).getImage()).into(holder.view.image);
    }

    @Override
    public int getItemCount() {
        return previews.size();
    }

}
