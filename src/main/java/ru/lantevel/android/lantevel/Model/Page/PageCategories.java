/*
 * Builds the category list and the subcategories that share a parent with the selected category.
 * The constructor reads the cached "page_home" response, fills categories, then picks every
 * category whose parent matches the selected one's parent. load can later replace categories from
 * a new response.
 */
package ru.lantevel.android.lantevel.Model.Page;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Adapter.AdapterSubcategories;
import ru.lantevel.android.lantevel.Core.Cache;
import ru.lantevel.android.lantevel.Model.Item.ItemCategory;

public class PageCategories {
    private ArrayList<ItemCategory> categories = new ArrayList<>();
    private ArrayList<ItemCategory> subcategories = new ArrayList<>();
    /**
     * Category ID chosen by the caller; the constructor uses it to pick subcategories, and the
     * title and parent lookups go through it.
     */
    private String selectedSubcategoryID;

    private Context context;
    private Cache cache;
    private AdapterSubcategories adapterSubcategories;

    public PageCategories(Context context, String categoryID){
        this.context = context;
        cache = new Cache(context);
        this.selectedSubcategoryID = categoryID;

        try {
            JSONObject dataHome = new JSONObject(cache.get("page_home")).getJSONObject("data");
            for(int i = 0; i < dataHome.getJSONArray("categories").length(); i++)
                categories.add(new ItemCategory(dataHome.getJSONArray("categories").getJSONObject(i)));
            // Example: with categories 3 (parent 0), 5 (parent 3) and 6 (parent 3) and selected ID
            // 5, the parent is "3", so 5 and 6 become subcategories; the selected category itself
            // is included.
            for(ItemCategory category : categories)
                if(category.getParent().equals(getSelectedSubcategoryParentID()))
                    subcategories.add(category);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds only categories; subcategories and the adapter keep what the constructor picked.
     */
    public void load(String json){
        try {
            JSONArray dataCategories = new JSONObject(json).getJSONObject("data").getJSONArray("categories");
            categories.clear();
            for(int i = 0; i < dataCategories.length(); i++)
                categories.add(new ItemCategory(dataCategories.getJSONObject(i)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSelectedSubcategoryParentTitle(){
        for(ItemCategory i: categories) {
            if(i.getID().equals(getSelectedSubcategoryParentID()))
                return i.getTitle();
        }
        return "";
    }

    /**
     * Returns "0" when no category has the selected ID, which then matches categories whose parent
     * is "0" in the constructor's filter.
     */
    public String getSelectedSubcategoryParentID(){
        for(ItemCategory i: categories) {
            if(i.getID().equals(selectedSubcategoryID))
                return i.getParent();
        }
        return "0";
    }

    public AdapterSubcategories getAdapterSubcategories(){
        if (adapterSubcategories == null) {
            adapterSubcategories = new AdapterSubcategories(context, subcategories);
        }
        return adapterSubcategories;
    }

    public ArrayList<ItemCategory> getCategories(){
        return categories;
    }

    public ArrayList<ItemCategory> getSubcategories(){
        return subcategories;
    }

    public String getSelectedSubcategoryID(){
        return selectedSubcategoryID;
    }

    public void setSelectedSubcategoryID(String categoryID){
        this.selectedSubcategoryID = categoryID;
    }
}
