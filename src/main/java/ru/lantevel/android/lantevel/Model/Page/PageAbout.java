/*
 * Reads the about page's description and its article, author and user counts from a JSON object;
 * the counts stay strings.
 */
package ru.lantevel.android.lantevel.Model.Page;

import org.json.JSONObject;

public class PageAbout {
    private String description;
    private String countArticles;
    private String countAuthors;
    private String countUsers;

    public PageAbout(JSONObject data){
        try {
            description = data.getString("description");
            // The keys "authors", "articles" and "users" fill countAuthors, countArticles and
            // countUsers; a missing key leaves that field and later ones null.
            countAuthors = data.getString("authors");
            countArticles = data.getString("articles");
            countUsers = data.getString("users");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDescription(){
        return description;
    }

    public String getCountArticles(){
        return countArticles;
    }

    public String getCountAuthors(){
        return countAuthors;
    }

    public String getCountUsers(){
        return countUsers;
    }
}
