/*
 * Lists the user's conversations, binding each ItemDialog row to its partner's photo and name, the
 * last message with its date, and an unread highlight. Tapping a row clears its unread flag and
 * opens ActivityMessages through the fragment. The actions button opens a Dialog with three
 * choices: open profile, block or unblock, and remove. Remove asks for confirmation, then sends a
 * dialog_remove API request and drops the row when the reply arrives. The host activity supplies
 * config, the signed-in user and the social helper, and the fragment supplies the progress view.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.content.Intent;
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
import ru.lantevel.android.lantevel.Activity.ActivityMessages;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Fragment.FragmentDialogues;
import ru.lantevel.android.lantevel.Model.Item.ItemDialog;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ItemDialogBinding;

public class AdapterDialogues extends RecyclerView.Adapter<AdapterDialogues.ViewHolder> {

    /**
     * Host activity; gives the inflater, strings, resources, config, the signed-in user and the
     * social helper used for blocking.
     */
    private ActivityMain activity;
    /**
     * Receives the messages activity result and owns the progress view shown while a removal
     * request is pending.
     */
    private FragmentDialogues fragment;

    /**
     * Kept by reference, so clearing unread flags and removing rows change the caller's list too;
     * whoever edits it elsewhere must notify this adapter.
     */
    private List<ItemDialog> dialogues;

    public AdapterDialogues(ActivityMain activity, FragmentDialogues fragment, List<ItemDialog> dialogues) {
        this.activity = activity;
        this.fragment = fragment;
        this.dialogues = dialogues;
    }

    /**
     * Holds the generated binding so binding reaches row views through fields instead of lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDialogBinding view;

        ViewHolder(ItemDialogBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView adds the row itself.
        ItemDialogBinding v = ItemDialogBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.get().load(dialogues.get(position).getUser().getPhoto()).into(holder.view.userPhoto);
        holder.view.userName.setText(activity.config.getUserNameSpannable(dialogues.get(position).getUser().getName()));
        holder.view.lastMessageDate.setText(dialogues.get(position).getLastMessage().getDate());

        // Messages sent by the signed-in user get the "from me" label, a colon and a space before
        // the text, e.g. "<label>: hello"; others show the bare text.
        if (dialogues.get(position).getLastMessage().getFromUserID().equals(activity.user.getID()))
            holder.view.lastMessageText.setText(activity.getString(R.string.page_dialogues_last_message_from_me)+": "+dialogues.get(position).getLastMessage().getText());
        else
            holder.view.lastMessageText.setText(dialogues.get(position).getLastMessage().getText());

        // Both branches set a background because a recycled holder keeps the previous row's
        // drawable.
        if (dialogues.get(position).isNewMessages())
            holder.view.container.setBackground(activity.getResources().getDrawable(R.drawable.ripple_blue, activity.getTheme()));
        else
            holder.view.container.setBackground(activity.getResources().getDrawable(R.drawable.ripple, activity.getTheme()));

        // Listeners are reset on every bind and capture the position as it was at bind time.
        holder.view.btnDialog.setOnClickListener(v -> openDialog(position));
        holder.view.btnActions.setOnClickListener(v -> showDialogActions(position));
    }

    @Override
    public int getItemCount() {
        return dialogues.size();
    }



    /**
     * Builds the per-row actions menu from the blocked state at the moment it opens: a blocked
     * user gets an unblock action in default style, others a block action in destructive style.
     * Every action hides the menu after doing its work.
     */
    private void showDialogActions(int position){
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(dialogues.get(position).getUser().getName());

        dialog.addAction(activity.getString(R.string.action_dialog_open_user), Dialog.DEFAULT).setOnClickListener(v -> {
            openUser(position);
            dialog.hide();
        });

        if (dialogues.get(position).getUser().isBlocked())
            dialog.addAction(activity.getString(R.string.action_user_block_delete), Dialog.DEFAULT).setOnClickListener(v -> {
                switchUserBlock(position);
                dialog.hide();
            });
        else
            dialog.addAction(activity.getString(R.string.action_user_block_add), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
                switchUserBlock(position);
                dialog.hide();
            });


        // Removal does not happen here; it opens a separate confirmation dialog.
        dialog.addAction(activity.getString(R.string.action_dialog_remove), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
            showDialogRemove(position);
            dialog.hide();
        });

        dialog.setNegativeButton(activity.getString(R.string.action_cancel)).setOnClickListener(v -> dialog.hide());
        dialog.show();
    }

    /**
     * Clears the unread flag with "0" and rebinds this row, so it loses the highlight before the
     * messages screen opens. Starting through the fragment with request code 1 routes the result
     * back to the fragment, and FLAG_ACTIVITY_NO_HISTORY keeps the messages screen off the back
     * stack once it is left.
     */
    private void openDialog(int index){
        dialogues.get(index).setNewMessages("0");
        notifyItemChanged(index);
        Intent intent = new Intent(activity, ActivityMessages.class);
        intent.putExtra("user_id", dialogues.get(index).getUser().getID());
        intent.putExtra("user_name", dialogues.get(index).getUser().getName());
        intent.putExtra("user_photo", dialogues.get(index).getUser().getPhoto());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * Navigates from the dialogues page to the user page, passing the user's data string under
     * "user".
     */
    private void openUser(int index){
        Bundle bundle = new Bundle();
        bundle.putString("user", dialogues.get(index).getUser().getData());
        Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentDialogues_to_fragmentUser, bundle);
    }

    /**
     * Chooses unblock or block from the flag as it is at click time. The toast appears as soon as
     * the social call returns.
     */
    private void switchUserBlock(int index){
        if (dialogues.get(index).getUser().isBlocked()){
            activity.social.setUserBlock(false, dialogues.get(index).getUser().getID());
            Toast.makeText(activity, activity.getString(R.string.action_user_block_delete_complete), Toast.LENGTH_SHORT).show();
        }
        else {
            activity.social.setUserBlock(true, dialogues.get(index).getUser().getID());
            Toast.makeText(activity, activity.getString(R.string.action_user_block_add_complete), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The message reads as the remove prompt, a space, the partner's name and a question mark.
     */
    private void showDialogRemove(int position) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(activity.getString(R.string.page_dialogues_dialog_remove_title));
        dialog.setMessage(activity.getString(R.string.page_dialogues_dialog_remove_message) + " " + dialogues.get(position).getUser().getName() + "?");
        dialog.setNegativeButton(activity.getString(R.string.action_cancel)).setOnClickListener(v -> {
            dialog.hide();
        });
        dialog.setPositiveButton(activity.getString(R.string.action_delete), Dialog.DESTRUCTIVE).setOnClickListener(v -> {
            removeDialog(position);
            dialog.hide();
        });
        dialog.show();
    }

    /**
     * The progress view stays visible until the API callback hides it.
     */
    private void removeDialog(int position) {
        fragment.view.progress.setVisibility(View.VISIBLE);
        // The row is removed by item, since earlier removals can shift its index before the reply.
        ItemDialog dialogue = dialogues.get(position);

        // The request targets resource "social", action "dialog_remove", with the partner's id as
        // "user_id".
        API api = new API(activity);
        api.resource("social");
        api.action("dialog_remove");
        api.set("user_id", dialogue.getUser().getID());
        // notifyDataSetChanged rebinds every row, which also refreshes the positions captured by
        // the remaining rows' listeners after the list shrinks.
        api.get(result -> {
            dialogues.remove(dialogue);
            notifyDataSetChanged();
            fragment.view.progress.setVisibility(View.GONE);
        });
    }

}
