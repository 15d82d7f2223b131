/*
 * Binds an article's comments to a RecyclerView for FragmentArticleStats. Replies are indented,
 * and the remove button appears only on the current user's own comments. Comments by the user with
 * ID "4" are shown with a muted name and no text, actions or click handlers. Reply and remove taps
 * go back to the fragment, and taps on a name or photo navigate to the user screen with that
 * user's data.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Fragment.FragmentArticleStats;
import ru.lantevel.android.lantevel.Model.Item.ItemComment;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ItemCommentBinding;

public class AdapterComments extends RecyclerView.Adapter<AdapterComments.ViewHolder> {

    private ActivityMain activity;
    private FragmentArticleStats fragment;
    private List<ItemComment> comments;

    /**
     * Reads fragment.activity once, here, so the fragment must already hold its activity when the
     * adapter is built.
     */
    public AdapterComments(FragmentArticleStats fragment, List<ItemComment> comments) {
        this.activity = fragment.activity;
        this.fragment = fragment;
        this.comments = comments;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCommentBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override @SuppressLint({"RestrictedApi", "NonConstantResourceId"})
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Picasso.get().load(comments.get(position).getUser().getPhoto()).into(holder.view.userPhoto);
        holder.view.userName.setText(activity.config.getUserNameSpannable(comments.get(position).getUser().getName()));
        holder.view.commentText.setText(comments.get(position).getComment());
        holder.view.commentDate.setText(comments.get(position).getDate());

        // A parent of "0" marks a top-level comment with a left padding of getPx(15); any other
        // parent is a reply and gets getPx(45), indented 30 units further.
        if(comments.get(position).getParent().equals("0")) {
            holder.view.getRoot().setPadding(activity.config.getPx(15), activity.config.getPx(20), activity.config.getPx(15), 0);
        }
        else {
            holder.view.getRoot().setPadding(activity.config.getPx(45), activity.config.getPx(20), activity.config.getPx(15), 0);
        }

        // Compares by ID string with the signed-in user, so only one's own comments can be
        // removed.
        if(comments.get(position).getUser().getID().equals(activity.user.getID()))
            holder.view.btnRemove.setVisibility(View.VISIBLE);
        else holder.view.btnRemove.setVisibility(View.GONE);

        // Listeners are explicitly nulled in this branch; otherwise a recycled holder would keep
        // the previous comment's handlers.
        if(comments.get(position).getUser().getID().equals("4")) {
            holder.view.userName.setTextColor(activity.config.getAttributeColor(R.attr.colorS5));
            holder.view.commentText.setVisibility(View.GONE);
            holder.view.actions.setVisibility(View.GONE);

            holder.view.userName.setOnClickListener(null);
            holder.view.userPhoto.setOnClickListener(null);
            holder.view.btnResponse.setOnClickListener(null);
            holder.view.btnRemove.setOnClickListener(null);
        } else {
            holder.view.userName.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
            holder.view.commentText.setVisibility(View.VISIBLE);
            holder.view.actions.setVisibility(View.VISIBLE);

            // These lambdas capture the bind-time position, so onCommentRemove receives an index
            // that goes stale if items shift without a rebind.
            holder.view.userName.setOnClickListener(v -> openUser(position));
            holder.view.userPhoto.setOnClickListener(v -> openUser(position));
            holder.view.btnResponse.setOnClickListener(v -> fragment.onCommentResponse(comments.get(position)));
            holder.view.btnRemove.setOnClickListener(v -> fragment.onCommentRemove(position));
        }
    }

    /**
     * Passes the commenter's data string under the "user" key through the action from the article
     * stats screen to the user screen.
     */
    private void openUser(int position) {
        Bundle args = new Bundle();
        args.putString("user", comments.get(position).getUser().getData());
        Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentArticleStats_to_fragmentUser, args);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemCommentBinding view;

        ViewHolder(@NonNull ItemCommentBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }
}
