/*
 * Lists donations, showing sender and receiver photos and names with the sum, date, comment and
 * reply. A row shows its reply panel only when no reply exists yet and the signed-in user is the
 * receiver. response() checks the typed text, disables the button and sends a donate_response
 * request. On success it stores the reply in the item and updates the row if the holder still
 * shows that donation. Tapping either user opens that user's profile.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Model.Item.ItemDonate;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ItemDonateBinding;

public class AdapterDonates extends RecyclerView.Adapter<AdapterDonates.ViewHolder> {

    private ActivityMain activity;

    /**
     * Kept by reference; response() writes replies straight into these items, so later binds see
     * them.
     */
    private List<ItemDonate> donates;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDonateBinding view;

        ViewHolder(ItemDonateBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    public AdapterDonates(ActivityMain activity, List<ItemDonate> donates) {
        this.activity = activity;
        this.donates = donates;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDonateBinding v = ItemDonateBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return donates.size();
    }



    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Picasso.get().load(donates.get(position).getFrom().getPhoto()).into(holder.view.fromUserPhoto);
        Picasso.get().load(donates.get(position).getTo().getPhoto()).into(holder.view.toUserPhoto);
        holder.view.fromUserName.setText(activity.config.getUserNameSpannable(donates.get(position).getFrom().getName()));
        holder.view.toUserName.setText(activity.config.getUserNameSpannable(donates.get(position).getTo().getName()));
        holder.view.sum.setText(donates.get(position).getSum());
        holder.view.date.setText(donates.get(position).getDate());
        holder.view.comment.setText(donates.get(position).getComment());
        holder.view.response.setText(donates.get(position).getResponse());

        // Both conditions must hold to show the panel: e.g. an empty reply with a receiver id
        // equal to the user's id gives VISIBLE, while any reply text, or another receiver, gives
        // GONE.
        if (donates.get(position).getResponse().length() == 0) {
            if (donates.get(position).getTo().getID().equals(activity.user.getID())) {
                holder.view.responseView.setVisibility(View.VISIBLE);
                // A recycled holder may still carry the dimmed button of a sent reply.
                holder.view.btnResponse.setAlpha(1.0f);
                holder.view.btnResponse.setEnabled(true);
                holder.view.btnResponse.setOnClickListener(v -> response(holder));
            }
            else
                holder.view.responseView.setVisibility(View.GONE);
        }
        else
            holder.view.responseView.setVisibility(View.GONE);

        // true selects the sender and false the receiver in openUser.
        holder.view.btnUserFrom.setOnClickListener(v -> openUser(position, true));
        holder.view.btnUserTo.setOnClickListener(v -> openUser(position, false));
    }

    private void openUser(int position, boolean fromUser){
        Bundle bundle = new Bundle();
        if (fromUser)
            bundle.putString("user", donates.get(position).getFrom().getData());
        else
            bundle.putString("user", donates.get(position).getTo().getData());
        Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentDonate_to_fragmentUser, bundle);
    }

    /**
     * Reads the position from the holder at click time rather than the bound value, so it matches
     * the row that was tapped.
     */
    private void response(ViewHolder holder){
        int position = holder.getAdapterPosition();
        String text = String.valueOf(holder.view.editResponse.getText());

        // Accepted length is 1 to 255 characters; an empty or 256-character text shows a toast and
        // returns before any request is sent.
        if (text.length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.page_donates_response_error_empty), Toast.LENGTH_LONG).show();
            return;
        }

        if (text.length() > 255) {
            Toast.makeText(activity, activity.getString(R.string.page_donates_response_error_long), Toast.LENGTH_LONG).show();
            return;
        }

        // Dimmed and disabled so a second tap cannot send again while waiting; the next bind of an
        // unanswered row restores it.
        holder.view.btnResponse.setAlpha(0.5f);
        holder.view.btnResponse.setEnabled(false);

        API api = new API(activity);
        api.resource("social");
        api.action("donate_response");
        api.set("donate_id", donates.get(position).getID());
        api.set("response", text);
        api.get(result -> {
            // Storing the reply first makes every later bind of this donation hide the panel,
            // because the reply is no longer empty.
            donates.get(position).setResponse(text);
            // A holder rebound to another donation meanwhile is left as it is; the next bind of
            // this donation shows the stored reply.
            if (holder.getAdapterPosition() == position) {
                holder.view.response.setText(text);
                holder.view.responseView.setVisibility(View.GONE);
            }
        });
    }

}
