/*
 * Holds one user profile parsed from JSON and keeps its subscription and block flags in step with
 * social events posted on the default EventBus. The constructor copies the fields, builds the
 * collections and, as its last step, registers the object with the bus. onMessageEvent then
 * updates the flags for matching events, and getData writes the current photo and flags back into
 * the original JSON before serializing it. Flags are stored as "1" or "0" strings and read through
 * the is... methods.
 */
package ru.lantevel.android.lantevel.Model.Item;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Event.EventSocial;

public class ItemUser {
    /**
     * The JSON object passed to the constructor, kept by reference so getData can write current
     * values into it.
     */
    private JSONObject data;
    private String id;
    private String verified;
    private String status;
    private String time;
    private String name;
    private String shortname;
    private String photo;
    private String link;
    private String about;
    private String label;
    private String subscriptions;
    private String subscribers;
    private String articles;
    private String likes;
    private String is_subscription;
    private String is_blocked;
    private ArrayList<ItemCollection> collections;

    /**
     * Runs on the main thread and applies only events whose target ID equals this user's id.
     * USER_SUBSCRIBE sets the subscription flag, USER_BLOCK the block flag, and any other target
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSocial event) {
        if (!event.getTargetID().equals(id)) return;
        switch (event.getTarget()) {
            case EventSocial.USER_SUBSCRIBE:
                setSubscription(event.getValue());
                break;
            case EventSocial.USER_BLOCK:
                setBlocked(event.getValue());
                break;
        }
    }

    /**
     * Registers this object on the default bus; the bus keeps a reference to it until
     * unsubscribeFromSocialEvents is called.
     */
    public void subscribeToSocialEvents() {
        EventBus.getDefault().register(this);
    }

    public void unsubscribeFromSocialEvents() {
        EventBus.getDefault().unregister(this);
    }

    public ItemUser(JSONObject item){
        try {
            this.data = item;
            this.id = item.getString("id");
            this.verified = item.getString("verified");
            this.status = item.getString("status");
            this.time = item.getString("time");
            this.name = item.getString("name");
            this.shortname = item.getString("shortname");
            this.photo = item.getString("photo");
            this.link = item.getString("link");
            this.about = item.getString("about");
            this.label = item.getString("label");
            this.subscriptions = item.getString("subscriptions");
            this.subscribers = item.getString("subscribers");
            this.articles = item.getString("articles");
            this.likes = item.getString("likes");
            this.is_subscription = item.getString("is_subscription");
            this.is_blocked = item.getString("is_blocked");
            this.collections = new ArrayList<>();
            // Each collection entry becomes an ItemCollection in array order; a missing
            // "collections" array throws here and skips the registration below.
            for(int i = 0; i < item.getJSONArray("collections").length(); i++)
                this.collections.add(new ItemCollection(item.getJSONArray("collections").getJSONObject(i)));
            // Runs only after every key has parsed, so an object built from incomplete JSON is
            // never registered and never receives social events.
            subscribeToSocialEvents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts photo and both flags into the stored JSON object, replacing their received values. The
     * returned text therefore reflects setPhoto, setSubscription, setBlocked and events, and the
     * stored object itself stays changed afterwards.
     */
    public String getData(){
        try {
            this.data.put("photo", photo);
            this.data.put("is_subscription", is_subscription);
            this.data.put("is_blocked", is_blocked);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.data.toString();
    }

    public String getID(){
        return this.id;
    }

    public String getVerified() {
        return verified;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getName(){
        return this.name;
    }

    public String getShortname(){
        return this.shortname;
    }

    public String getPhoto(){
        return this.photo;
    }

    public String getLink(){
        return this.link;
    }

    public String getAbout(){
        return about;
    }

    /**
     * Any non-empty label gives true; an empty label string gives false.
     */
    public boolean isLabel(){
        return label.length() > 0;
    }

    public String getLabel(){
        return label;
    }

    public String getSubscriptions(){
        return subscriptions;
    }

    public String getSubscribers(){
        return subscribers;
    }

    public String getArticles(){
        return articles;
    }

    public String getLikes(){
        return likes;
    }

    public ArrayList<ItemCollection> getCollections(){
        return collections;
    }

    public boolean isVerified() {
        return verified.equals("1");
    }

    public boolean isSubscription(){
        return is_subscription.equals("1");
    }

    public boolean isBlocked(){
        return is_blocked.equals("1");
    }

    /**
     * Stores the flag in the same "1"/"0" form read by isSubscription and written back by getData.
     */
    public void setSubscription(boolean value){
        is_subscription = value ? "1" : "0";
    }

    public void setBlocked(boolean value){
        is_blocked = value ? "1" : "0";
    }

    public void setPhoto(String value){
        photo = value;
    }
}
