/*
 * Keeps a paged list of dialogues built from JSON responses and lazily creates one adapter over
 * that list. Each add call reads the "data.dialogues" array. On page 1 it replaces the list, and
 * on later pages it appends, then it advances page. Callers read getPage to request the next page,
 * use the isLoading flag to gate requests, and call reset to go back to page 1.
 */
package ru.lantevel.android.lantevel.Model.Page;

import android.os.Handler;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Adapter.AdapterDialogues;
import ru.lantevel.android.lantevel.Fragment.FragmentDialogues;
import ru.lantevel.android.lantevel.Model.Item.ItemDialog;

public class PageDialogues
{
    private ArrayList<ItemDialog> dialogues = new ArrayList<>();
    private AdapterDialogues adapterDialogues;

    private int page = 1;
    private Boolean isLoading = false;

    public void add(String json)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");

            if(page == 1) dialogues.clear();

            for (int i = 0; i < jsonObject.getJSONArray("dialogues").length(); i++)
            {
                dialogues.add(new ItemDialog(jsonObject.getJSONArray("dialogues").getJSONObject(i)));
            }

            page++;
            if(jsonObject.getJSONArray("dialogues").length() > 0)
            {
                // The flag clears 300 ms later, on the Looper of the thread that called add, and
                // only when the page had items. After an empty page, isLoading stays as the caller
                // set it, so paging stays gated until reset or setLoading.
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

    public ArrayList<ItemDialog> getDialogues()
    {
        return dialogues;
    }

    public AdapterDialogues getAdapterDialogues(ActivityMain activityMain, FragmentDialogues fragmentDialogues)
    {
        if(adapterDialogues == null)
            adapterDialogues = new AdapterDialogues(activityMain, fragmentDialogues, dialogues);

        return adapterDialogues;
    }

    public void notifyDataSetChanged()
    {
        // getAdapterDialogues must have been called first, because adapterDialogues starts as
        // null.
        adapterDialogues.notifyDataSetChanged();
    }

    public int getPage()
    {
        return page;
    }

    public Boolean isLoading() { return isLoading; }

    public void setLoading(Boolean loading) { isLoading = loading; }
}
