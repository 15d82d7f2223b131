/*
 * Builds a titled collection of account articles from JSON and creates their list adapter during
 * construction. This way the adapter and getArticles share the same list instance.
 */
package ru.lantevel.android.lantevel.Model.Item;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Adapter.AdapterArticlesAccount;

public class ItemCollectionAccount {

    private String id;
    private String title;
    private List<ItemArticleAccount> articles;
    private AdapterArticlesAccount adapter;

    public ItemCollectionAccount(ActivityMain context, JSONObject data){
        try{
            id = data.getString("id");
            title = data.getString("title");
            articles = new ArrayList<>();
            // Each element of the "articles" array becomes an ItemArticleAccount, in order. An
            // empty array gives an empty list and an adapter with no rows.
            for (int i = 0; i < data.getJSONArray("articles").length(); i++){
                articles.add(new ItemArticleAccount(data.getJSONArray("articles").getJSONObject(i)));
            }
            // The adapter is created only after the list is filled. If any earlier step throws,
            // getAdapter returns null.
            adapter = new AdapterArticlesAccount(context, articles);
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

    public List<ItemArticleAccount> getArticles(){
        return articles;
    }

    public AdapterArticlesAccount getAdapter(){
        return adapter;
    }
}
