/*
 * A single comment parsed from JSON, with its author nested as an ItemUser; parent and parent_id
 * are kept as the raw strings received.
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemComment{

    private String id;
    private String parent;
    private String parent_id;
    private String comment;
    private String date;
    private ItemUser user;

    /**
     * Parsing stops at the first missing key and leaves every later field null, so a comment
     * lacking a "user" object makes getUser return null.
     */
    public ItemComment(JSONObject data){
        try{
            id = data.getString("id");
            parent = data.getString("parent");
            parent_id = data.getString("parent_id");
            comment = data.getString("comment");
            date = data.getString("date");
            user = new ItemUser(data.getJSONObject("user"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getID(){
        return id;
    }

    public String getParent(){
        return parent;
    }

    public String getParentID(){
        return parent_id;
    }

    public String getComment(){
        return comment;
    }

    public String getDate(){
        return date;
    }

    public ItemUser getUser(){
        return user;
    }
}
