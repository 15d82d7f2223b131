/*
 * A question-and-answer pair parsed from JSON and stored as an entry in a competition's FAQ list;
 * a missing key leaves the remaining fields null.
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemFAQ {

    private String id;
    private String question;
    private String answer;

    public ItemFAQ(JSONObject data){
        try{
            this.id = data.getString("id");
            this.question = data.getString("question");
            this.answer = data.getString("answer");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getID(){
        return id;
    }

    public String getQuestion(){
        return question;
    }

    public String getAnswer(){
        return answer;
    }
}
