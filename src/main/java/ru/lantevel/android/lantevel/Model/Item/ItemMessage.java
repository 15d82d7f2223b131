/*
 * Holds one message parsed from JSON: sender, recipient, text, date and a read flag kept as the
 * string "1" or "0". The read flag is the only field that can change after construction.
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemMessage {
    private String id;
    private String from_user_id;
    private String to_user_id;
    private String text;
    private String date;
    private String is_read;

    public ItemMessage(JSONObject item){
        try {
            this.id = item.getString("id");
            this.from_user_id = item.getString("from_user_id");
            this.to_user_id = item.getString("to_user_id");
            this.text = item.getString("text");
            this.date = item.getString("date");
            this.is_read = item.getString("is_read");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getID(){
        return id;
    }
    public String getFromUserID(){
        return from_user_id;
    }
    public String getToUserID(){
        return to_user_id;
    }
    public String getText(){
        return text;
    }
    public String getDate(){
        return date;
    }

    /**
     * True only for the exact string "1"; any other value, such as "0" or "true", reads as unread.
     */
    public boolean isRead() {
        return is_read.equals("1");
    }

    public void setRead(boolean value) {
        is_read = value ? "1" : "0";
    }
}
