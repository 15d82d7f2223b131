/*
 * Keeps the account page state for ActivityMain. load parses a response whose "data" object holds
 * an optional user, status strings, balance and bonus values, and a list of collections. The
 * collections list feeds a lazily created adapter, and notifyDataSetChanged refreshes it after a
 * reload. Until load succeeds the fields keep their defaults, for example verified "1" and balance
 * "0".
 */
package ru.lantevel.android.lantevel.Model.Page;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Adapter.AdapterCollectionsAccount;
import ru.lantevel.android.lantevel.Model.Item.ItemCollectionAccount;
import ru.lantevel.android.lantevel.Model.Item.ItemUser;

public class PageAccount {
    private ItemUser user;
    private String banned = "0";
    private String status = "0";
    private String verified = "1";
    private String balance = "0";
    private String depositBonus = "";
    private String depositBonusDeadline = "";
    private String goal_register = "0";
    private ArrayList<ItemCollectionAccount> collections = new ArrayList<>();

    private AdapterCollectionsAccount adapterCollectionsAccount;
    private ActivityMain activity;

    public PageAccount(ActivityMain activity){
        this.activity = activity;
    }

    public void load(String json){
        try {
            JSONObject dataAccount = new JSONObject(json).getJSONObject("data");
            // The user block is optional; when present, its name and photo are also copied into
            // activity.user.
            if(dataAccount.has("user")){
                this.user = new ItemUser(dataAccount.getJSONObject("user"));
                activity.user.setName(user.getName());
                activity.user.setPhoto(user.getPhoto());
            }

            // These keys are required. The first missing one throws, keeps the values already read
            // in this call, and leaves later fields, including the collections, as they were
            // before load.
            this.banned = dataAccount.getString("banned");
            this.status = dataAccount.getString("status");
            this.verified = dataAccount.getString("verified");
            this.balance = dataAccount.getString("balance");
            this.depositBonus = dataAccount.getString("deposit_bonus");
            this.depositBonusDeadline = dataAccount.getString("deposit_bonus_deadline");
            this.goal_register = dataAccount.getString("goal_register");
            // Cleared and refilled in place rather than replaced, so the list object handed to the
            // adapter stays the same.
            this.collections.clear();
            for(int i = 0; i < dataAccount.getJSONArray("collections").length(); i++)
                this.collections.add(new ItemCollectionAccount(activity, dataAccount.getJSONArray("collections").getJSONObject(i)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isBanned(){
        return banned.equals("1");
    }

    public boolean isVerified(){
        return verified.equals("1");
    }

    public boolean isGoalRegister(){
        return goal_register.equals("1");
    }

    public ItemUser getUser(){
        return user;
    }

    public String getStatus(){
        return status;
    }

    public String getBalance(){
        return balance;
    }

    public String getDepositBonus(){
        return depositBonus;
    }

    public String getDepositBonusDeadline(){
        return depositBonusDeadline;
    }

    public void setDepositBonus(String depositBonus){
        this.depositBonus = depositBonus;
    }

    public void setBalance(String balance){
        this.balance = balance;
    }

    public List<ItemCollectionAccount> getCollections(){
        return collections;
    }

    /**
     * Created on the first call with the collections list and reused afterwards.
     */
    public AdapterCollectionsAccount getAdapterCollections(){
        if (adapterCollectionsAccount == null) {
            adapterCollectionsAccount = new AdapterCollectionsAccount(activity, collections);
        }
        return adapterCollectionsAccount;
    }

    /**
     * Does nothing until getAdapterCollections has been called.
     */
    public void notifyDataSetChanged(){
        if (adapterCollectionsAccount != null) {
            adapterCollectionsAccount.notifyDataSetChanged();
        }
    }
}
