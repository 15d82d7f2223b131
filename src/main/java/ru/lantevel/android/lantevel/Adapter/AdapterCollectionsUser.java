/*
 * Lists a user's collections as upper-cased titles in a RecyclerView and highlights the one whose
 * id equals activeCollectionID. The highlight shows the indicator at full alpha and uses the text
 * color, while every other row gets a hidden indicator and the colorS5 attribute color.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Model.Item.ItemCollection;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ItemCollectionBinding;

public class AdapterCollectionsUser extends RecyclerView.Adapter<AdapterCollectionsUser.ViewHolder> {

    /**
     * Public and compared as a string against each collection's id. A caller that changes it must
     * notify the adapter so rows rebind with the new highlight; "0" highlights a collection only
     * if one has that id.
     */
    public String activeCollectionID = "0";
    private ActivityMain activity;
    private List<ItemCollection> collections;

    public AdapterCollectionsUser(ActivityMain activity, List<ItemCollection> collections) {
        this.activity = activity;
        this.collections = collections;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCollectionBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.view.title.setText(collections.get(position).getTitle().toUpperCase());

        // Both branches set alpha and color because recycled holders carry the previous row's
        // styling.
        if(collections.get(position).getId().equals(activeCollectionID)) {
            holder.view.indicator.setAlpha(1.0f);
            holder.view.title.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        } else {
            holder.view.indicator.setAlpha(0.0f);
            holder.view.title.setTextColor(activity.config.getAttributeColor(R.attr.colorS5));
        }

        // Requests a redraw of the row container after the alpha and color changes.
        holder.view.collectionView.invalidate();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemCollectionBinding view;

        ViewHolder(@NonNull ItemCollectionBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }
}
