package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

/**
 * A preview of the main project: a title, a link opened in ActivityWeb and an image.
 */
public class ItemProjectPreview {

    private String title;
    private String link;
    private String image;

    public ItemProjectPreview(JSONObject data){
        try{
            title = data.getString("title");
            link = data.getString("link");
            image = data.getString("image");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getTitle(){
        return title;
    }

    public String getLink(){
        return link;
    }

    public String getImage(){
        return image;
    }
}
