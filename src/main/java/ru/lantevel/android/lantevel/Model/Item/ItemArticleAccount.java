/*
 * A read-only summary of an article as listed under an account, parsed from JSON with every value
 * kept as a string. The status and adult flags are interpreted by isPublish and isAdult. If a key
 * is missing, parsing stops at that key and every field after it stays null, so an absent status
 * or adult leaves those two checks with nothing to compare.
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemArticleAccount{

    private String id;
    private String title;
    private String category_id;
    private String collection_id;
    private String status;
    private String adult;
    private String readers;
    private String likes;
    private String comments;
    private String bookmarks;

    /**
     * Fields are read in declaration order, so the position of the failing key decides which
     * getters still return values.
     */
    public ItemArticleAccount(JSONObject data){
        try{
            id = data.getString("id");
            title = data.getString("title");
            category_id = data.getString("category_id");
            collection_id = data.getString("collection_id");
            status = data.getString("status");
            adult = data.getString("adult");
            readers = data.getString("readers");
            likes = data.getString("likes");
            comments = data.getString("comments");
            bookmarks = data.getString("bookmarks");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getID(){
        return id;
    }

    public String getTitle(){
        return title;
    }

    public String getCategoryID(){
        return category_id;
    }

    public String getCollectionID(){
        return collection_id;
    }

    public String getStatus(){
        return status;
    }

    public String getAdult(){
        return adult;
    }

    public String getReaders(){
        return readers;
    }

    public String getLikes(){
        return likes;
    }

    public String getComments(){
        return comments;
    }

    public String getBookmarks(){
        return bookmarks;
    }

    /**
     * The article counts as published only when status is exactly "1"; isAdult applies the same
     * rule to the adult field.
     */
    public boolean isPublish(){
        return status.equals("1");
    }
    public boolean isAdult(){
        return adult.equals("1");
    }
}
