/*
 * Collects a paged list of articles and keeps the paging state a scrolling list needs: the next
 * page number, the first article's ID on page one, and a loading flag. add parses each response
 * and advances the page, and reset starts over from page one. The two lazily created adapters
 * share the same article list, so notifyDataSetChanged refreshes both. component is read only when
 * the main adapter is first created.
 */
package ru.lantevel.android.lantevel.Model.Page;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Adapter.AdapterArticles;
import ru.lantevel.android.lantevel.Adapter.AdapterArticlesSearch;
import ru.lantevel.android.lantevel.Model.Item.ItemArticle;

public class PageArticles {
    private ArrayList<ItemArticle> articles = new ArrayList<>();
    /**
     * Next page to request; 1 means the next add replaces the list instead of appending.
     */
    private int page = 1;
    private String startID = "0";
    private String categoryID = "0";
    private String collectionID = "0";
    private Boolean isLoading = false;
    private String component = "default";

    private AdapterArticles adapterArticles;
    private AdapterArticlesSearch adapterArticlesSearch;

    public PageArticles(){

    }

    public void add(String json){
        try {
            JSONObject data = new JSONObject(json).getJSONObject("data");
            // Example: after reset, a response with 10 articles clears the list, adds them, sets
            // startID to the first one's ID and moves page to 2; the next response appends.
            if (page == 1)
                articles.clear();
            for(int i = 0; i < data.getJSONArray("articles").length(); i++)
                articles.add(new ItemArticle(data.getJSONArray("articles").getJSONObject(i)));
            if (page == 1 && articles.size() > 0)
                startID = articles.get(0).getID();
            page++;
            // isLoading is cleared 300 ms later only when the batch had articles; after an empty
            // batch it keeps whatever value the caller set. new Handler() binds to the calling
            // thread's Looper, so the clear runs on that thread.
            if (data.getJSONArray("articles").length() > 0)
            {
                new Handler().postDelayed(() -> {
                    isLoading = false;
                }, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addItem(String json){
        try {
            articles.add(new ItemArticle(new JSONObject(json)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the articles in place; they are cleared only by the next add while page is 1.
     */
    public void reset(){
        this.page = 1;
        this.startID = "0";
        this.isLoading = false;
    }

    public ArrayList<ItemArticle> getArticles(){
        return articles;
    }

    public AdapterArticles getAdapterArticles(Context context){
        if (adapterArticles == null) {
            adapterArticles = new AdapterArticles((ActivityMain)context, articles, component);
        }
        return adapterArticles;
    }

    public AdapterArticlesSearch getAdapterArticlesSearch(Context context){
        if (adapterArticlesSearch == null) {
            adapterArticlesSearch = new AdapterArticlesSearch((ActivityMain)context, articles);
        }
        return adapterArticlesSearch;
    }

    public void notifyDataSetChanged(){
        if (adapterArticles != null) {
            adapterArticles.notifyDataSetChanged();
        }
        if (adapterArticlesSearch != null) {
            adapterArticlesSearch.notifyDataSetChanged();
        }
    }

    public int getPage(){
        return this.page;
    }

    public String getStartID(){
        return this.startID;
    }

    public Boolean isLoading(){
        return this.isLoading;
    }

    public void setLoading(Boolean value){
        this.isLoading = value;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCollectionID() {
        return collectionID;
    }

    public void setCollectionID(String collectionID) {
        this.collectionID = collectionID;
    }

    public void setComponent(String component) {
        this.component = component;
    }
}
