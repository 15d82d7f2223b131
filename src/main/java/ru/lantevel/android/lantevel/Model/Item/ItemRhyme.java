package ru.lantevel.android.lantevel.Model.Item;

/**
 * A row of the rhyme list: a heading when the title is set, else a word. Both empty make a spacer.
 */
public class ItemRhyme {

    private String title;
    private String word;

    public ItemRhyme(String title, String word){
        this.title = title;
        this.word = word;
    }

    public String getTitle(){
        return title;
    }

    public String getWord(){
        return word;
    }
}
