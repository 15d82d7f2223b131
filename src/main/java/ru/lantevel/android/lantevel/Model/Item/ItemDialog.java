/*
 * A conversation summary parsed from JSON: the other user, the last message and a new-messages
 * flag stored as "1" or "0".
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemDialog {

    private ItemUser user;
    private ItemMessage last_message;
    private String is_new_messages;

    public ItemDialog(JSONObject data){
        try{
            user = new ItemUser(data.getJSONObject("user"));
            last_message = new ItemMessage(data.getJSONObject("last_message"));
            is_new_messages = data.getString("is_new_messages");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public ItemUser getUser(){
        return user;
    }

    public ItemMessage getLastMessage(){
        return last_message;
    }

    /**
     * Ignores its argument and always sets the flag to "0", so isNewMessages returns false
     * afterwards.
     */
    public void setNewMessages(String new_messages){
        this.is_new_messages = "0";
    }

    public boolean isNewMessages(){
        return is_new_messages.equals("1");
    }
}
