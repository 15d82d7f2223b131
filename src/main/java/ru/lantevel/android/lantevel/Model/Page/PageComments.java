/*
 * Holds a flat, paged list of article comments and tracks the next page, the first comment's ID
 * and a loading flag. add flattens each response, and addItem inserts one new comment at a
 * position based on its parent. reset returns to page one. The lazily created adapter is built on
 * the same list.
 */
package ru.lantevel.android.lantevel.Model.Page;

import android.os.Handler;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Adapter.AdapterComments;
import ru.lantevel.android.lantevel.Fragment.FragmentArticleStats;
import ru.lantevel.android.lantevel.Model.Item.ItemComment;

public class PageComments {
    private ArrayList<ItemComment> comments = new ArrayList<>();
    private int page = 1;
    private String startID = "0";
    private Boolean isLoading = false;

    private AdapterComments adapterComments;

    public PageComments() {

    }

    public void add(String json){
        try {
            JSONObject data = new JSONObject(json).getJSONObject("data");
            if (page == 1)
                comments.clear();
            // Each top-level comment is followed directly by its responses, so two comments with 2
            // and 0 responses give four entries in that order.
            for(int i = 0; i < data.getJSONArray("comments").length(); i++) {
                JSONObject comment = data.getJSONArray("comments").getJSONObject(i);
                comments.add(new ItemComment(comment));
                for(int r = 0; r < comment.getJSONArray("responses").length(); r++)
                    comments.add(new ItemComment(comment.getJSONArray("responses").getJSONObject(r)));
            }
            if (page == 1 && comments.size() > 0)
                startID = comments.get(0).getID();
            page++;
            // isLoading is cleared after 300 ms only when the batch was non-empty; otherwise it
            // keeps the caller's value.
            if(data.getJSONArray("comments").length() > 0) {
                new Handler().postDelayed(() -> {
                    isLoading = false;
                }, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addItem(JSONObject item){
        ItemComment comment = new ItemComment(item);
        // Parent ID "0" puts the comment at the top. Otherwise the list is scanned from the end,
        // and the comment goes right after the last entry whose ID is its parent ID or whose
        // getParent value equals its own. It is not added when nothing matches.
        if(!comment.getParentID().equals("0")) {
            for (int i = comments.size() - 1; i >= 0; i--) {
                if(comments.get(i).getID().equals(comment.getParentID())
                        || comments.get(i).getParent().equals(comment.getParent())) {
                    comments.add(i + 1, comment);
                    return;
                }
            }
        }
        else comments.add(0, comment);
    }

    public void reset(){
        page = 1;
        startID = "0";
        isLoading = false;
    }

    public ArrayList<ItemComment> getComments(){
        return comments;
    }

    public AdapterComments getAdapterComments(FragmentArticleStats fragment){
        if (adapterComments == null) {
            adapterComments = new AdapterComments(fragment, comments);
        }
        return adapterComments;
    }

    public void notifyDataSetChanged(){
        if (adapterComments != null) {
            adapterComments.notifyDataSetChanged();
        }
    }

    public int getPage(){
        return this.page;
    }

    public String getStartID(){
        return this.startID;
    }

    public Boolean isLoading(){
        return this.isLoading;
    }

    public void setLoading(Boolean value){
        this.isLoading = value;
    }
}
