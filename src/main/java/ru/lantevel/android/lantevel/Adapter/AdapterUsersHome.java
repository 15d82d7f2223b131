/*
 * Inflates one ItemClassicAuthorBinding per holder, using an inflater created from the
 * constructor's context. On each bind it loads the user's photo through Picasso and sets the name.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.lantevel.android.lantevel.Model.Item.ItemUser;
import ru.lantevel.android.lantevel.databinding.ItemClassicAuthorBinding;

/**
 * Home strips of authors and classic poets, each a photo and a name. Taps are handled by the
 * fragment's RVListener.
 */
public class AdapterUsersHome extends RecyclerView.Adapter<AdapterUsersHome.ViewHolder> {

    /**
     * Created once from the given context and reused for every row.
     */
    private LayoutInflater Inflater;
    private List<ItemUser> users;

    public AdapterUsersHome(Context context, List<ItemUser> users) {
        Inflater = LayoutInflater.from(context);
        this.users = users;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemClassicAuthorBinding.inflate(Inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Picasso loads asynchronously into the view, so the photo can appear after the row is
        // already shown.
        Picasso.get().load(users.get(position).getPhoto()).into(holder.view.authorPhoto);
        holder.view.authorName.setText(users.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The binding gives direct access to the row's views without findViewById.
         */
        ItemClassicAuthorBinding view;

        ViewHolder(@NonNull ItemClassicAuthorBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }
}
