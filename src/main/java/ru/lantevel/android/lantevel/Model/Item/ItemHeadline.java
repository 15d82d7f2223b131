/*
 * Wraps one headline JSON object: the constructor copies its raw text and eight string fields, and
 * the getters return them unchanged. isShow turns the status string into a flag. getData returns
 * the JSON exactly as it was received, so the whole record can be passed on as text.
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemHeadline {
    private String id;
    private String status;
    private String title;
    private String description;
    private String image;
    private String action;
    private String link;
    private String search;
    private String data;

    public ItemHeadline(JSONObject item){
        try {
            // Serialized before any key is read, so data holds the full object even when a later
            // getString fails and leaves the remaining fields null.
            this.data = item.toString();
            this.id = item.getString("id");
            this.status = item.getString("status");
            this.title = item.getString("title");
            this.description = item.getString("description");
            this.image = item.getString("image");
            this.action = item.getString("action");
            this.link = item.getString("link");
            this.search = item.getString("search");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShow(){
        return status.equals("1");
    }

    public String getData(){
        return data;
    }

    public String getID(){
        return id;
    }

    public String getTitle(){
        return title;
    }

    public String getDescription(){
        return description;
    }

    public String getImage(){
        return image;
    }

    public String getAction(){
        return action;
    }

    public String getLink(){
        return link;
    }

    public String getSearch(){
        return search;
    }
}
