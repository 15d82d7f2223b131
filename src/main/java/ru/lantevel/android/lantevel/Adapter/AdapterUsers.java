/*
 * Binds each ItemUser to an inflated item_user row: the photo loads through Picasso, the
 * activity's config formats the name, and the label line shows only when the user has one.
 * Subclasses read the protected activity and list to add behaviour such as tap handling.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Model.Item.ItemUser;
import ru.lantevel.android.lantevel.R;

/**
 * Rows of users, each a photo, a name and the user's label when there is one. Taps are handled by
 * the screen's RVListener.
 */
public class AdapterUsers extends RecyclerView.Adapter<AdapterUsers.ViewHolder> {

    protected ActivityMain activity;
    /**
     * Held by reference, so changes to it show only after the adapter is notified.
     */
    protected List<ItemUser> users;

    public AdapterUsers(ActivityMain activity, List<ItemUser> users) {
        this.activity = activity;
        this.users = users;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemUser user = users.get(position);
        Picasso.get().load(user.getPhoto()).into(holder.userPhoto);
        holder.userName.setText(activity.config.getUserNameSpannable(user.getName()));
        // Visibility follows isLabel(), and the text is set either way, so a reused holder drops
        // the previous user's label.
        holder.userLabel.setVisibility(user.isLabel() ? View.VISIBLE : View.GONE);
        holder.userLabel.setText(user.getLabel());
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircularImageView userPhoto;
        TextView userName;
        TextView userLabel;

        /**
         * The views are looked up once per holder instead of on each bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            userPhoto = itemView.findViewById(R.id.userPhoto);
            userName = itemView.findViewById(R.id.userName);
            userLabel = itemView.findViewById(R.id.userLabel);
        }
    }
}
