/*
 * Lists rhyme entries. An entry with a non-empty title shows as a heading, and any other entry
 * shows its word, which copies to the clipboard on tap and confirms with a toast. Row views are
 * looked up by id in the holder instead of through a binding.
 */
package ru.lantevel.android.lantevel.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.lantevel.android.lantevel.Model.Item.ItemRhyme;
import ru.lantevel.android.lantevel.R;

public class AdapterRhymes extends RecyclerView.Adapter<AdapterRhymes.ViewHolder> {

    /**
     * Used for the system clipboard service and toast strings, and to build the inflater.
     */
    private Context context;
    private LayoutInflater Inflater;
    private ArrayList<ItemRhyme> itemRhyme;

    public AdapterRhymes(Context context, ArrayList<ItemRhyme> itemRhyme) {
        this.context = context;
        this.Inflater = LayoutInflater.from(context);
        this.itemRhyme = itemRhyme;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView title;
        TextView word;

        /**
         * Looks up the three views once, so binding reuses them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = itemView.findViewById(R.id.title);
            word = itemView.findViewById(R.id.word);
        }
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = Inflater.inflate(R.layout.item_rhyme, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The title wins: an entry with both a title and a word shows only the title.
        if (itemRhyme.get(position).getTitle().length() > 0) {
            holder.title.setVisibility(View.VISIBLE);
            holder.word.setVisibility(View.GONE);
            holder.title.setText(itemRhyme.get(position).getTitle());
        }
        else {
            holder.title.setVisibility(View.GONE);
            holder.word.setVisibility(View.VISIBLE);
            holder.word.setText(itemRhyme.get(position).getWord());
            // Copies the word as plain text through the system ClipboardManager.
            holder.word.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", itemRhyme.get(position).getWord());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, context.getString(R.string.action_copy_complete), Toast.LENGTH_SHORT).show();
            });
        }

        // Runs after the branch above to override it: with title and word both empty, the else
        // branch shows the word view, and this hides it again.
        if (itemRhyme.get(position).getTitle().length() == 0 && itemRhyme.get(position).getWord().length() == 0){
            holder.title.setVisibility(View.GONE);
            holder.word.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return itemRhyme.size();
    }

}
