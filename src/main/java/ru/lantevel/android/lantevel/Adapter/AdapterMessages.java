/*
 * Shows one conversation's messages: the signed-in user's are right-aligned on a blue bubble with
 * white text, and others are left-aligned on a grey bubble. A read indicator appears only on the
 * item at index 0, only when the activity has set the read flag, and only if that item was sent by
 * the user.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMessages;
import ru.lantevel.android.lantevel.Model.Item.ItemMessage;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ItemMessageBinding;

public class AdapterMessages extends RecyclerView.Adapter<AdapterMessages.ViewHolder> {

    private ActivityMessages activity;

    private List<ItemMessage> messages;

    public AdapterMessages(ActivityMessages activity, List<ItemMessage> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMessageBinding view;

        ViewHolder(ItemMessageBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMessageBinding v = ItemMessageBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }



    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each branch sets gravity, background and text colour, so a recycled holder never keeps
        // the other sender's style.
        if (messages.get(position).getFromUserID().equals(activity.user.getID())){
            holder.view.messageContainer.setGravity(Gravity.RIGHT);
            holder.view.messageText.setBackground(activity.getResources().getDrawable(R.drawable.dialog_message_blue, activity.getTheme()));
            holder.view.messageText.setTextColor(activity.config.getAttributeColor(R.attr.colorWhite));
        }
        else {
            holder.view.messageContainer.setGravity(Gravity.LEFT);
            holder.view.messageText.setBackground(activity.getResources().getDrawable(R.drawable.dialog_message_grey, activity.getTheme()));
            holder.view.messageText.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        }


        holder.view.messageDate.setText(messages.get(position).getDate());
        holder.view.messageText.setText(messages.get(position).getText());

        // Example: with the flag true, position 0 from the user shows the indicator; position 1, a
        // message from the partner, or the flag false hides it.
        if (isLastMessageRead() && position == 0 && messages.get(0).getFromUserID().equals(activity.user.getID()))
            holder.view.indicatorRead.setVisibility(View.VISIBLE);
        else
            holder.view.indicatorRead.setVisibility(View.GONE);
    }

    /**
     * Starts false; the setter does not notify, so the caller must rebind index 0 for a change to
     * show.
     */
    private boolean lastMessageRead = false;
    public boolean isLastMessageRead() {
        return lastMessageRead;
    }
    public void setLastMessageRead(boolean lastMessageRead) {
        this.lastMessageRead = lastMessageRead;
    }
}
