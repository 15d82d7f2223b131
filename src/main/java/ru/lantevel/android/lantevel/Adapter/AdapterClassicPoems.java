/*
 * Shows classic poem titles in a RecyclerView and filters them by title through the Android Filter
 * API. Two lists are held: the full source and the displayed one. performFiltering builds the
 * matches off the main thread, and publishResults copies them into the displayed list before
 * notifying the adapter. Row count and binding read only the displayed list.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.lantevel.android.lantevel.Model.Item.ItemClassicPoem;
import ru.lantevel.android.lantevel.R;

public class AdapterClassicPoems extends RecyclerView.Adapter<AdapterClassicPoems.ViewHolder> implements Filterable {

    private LayoutInflater Inflater;
    Context context;
    private ArrayList<ItemClassicPoem> poems;
    /**
     * Must be a distinct list object from poems: publishResults clears this one, so passing the
     * same list twice would cut the source down to the matches of the first filter.
     */
    private ArrayList<ItemClassicPoem> poemsFiltered;

    public AdapterClassicPoems(Context context, ArrayList<ItemClassicPoem> poems, ArrayList<ItemClassicPoem> poemsFiltered) {
        this.Inflater = LayoutInflater.from(context);
        this.context = context;
        this.poems = poems;
        this.poemsFiltered = poemsFiltered;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = Inflater.inflate(R.layout.item_classic_poem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(poemsFiltered.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return poemsFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint must be non-null, since toString is called on it directly.
                String charString = constraint.toString();
                // This runs on a worker thread, so the matches go to a new list; the displayed list
                // is rebuilt in place from it on the main thread, in publishResults.
                ArrayList<ItemClassicPoem> filtered = new ArrayList<>();
                // An empty query restores every poem.
                if (charString.length() == 0) {
                    filtered.addAll(poems);
                } else {
                    for (ItemClassicPoem poem : poems) {
                        // Case-insensitive substring match in the default locale: "sail" matches a
                        // title such as "The Sail".
                        if (poem.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filtered.add(poem);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The displayed list object stays the same, so the adapter keeps reading it.
                poemsFiltered.clear();
                poemsFiltered.addAll((ArrayList<ItemClassicPoem>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        ViewHolder(View view) {
            super(view);

            // The view is looked up once per holder and reused on every bind.
            title = view.findViewById(R.id.title);
        }
    }
}
