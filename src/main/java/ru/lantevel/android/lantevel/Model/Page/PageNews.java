/*
 * Keeps a paged news list parsed from JSON responses, plus a component string that callers can
 * read and set. Each add call replaces the list on page 1 and appends otherwise, then advances
 * page. An isLoading flag gates page requests, and reset goes back to page 1. The adapter is
 * created lazily over the same list.
 */
package ru.lantevel.android.lantevel.Model.Page;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Adapter.AdapterNews;
import ru.lantevel.android.lantevel.Model.Item.ItemNews;

public class PageNews
{
    /**
     * add and reset never read or change this value. It only changes through setComponent.
     */
    private String component = "you";
    private ArrayList<ItemNews> news = new ArrayList<>();
    private AdapterNews adapterNews;

    private int page = 1;
    private Boolean isLoading = false;

    public void add(String json)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");

            if(page == 1) news.clear();

            for (int i = 0; i < jsonObject.getJSONArray("news").length(); i++)
            {
                news.add(new ItemNews(jsonObject.getJSONArray("news").getJSONObject(i)));
            }

            page++;
            if(jsonObject.getJSONArray("news").length() > 0)
            {
                // When a page comes back empty, isLoading keeps its value until reset or
                // setLoading, so further paging stays gated.
                new Handler().postDelayed(() -> isLoading = false, 300);
            }
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    public void reset()
    {
        page = 1;
        isLoading = false;
    }

    public ArrayList<ItemNews> getNews()
    {
        return news;
    }

    public AdapterNews getAdapterNews(Context context)
    {
        if(adapterNews == null)
            adapterNews = new AdapterNews((ActivityMain) context, news);

        return adapterNews;
    }

    public void notifyDataSetChanged()
    {
        // The null check lets this run before any adapter has been requested.
        if(adapterNews != null) adapterNews.notifyDataSetChanged();
    }

    public String getComponent() { return component; }

    public void setComponent(String component) { this.component = component; }

    public int getPage()
    {
        return page;
    }

    public Boolean isLoading() { return isLoading; }

    public void setLoading(Boolean loading) { isLoading = loading; }
}
