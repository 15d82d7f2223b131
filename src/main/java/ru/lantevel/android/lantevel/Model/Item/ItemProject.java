/*
 * Parses a project's id, status, title and description from JSON; isShow reports whether status is
 * exactly "1".
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemProject {
    private String title;
    private String description;
    private String status;
    private String id;

    public ItemProject(JSONObject item){
        try {
            // id is read first even though it is declared last, so a missing "id" leaves all four
            // fields null.
            this.id = item.getString("id");
            this.status = item.getString("status");
            this.title = item.getString("title");
            this.description = item.getString("description");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShow(){
        return status.equals("1");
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
}
