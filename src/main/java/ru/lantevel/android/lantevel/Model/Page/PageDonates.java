/*
 * Keeps two paged lists of donations, received and sent, plus a title and message, all parsed from
 * the same JSON response. Each add call overwrites title and message, replaces both lists on page
 * 1 or appends to them otherwise, and then advances page. Each list gets its own lazily created
 * adapter. An isLoading flag gates further page requests, and reset goes back to page 1.
 */
package ru.lantevel.android.lantevel.Model.Page;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Adapter.AdapterDonates;
import ru.lantevel.android.lantevel.Model.Item.ItemDonate;

public class PageDonates
{
    private String title, message;

    private ArrayList<ItemDonate> received = new ArrayList<>();
    private ArrayList<ItemDonate> sent = new ArrayList<>();

    private AdapterDonates adapterReceived, adapterSent;

    private int page = 1;
    private String startID = "0";
    private Boolean isLoading = false;

    public void add(String json)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");

            // getString throws if either key is absent. The catch then skips the rest of add, so
            // neither list changes and page does not advance.
            title = jsonObject.getString("title");
            message = jsonObject.getString("message");

            if(page == 1)
            {
                received.clear();
                sent.clear();
            }

            for (int i = 0; i < jsonObject.getJSONArray("received").length(); i++)
            {
                received.add(new ItemDonate(jsonObject.getJSONArray("received").getJSONObject(i)));
            }

            for (int i = 0; i < jsonObject.getJSONArray("sent").length(); i++)
            {
                sent.add(new ItemDonate(jsonObject.getJSONArray("sent").getJSONObject(i)));
            }

            page++;
            // One non-empty list is enough to clear the flag. If both are empty, isLoading keeps
            // its value until reset or setLoading, so paging stays gated.
            if(jsonObject.getJSONArray("received").length() > 0 || jsonObject.getJSONArray("sent").length() > 0)
            {
                new Handler().postDelayed(() -> isLoading = false, 300);
            }
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    public void reset()
    {
        page = 1;
        startID = "0";
        isLoading = false;
    }

    public ArrayList<ItemDonate> getReceived()
    {
        return received;
    }

    public ArrayList<ItemDonate> getSent()
    {
        return sent;
    }

    public AdapterDonates getAdapterReceived(Context context)
    {
        if(adapterReceived == null)
            adapterReceived = new AdapterDonates((ActivityMain) context, received);

        return adapterReceived;
    }

    public AdapterDonates getAdapterSent(Context context)
    {
        if(adapterSent == null)
            adapterSent = new AdapterDonates((ActivityMain) context, sent);

        return adapterSent;
    }

    public void notifyDataSetChanged()
    {
        // Each adapter exists only after its getter has been called, so the null checks let this
        // run before either list is shown.
        if(adapterReceived != null) adapterReceived.notifyDataSetChanged();
        if(adapterSent != null) adapterSent.notifyDataSetChanged();
    }

    public String getTitle() { return title; }

    public String getMessage() { return message; }

    public int getPage()
    {
        return page;
    }

    public String getStartID()
    {
        return startID;
    }

    public Boolean isLoading() { return isLoading; }

    public void setLoading(Boolean loading) { isLoading = loading; }
}
