/*
 * Holds one promotion offer parsed from JSON: product, event, current and previous price, currency
 * and texts, all kept as strings. isPriceOld tells whether a previous price is present, and the
 * price getters return the strings unformatted.
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemPromoMethod {
    private String product;
    private String event;
    private String price;
    private String price_old;
    private String currency;
    private String title;
    private String description;

    public ItemPromoMethod(JSONObject item){
        try {
            this.product = item.getString("product");
            this.event = item.getString("event");
            this.price = item.getString("price");
            this.price_old = item.getString("price_old");
            this.currency = item.getString("currency");
            this.title = item.getString("title");
            this.description = item.getString("description");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getProduct(){
        return product;
    }

    public String getEvent(){
        return event;
    }

    public String getPrice(){
        return price;
    }

    public String getPriceOld(){
        return price_old;
    }

    /**
     * Any value other than the exact string "0" counts as an old price, so "0.00" or "" return
     * true.
     */
    public boolean isPriceOld(){
        return !price_old.equals("0");
    }

    public String getCurrency(){
        return currency;
    }

    public String getTitle(){
        return title;
    }

    public String getDescription(){
        return description;
    }
}
