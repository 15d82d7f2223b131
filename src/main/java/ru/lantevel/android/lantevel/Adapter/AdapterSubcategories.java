/*
 * Lists category titles with a check mark shown for items whose public isChecked field is true.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.lantevel.android.lantevel.Model.Item.ItemCategory;
import ru.lantevel.android.lantevel.databinding.ItemSubcategoryBinding;

public class AdapterSubcategories extends RecyclerView.Adapter<AdapterSubcategories.ViewHolder> {

    /**
     * Only used to get a LayoutInflater for each new row.
     */
    private Context context;

    private List<ItemCategory> categories;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSubcategoryBinding view;

        ViewHolder(ItemSubcategoryBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    public AdapterSubcategories(Context context, List<ItemCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public AdapterSubcategories.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is obtained from the context on every holder creation.
        ItemSubcategoryBinding v = ItemSubcategoryBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }



    @Override
    public void onBindViewHolder(@NonNull final AdapterSubcategories.ViewHolder holder, final int position) {
        holder.view.categoryTitle.setText(categories.get(position).getTitle());

        // INVISIBLE keeps the mark's space reserved, so checked and unchecked rows keep the same
        // layout; both branches are needed because holders are recycled.
        if (categories.get(position).isChecked)
            holder.view.categoryChecked.setVisibility(View.VISIBLE);
        else
            holder.view.categoryChecked.setVisibility(View.INVISIBLE);
    }

}
