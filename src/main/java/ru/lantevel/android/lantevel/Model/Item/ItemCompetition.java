/*
 * Competition details parsed from JSON, with a short path for inactive competitions. When status
 * is "0", only the status is stored, and every other field, including both lists, stays null.
 * Otherwise the full JSON is kept as a string, and all fields, nominations and FAQ entries are
 * read. isShow reports whether status equals "1".
 */
package ru.lantevel.android.lantevel.Model.Item;

import java.util.ArrayList;

import org.json.JSONObject;

public class ItemCompetition{

    private String data;
    private String id;
    private String status;
    private String amount_start;
    private String amount;

    private String label;
    private String title;
    private String description;
    private ArrayList<ItemNomination> nominations;
    private ArrayList<ItemFAQ> faq;

    public ItemCompetition(JSONObject data){
        try{
            // Early exit: an inactive competition returns here, so getData, getNominations and
            // getFAQ return null for it.
            if(data.getString("status").equals("0")){
                this.status = data.getString("status");
                return;
            }

            // The raw JSON text is saved before the fields are parsed, so getData still returns it
            // even if a later key is missing.
            this.data = data.toString();

            this.id = data.getString("id");
            this.status = data.getString("status");
            this.amount_start = data.getString("amount_start");
            this.amount = data.getString("amount");
            this.label = data.getString("label");
            this.title = data.getString("title");
            this.description = data.getString("description");

            this.nominations = new ArrayList<>();
            // The array is looked up by key on each pass, and its entries are wrapped in the same
            // order; an empty array yields an empty list.
            for (int i = 0; i < data.getJSONArray("nominations").length(); i++){
                this.nominations.add(new ItemNomination(data.getJSONArray("nominations").getJSONObject(i)));
            }

            this.faq = new ArrayList<>();
            for (int i = 0; i < data.getJSONArray("faq").length(); i++){
                this.faq.add(new ItemFAQ(data.getJSONArray("faq").getJSONObject(i)));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True only when status is exactly "1". A status of "0" or any other value, such as "2", hides
     * the competition.
     */
    public boolean isShow(){
        return status.equals("1");
    }

    public String getData(){
        return data;
    }

    public String getID(){
        return id;
    }

    public String getStatus(){
        return status;
    }

    public String getAmountStart(){
        return amount_start;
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

    public ArrayList<ItemNomination> getNominations(){
        return nominations;
    }

    public ArrayList<ItemFAQ> getFAQ(){
        return faq;
    }
}
