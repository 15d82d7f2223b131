/*
 * Parses one user profile reply in its constructor and exposes each value of its data object as a
 * string, flags and counts included. Nothing is converted further, so callers get the server's
 * text as read.
 */
package ru.lantevel.android.lantevel.Model.Page;

import org.json.JSONObject;

public class PageUser {

    private String status;
    private String is_subscription;
    private String is_blocked;
    private String photo;
    private String about;
    private String time_app;
    private String vocabulary;
    private String articles;
    private String like_words;
    private String like_words_count;
    private String read_from;
    private String read_to;

    /**
     * Keys are read in field order. If one is missing, the exception is printed and swallowed, and
     * that field and every later one stay null while earlier ones keep their values. A reply that
     * is not JSON, or has no data object, leaves every field null.
     */
    public PageUser(String response) {
        try {
            JSONObject responseJSON = new JSONObject(response);
            JSONObject data = responseJSON.getJSONObject("data");

            status = data.getString("status");
            is_subscription = data.getString("is_subscription");
            is_blocked = data.getString("is_blocked");
            photo = data.getString("photo");
            about = data.getString("about");
            time_app = data.getString("time_app");
            vocabulary = data.getString("vocabulary");
            articles = data.getString("articles");
            like_words = data.getString("like_words");
            like_words_count = data.getString("like_words_count");
            read_from = data.getString("read_from");
            read_to = data.getString("read_to");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getStatus() {
        return status;
    }

    public String getIsSubscription() {
        return is_subscription;
    }

    public String getIsBlocked() {
        return is_blocked;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAbout() {
        return about;
    }

    public String getTimeApp() {
        return time_app;
    }

    public String getVocabulary() {
        return vocabulary;
    }

    public String getArticles() {
        return articles;
    }

    public String getLikeWords() {
        return like_words;
    }

    public String getLikeWordsCount() {
        return like_words_count;
    }

    public String getReadFrom() {
        return read_from;
    }

    public String getReadTo() {
        return read_to;
    }
}
