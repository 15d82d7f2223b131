/*
 * Parses one nomination record from JSON into ten strings, each read from the key of the same name
 * and returned by a getter. isParticipants turns the participants string into a flag, while
 * getParticipants still returns the raw value.
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemNomination {
    private String id;
    private String competition_id;
    private String amount;
    private String label;
    private String title;
    private String description;
    private String participants;
    private String participants_title;
    private String participants_update;
    private String place;

    /**
     * Keys are read in field order, and the first missing key throws, is caught and printed. That
     * key and every later field stay null: a missing "label" also leaves title, description, the
     * participant fields and place unset.
     */
    public ItemNomination(JSONObject item){
        try {
            this.id = item.getString("id");
            this.competition_id = item.getString("competition_id");
            this.amount = item.getString("amount");
            this.label = item.getString("label");
            this.title = item.getString("title");
            this.description = item.getString("description");
            this.participants = item.getString("participants");
            this.participants_title = item.getString("participants_title");
            this.participants_update = item.getString("participants_update");
            this.place = item.getString("place");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares against "1" exactly; "0", "" or any other string gives false.
     */
    public boolean isParticipants(){
        return participants.equals("1");
    }

    public String getID(){
        return id;
    }

    public String getCompetitionID(){
        return competition_id;
    }

    public String getAmount(){
        return amount;
    }

    public String getLabel(){
        return label;
    }

    public String getTitle(){
        return title;
    }

    public String getDescription(){
        return description;
    }

    public String getParticipants(){
        return participants;
    }

    public String getParticipantsTitle(){
        return participants_title;
    }

    public String getParticipantsUpdate(){
        return participants_update;
    }

    public String getPlace(){
        return place;
    }
}
