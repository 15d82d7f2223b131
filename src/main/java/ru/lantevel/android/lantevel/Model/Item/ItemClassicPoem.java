/*
 * Holds a poem's id and title, set once through the constructor and read through the two getters.
 */
package ru.lantevel.android.lantevel.Model.Item;

/**
 * A poem in a classic author's list.
 */
public class ItemClassicPoem {

    private String id;
    private String title;

    public ItemClassicPoem(String id, String title){
        this.id = id;
        this.title = title;
    }

    public String getId(){
        return id;
    }

    public String getTitle(){
        return title;
    }
}
