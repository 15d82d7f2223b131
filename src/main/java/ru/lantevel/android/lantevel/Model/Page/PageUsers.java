/*
 * Accumulates a paged list of users from JSON replies and shares that one list with two lazily
 * built adapters. add appends a reply's users and advances page. It clears isLoading after a short
 * delay when the page was not empty, while setLoading lets callers raise the flag between
 * requests. On the first page the list is replaced and the first user's ID is kept as startID.
 * reset rewinds paging without clearing the list; the next first-page add does that.
 */
package ru.lantevel.android.lantevel.Model.Page;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Adapter.AdapterUsers;
import ru.lantevel.android.lantevel.Adapter.AdapterUsersRecommendations;
import ru.lantevel.android.lantevel.Model.Item.ItemUser;

public class PageUsers {

    private ArrayList<ItemUser> users = new ArrayList<>();
    /**
     * The next page number; while it is 1, the next add replaces the list rather than appending.
     */
    private int page = 1;
    /**
     * Holds "0" until a non-empty first page arrives.
     */
    private String startID = "0";
    private Boolean isLoading = false;
    private AdapterUsers adapterUsers;
    private AdapterUsersRecommendations adapterUsersRecommendations;

    public void add(String response) {
        try {
            JSONObject responseJSON = new JSONObject(response);
            JSONObject data = responseJSON.getJSONObject("data");

            if (page == 1) {
                users.clear();
            }

            for (int i = 0; i < data.getJSONArray("users").length(); i++) {
                users.add(new ItemUser(data.getJSONArray("users").getJSONObject(i)));
            }

            if (page == 1 && users.size() > 0) {
                startID = users.get(0).getID();
            }

            // The page advances even on an empty reply: after the first reply, page goes from 1 to
            // 2.
            page++;

            if (data.getJSONArray("users").length() > 0) {
                // An empty page leaves isLoading as it was, so a true flag stays set until reset
                // or setLoading. Handler() binds to the calling thread's Looper, so add must run
                // on a thread that has one. The flag then clears 300 ms later.
                new Handler().postDelayed(() -> isLoading = false, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A reply that cannot be parsed ends this load, so the next scroll can ask again.
            isLoading = false;
        }
    }

    /**
     * Users and adapters are kept; only paging and the loading flag rewind.
     */
    public void reset() {
        page = 1;
        startID = "0";
        isLoading = false;
    }

    public ArrayList<ItemUser> getUsers() {
        return users;
    }

    /**
     * The context must be an ActivityMain or the cast throws. The adapter is built once over the
     * same users list, so later adds appear after notifyDataSetChanged.
     */
    public AdapterUsers getAdapterUsers(Context context) {
        if (adapterUsers == null) {
            adapterUsers = new AdapterUsers((ActivityMain) context, users);
        }
        return adapterUsers;
    }

    public AdapterUsersRecommendations getAdapterUsersRecommendations(Context context) {
        if (adapterUsersRecommendations == null) {
            adapterUsersRecommendations = new AdapterUsersRecommendations((ActivityMain) context, users);
        }
        return adapterUsersRecommendations;
    }

    /**
     * Only adapters already built are notified.
     */
    public void notifyDataSetChanged() {
        if (adapterUsers != null) {
            adapterUsers.notifyDataSetChanged();
        }
        // Рекомендации
        if (adapterUsersRecommendations != null) {
            adapterUsersRecommendations.notifyDataSetChanged();
        }
    }

    public int getPage() {
        return page;
    }

    public String getStartID() {
        return startID;
    }

    public Boolean isLoading() {
        return isLoading;
    }

    public void setLoading(Boolean loading) {
        isLoading = loading;
    }
}
