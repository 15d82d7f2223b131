/*
 * Holds one news-feed entry: three strings plus a nested ItemUser and ItemArticle, each built from
 * its own sub-object of the same JSON.
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemNews {
    private String label;
    private String date;
    private String comment;
    private ItemUser user;
    private ItemArticle article;

    public ItemNews(JSONObject item){
        try {
            this.label = item.getString("label");
            this.date = item.getString("date");
            this.comment = item.getString("comment");
            // A missing or malformed "user" object stops parsing here, leaving user and article
            // null while label, date and comment are already set.
            this.user = new ItemUser(item.getJSONObject("user"));
            this.article = new ItemArticle(item.getJSONObject("article"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getLabel(){
        return label;
    }

    public String getDate(){
        return date;
    }

    public String getComment() {
        return comment;
    }

    public ItemUser getUser(){
        return user;
    }

    public ItemArticle getArticle(){
        return article;
    }
}
