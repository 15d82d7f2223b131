/*
 * Keeps a conversation's message list, filled from two kinds of JSON responses. addAll pages
 * through the history, replacing the list on page 1 and appending otherwise. addNew puts freshly
 * arrived messages at the front. Two separate flags gate the two kinds of request. startID and
 * getLastMessageID expose the id of the front message so callers can ask for what came before or
 * after it. The read-state methods pass straight through to the lazily created adapter.
 */
package ru.lantevel.android.lantevel.Model.Page;

import android.os.Handler;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMessages;
import ru.lantevel.android.lantevel.Adapter.AdapterMessages;
import ru.lantevel.android.lantevel.Model.Item.ItemMessage;

public class PageMessages
{
    private ArrayList<ItemMessage> messages = new ArrayList<>();
    private AdapterMessages adapterMessages;
    private String startID = "0";

    private int page = 1;
    private Boolean isLoadingAll = false;
    private Boolean isLoadingNew = false;

    public void addAll(String json)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");

            // On page 1 the list is replaced and startID is read from its first element, if any.
            if(page == 1) messages.clear();
            for (int i = 0; i < jsonObject.getJSONArray("messages").length(); i++)
            {
                messages.add(new ItemMessage(jsonObject.getJSONArray("messages").getJSONObject(i)));
            }

            // startID is taken only from the first page. Later pages append behind it, so the
            // front element does not change.
            if(page == 1 && messages.size() > 0)
            {
                startID = messages.get(0).getID();
            }

            page++;
            if(jsonObject.getJSONArray("messages").length() > 0)
            {
                // After an empty page, isLoadingAll keeps whatever the caller set, so history
                // paging stays gated.
                new Handler().postDelayed(() -> isLoadingAll = false, 300);
            }
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    public void addNew(String json)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
            for (int i = 0; i < jsonObject.getJSONArray("messages").length(); i++)
            {
                // Each message is inserted at index 0, so a response's order ends up reversed at
                // the front. For example, a response of [x, y, z] gives a list that starts with z,
                // y, x.
                messages.add(0, new ItemMessage(jsonObject.getJSONArray("messages").getJSONObject(i)));
            }

            // Unlike addAll, this clears its flag even when no new messages arrived, so polling
            // for new messages can go on.
            new Handler().postDelayed(() -> isLoadingNew = false, 300);
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    public ArrayList<ItemMessage> getMessages()
    {
        return messages;
    }

    public AdapterMessages getAdapterMessages(ActivityMessages activityMessages)
    {
        if(adapterMessages == null)
            adapterMessages = new AdapterMessages(activityMessages, messages);

        return adapterMessages;
    }

    public void notifyDataSetChanged()
    {
        // This and the read-state methods below need getAdapterMessages to have been called first.
        // adapterMessages starts as null.
        adapterMessages.notifyDataSetChanged();
    }

    public boolean isLastMessageRead()
    {
        return adapterMessages.isLastMessageRead();
    }

    public void setLastMessageRead(Boolean isLastMessageRead)
    {
        adapterMessages.setLastMessageRead(isLastMessageRead);
    }

    public String getLastMessageID()
    {
        // The front element is the newest one that addAll or addNew placed there. An empty list
        // gives "0".
        if(messages.size() > 0)
            return messages.get(0).getID();
        else
            return "0";
    }

    public String getStartID()
    {
        return startID;
    }

    public int getPage()
    {
        return page;
    }

    public Boolean isLoadingAll() { return isLoadingAll; }

    public void setLoadingAll(Boolean loading) { isLoadingAll = loading; }

    public Boolean isLoadingNew() { return isLoadingNew; }

    public void setLoadingNew(Boolean loading) { isLoadingNew = loading; }
}
