/*
 * A donation record parsed from JSON, with the sender and recipient as nested users. The response
 * text is the only field that can change after construction, through setResponse.
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemDonate{

    private String id;
    private String sum;
    private String date;
    private String comment;
    private String response;
    private ItemUser from;
    private ItemUser to;

    /**
     * The users are parsed last, so a missing earlier key such as "response" leaves both from and
     * to null.
     */
    public ItemDonate(JSONObject data){
        try{
            id = data.getString("id");
            sum = data.getString("sum");
            date = data.getString("date");
            comment = data.getString("comment");
            response = data.getString("response");
            from = new ItemUser(data.getJSONObject("from"));
            to = new ItemUser(data.getJSONObject("to"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getID(){
        return id;
    }

    public String getSum(){
        return sum;
    }

    public String getDate(){
        return date;
    }

    public String getComment(){
        return comment;
    }

    public String getResponse(){
        return response;
    }

    public ItemUser getFrom(){
        return from;
    }

    public ItemUser getTo(){
        return to;
    }

    /**
     * Replaces the response on this object only; nothing is written back to any JSON here.
     */
    public void setResponse(String response){
        this.response = response;
    }
}
