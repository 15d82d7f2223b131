/*
 * A category parsed from JSON, with a mutable isChecked flag for selection. A parent value of "0"
 * marks a top-level category.
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemCategory {

    private String id;
    private String parent;
    private String title;
    private String description;
    /**
     * Selection state that is never read from JSON; it starts unchecked, and callers set it
     * directly.
     */
    public Boolean isChecked = false;

    public ItemCategory(JSONObject object){
        try{
            id = object.getString("id");
            parent = object.getString("parent");
            title = object.getString("title");
            description = object.getString("description");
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
    public String getTitle(){
        return title;
    }
    public String getDescription(){
        return description;
    }
    public Boolean isParent(){
        return parent.equals("0");
    }
}
