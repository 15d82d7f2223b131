package ru.lantevel.android.lantevel.Adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;

import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Model.Item.ItemUser;
import ru.lantevel.android.lantevel.R;

/**
 * The strip of recommended users on the news screen. Nothing outside listens to its taps, so a
 * tapped user's profile opens from here.
 */
public class AdapterUsersRecommendations extends AdapterUsers {

    public AdapterUsersRecommendations(ActivityMain activity, List<ItemUser> users) {
        super(activity, users);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("user", users.get(holder.getAdapterPosition()).getData());
            Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentNews_to_fragmentUser, bundle);
        });
    }
}
