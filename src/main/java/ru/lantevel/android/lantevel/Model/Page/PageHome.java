/*
 * Holds everything the home screen shows, refreshed as a whole from one JSON response by load.
 * load replaces the headline, competition, project, about page and message count. It clears and
 * refills the previews, text articles, classics and categories. The authors and video articles are
 * rebuilt only when their ids change. The public flags let callers see what the last load changed.
 * Each list is filled in place, so the reference given to its lazily created adapter keeps
 * pointing at the current contents.
 */
package ru.lantevel.android.lantevel.Model.Page;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Adapter.AdapterArticlesHomeText;
import ru.lantevel.android.lantevel.Adapter.AdapterArticlesHomeVideo;
import ru.lantevel.android.lantevel.Adapter.AdapterProjectPreviews;
import ru.lantevel.android.lantevel.Adapter.AdapterUsersHome;
import ru.lantevel.android.lantevel.Model.Item.ItemArticle;
import ru.lantevel.android.lantevel.Model.Item.ItemCategory;
import ru.lantevel.android.lantevel.Model.Item.ItemCompetition;
import ru.lantevel.android.lantevel.Model.Item.ItemHeadline;
import ru.lantevel.android.lantevel.Model.Item.ItemProject;
import ru.lantevel.android.lantevel.Model.Item.ItemProjectPreview;
import ru.lantevel.android.lantevel.Model.Item.ItemUser;

public class PageHome
{
    private ItemHeadline itemHeadline;
    private ItemCompetition itemCompetition;
    private ItemProject itemProject;

    private PageAbout pageAbout;

    private ArrayList<ItemUser> authors = new ArrayList<>();
    private ArrayList<ItemProjectPreview> previews = new ArrayList<>();
    private ArrayList<ItemArticle> articlesVideo = new ArrayList<>();
    private ArrayList<ItemArticle> articlesText = new ArrayList<>();
    private ArrayList<ItemUser> classics = new ArrayList<>();
    private ArrayList<ItemCategory> categories = new ArrayList<>();

    private String new_messages_count;

    /**
     * Set to true once a whole load has parsed without an exception. A failed parse leaves it as
     * it was.
     */
    public boolean isDataSet = false;
    public boolean isDataLoaded = false;
    /**
     * Set when load rebuilt the authors list. Callers can read it to decide whether the authors
     * adapter needs a refresh.
     */
    public boolean isAuthorsUpdate = false;
    public boolean isVideoUpdate = false;
    public boolean isTextUpdate = false;
    public boolean isCategoriesLoaded = false;

    private AdapterUsersHome adapterUsersHome;
    private AdapterProjectPreviews adapterProjectPreviews;
    private AdapterArticlesHomeVideo adapterArticlesHomeVideo;
    private AdapterArticlesHomeText adapterArticlesHomeText;
    private AdapterUsersHome adapterClassics;

    public void load(String json)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");

            // This resets the flag, so isVideoUpdate only reflects the current load call.
            isVideoUpdate = false;

            // These lists are refilled from scratch each time, whatever their old contents were,
            // unlike authors and articlesVideo.
            previews.clear();
            articlesText.clear();
            classics.clear();
            categories.clear();

            // Kept as the raw string from the response. isNewMessages compares it with "0".
            new_messages_count = jsonObject.getString("new_messages_count");
            itemHeadline = new ItemHeadline(jsonObject.getJSONObject("headline"));
            itemCompetition = new ItemCompetition(jsonObject.getJSONObject("competition"));
            itemProject = new ItemProject(jsonObject.getJSONObject("project"));
            // If any of these keys is missing, the exception jumps to the catch. The lists cleared
            // above then stay empty for this load, and isDataSet is not set.
            pageAbout = new PageAbout(jsonObject.getJSONObject("about"));

            // Rebuild the list only when the received ids differ from the current ones
            if(authors.size() > 0 && authors.size() == jsonObject.getJSONArray("authors").length())
            {
                // Ids are compared position by position against the current list. An empty current
                // list, or one of another length, always counts as changed.
                for (int i = 0; i < jsonObject.getJSONArray("authors").length(); i++)
                    if (!jsonObject.getJSONArray("authors").getJSONObject(i).getString("id").equals(authors.get(i).getID()))
                    {
                        isAuthorsUpdate = true;
                        break;
                    }
            }
            else isAuthorsUpdate = true;

            // The list is cleared and refilled in place, so callers and adapters holding the list
            // reference see the new authors.
            if(isAuthorsUpdate)
            {
                authors.clear();
                for (int i = 0; i < jsonObject.getJSONArray("authors").length(); i++)
                    authors.add(new ItemUser(jsonObject.getJSONArray("authors").getJSONObject(i)));
            }

