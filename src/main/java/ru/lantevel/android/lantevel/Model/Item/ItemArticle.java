/*
 * Holds one article parsed from JSON and keeps its like and bookmark flags current by listening
 * for social events on the default EventBus. The constructor reads every field and then registers
 * the instance. From then on, onMessageEvent updates is_liked or is_bookmark whenever an event
 * targets this article's id. getData writes the current author and flags back into the retained
 * JSON, so the serialized form reflects those updates. A registered instance stays referenced by
 * the bus until unsubscribeFromSocialEvents is called.
 */
package ru.lantevel.android.lantevel.Model.Item;

import android.view.Gravity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Event.EventSocial;

public class ItemArticle{

    private String id;
    private String label;
    private String title;
    private String text;
    private String text_align;
    private String category_id;
    private String date;
    private String readers;
    private String likes;
    private String comments;
    private String bookmarks;
    private String is_liked;
    private String is_bookmark;
    private ItemUser author;
    private ItemVideo video;

    /**
     * Runs on the main thread. Events for other article ids return early, and any target other
     * than the two handled ones leaves the state unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSocial event) {

        if(!event.getTargetID().equals(id)){
            return;
        }

        switch (event.getTarget()){
            case EventSocial.ARTICLE_LIKE:{
                // The flags are kept as "1"/"0" strings to match the JSON form that getData writes
                // back and that isLiked and isBookmark compare against.
                is_liked = event.getValue() ? "1" : "0";
                break;
            }
            case EventSocial.ARTICLE_BOOKMARK:{
                is_bookmark = event.getValue() ? "1" : "0";
                break;
            }
        }
    }

    public void subscribeToSocialEvents(){
        EventBus.getDefault().register(this);
    }
    public void unsubscribeFromSocialEvents(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * The JSON object this article was parsed from; getData mutates it in place before serializing
     * it.
     */
    private JSONObject data;

    /**
     * The first missing key or wrong type throws inside the try block. Fields after that point
     * stay null, and the instance is never registered on the bus, because subscribing is the last
     * step.
     */
    public ItemArticle(JSONObject data){
        try{
            this.data = data;
            id = data.getString("id");
            label = data.getString("label");
            title = data.getString("title");
            text = data.getString("text");
            text_align = data.getString("text_align");
            category_id = data.getString("category_id");
            date = data.getString("date");
            readers = data.getString("readers");
            likes = data.getString("likes");
            comments = data.getString("comments");
            bookmarks = data.getString("bookmarks");
            is_liked = data.getString("is_liked");
            is_bookmark = data.getString("is_bookmark");
            author = new ItemUser(data.getJSONObject("author"));
            video = new ItemVideo(data.getJSONObject("video"));

            // Registration happens only after every field, including the author and video, has
            // parsed successfully.
            subscribeToSocialEvents();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Overwrites author, is_liked and is_bookmark in the retained JSON, then serializes it; every
     * other key is returned as it was received. The author is round-tripped through its own
     * getData string.
     */
    public String getData(){
        try{
            data.put("author", new JSONObject(author.getData()));
            data.put("is_liked", is_liked);
            data.put("is_bookmark", is_bookmark);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data.toString();
    }

    public String getID(){
        return id;
    }

    public String getLabel(){
        return label;
    }

    public String getTitle(){
        return title;
    }

    public String getText(){
        return text;
    }

    public String getTextAlign(){
        return text_align;
    }

    public String getCategoryID(){
        return category_id;
    }

    public String getDate(){
        return date;
    }

    public String getReaders(){
        return readers;
    }

    public String getLikes(){
        return likes;
    }

    public String getComments(){
        return comments;
    }

    public String getBookmarks(){
        return bookmarks;
    }

    public ItemUser getAuthor(){
        return author;
    }

    public ItemVideo getVideo() { return video; }

    /**
     * Returns at most the first 256 characters: a 300-character text is cut to substring(0, 256),
     * while a text of 256 characters or fewer is returned whole.
     */
    public String getTextFix(){
        if(text.length() <= 256){
            return text;
        }else {
            return  text.substring(0,256);
        }
    }

    /**
     * Maps text_align codes: "1" gives left and "2" gives right, both also vertically centered,
     * while "0" and any unknown code give full centering.
     */
    public int getGravity(){
        switch (text_align){
            case "0":{
                return Gravity.CENTER;
            }
            case "1":{
                return Gravity.CENTER_VERTICAL | Gravity.LEFT;
            }
            case "2":{
                return Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            }
            default:{
                return Gravity.CENTER;
            }
        }
    }

    /**
     * True only for the exact string "1"; isBookmark applies the same rule.
     */
    public boolean isLiked(){
        return is_liked.equals("1");
    }
    public boolean isBookmark(){
        return is_bookmark.equals("1");
    }
}
