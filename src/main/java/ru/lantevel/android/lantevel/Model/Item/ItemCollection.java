package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

/**
 * A collection of a user's articles. Collection "0" holds all of them.
 */
public class ItemCollection {

    private String id;
    private String title;

    public ItemCollection(JSONObject data){
        try{
            id = data.getString("id");
            title = data.getString("title");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getId(){
        return id;
    }

    public String getTitle(){
        return title;
    }
}