            // The previews come from the nested "project" object, not from a top-level array.
            for (int i = 0; i < jsonObject.getJSONObject("project").getJSONArray("previews").length(); i++)
                previews.add(new ItemProjectPreview(jsonObject.getJSONObject("project").getJSONArray("previews").getJSONObject(i)));

            // This uses the same position-by-position id check as authors. For example, current
            // ids [a, b, c] against received [a, b, d] differ at index 2, so the video list is
            // rebuilt. Received [a, b, c] matches, so the current items are kept.
            if(articlesVideo.size() > 0 && articlesVideo.size() == jsonObject.getJSONArray("articles_video").length())
            {
                for (int i = 0; i < jsonObject.getJSONArray("articles_video").length(); i++)
                    if (!jsonObject.getJSONArray("articles_video").getJSONObject(i).getString("id").equals(articlesVideo.get(i).getID()))
                    {
                        isVideoUpdate = true;
                        break;
                    }
            }
            else isVideoUpdate = true;

            if(isVideoUpdate)
            {
                articlesVideo.clear();
                for (int i = 0; i < jsonObject.getJSONArray("articles_video").length(); i++)
                    articlesVideo.add(new ItemArticle(jsonObject.getJSONArray("articles_video").getJSONObject(i)));
            }

            if(articlesText.size() > 0)
            {
                for (int i = 0; i < jsonObject.getJSONArray("articles_text").length(); i++)
                    if (!jsonObject.getJSONArray("articles_text").getJSONObject(i).getString("id").equals(articlesText.get(i).getID()))
                    {
                        isTextUpdate = true;
                        break;
                    }
            }
            else isTextUpdate = true;

            if(isTextUpdate)
            {
                articlesText.clear();
                for (int i = 0; i < jsonObject.getJSONArray("articles_text").length(); i++)
                    articlesText.add(new ItemArticle(jsonObject.getJSONArray("articles_text").getJSONObject(i)));
            }

            // The classics and categories are appended to lists that were cleared earlier in this
            // call, so they end up holding exactly this response's items.
            for (int i = 0; i < jsonObject.getJSONArray("classics").length(); i++)
                classics.add(new ItemUser(jsonObject.getJSONArray("classics").getJSONObject(i)));

            for (int i = 0; i < jsonObject.getJSONArray("categories").length(); i++)
                categories.add(new ItemCategory(jsonObject.getJSONArray("categories").getJSONObject(i)));

            isDataSet = true;
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    public boolean isNewMessages()
    {
        // load must have succeeded at least once first, or new_messages_count is still null.
        return !new_messages_count.equals("0");
    }

    public String getNewMessagesCount()
    {
        return new_messages_count;
    }

    public ItemCompetition getItemCompetition()
    {
        return itemCompetition;
    }

    public ItemHeadline getItemHeadline()
    {
        return itemHeadline;
    }

    public ItemProject getItemProject()
    {
        return itemProject;
    }

    public PageAbout getPageAbout()
    {
        return pageAbout;
    }

    public ArrayList<ItemUser> getAuthors()
    {
        return authors;
    }

    public ArrayList<ItemProjectPreview> getPreviews()
    {
        return previews;
    }

    public ArrayList<ItemArticle> getArticlesVideo()
    {
        return articlesVideo;
    }

    public ArrayList<ItemArticle> getArticlesText()
    {
        return articlesText;
    }

    public ArrayList<ItemUser> getClassics()
    {
        return classics;
    }

    public ArrayList<ItemCategory> getCategories()
    {
        return categories;
    }

    /**
     * Each adapter getter creates its adapter on the first call and returns the same one after
     * that. The Context passed on later calls is ignored.
     */
    public AdapterUsersHome getAdapterUsersHome(Context context)
    {
        if(adapterUsersHome == null)
            adapterUsersHome = new AdapterUsersHome(context, authors);

        return adapterUsersHome;
    }

    public AdapterProjectPreviews getAdapterProjectPreviews(Context context)
    {
        if(adapterProjectPreviews == null)
            adapterProjectPreviews = new AdapterProjectPreviews(context, previews);

        return  adapterProjectPreviews;
    }

    public AdapterArticlesHomeVideo getAdapterArticlesHomeVideo(Context context)
    {
        if(adapterArticlesHomeVideo == null)
            adapterArticlesHomeVideo = new AdapterArticlesHomeVideo(context, articlesVideo);

        return adapterArticlesHomeVideo;
    }

    public AdapterArticlesHomeText getAdapterArticlesHomeText(Context context)
    {
        if(adapterArticlesHomeText == null)
            adapterArticlesHomeText = new AdapterArticlesHomeText(context, articlesText);

        return adapterArticlesHomeText;
    }

    public AdapterUsersHome getAdapterClassics(Context context)
    {
        if(adapterClassics == null)
            adapterClassics = new AdapterUsersHome(context, classics);

        return adapterClassics;
    }
}
