/*
 * Builds a flat list of rhyme cells for a three-column grid from JSON word arrays, one section per
 * call to load. The "std" type starts a fresh list, and other types append their section below it.
 * Each non-empty section is a title row followed by the words, padded to a whole number of rows. A
 * fixed set of popular query words and a lazily created adapter over the list complete the class.
 */
package ru.lantevel.android.lantevel.Model.Page;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Adapter.AdapterRhymes;
import ru.lantevel.android.lantevel.Model.Item.ItemRhyme;

public class PageRhymes
{
    private ArrayList<ItemRhyme> rhymes = new ArrayList<>();
    private AdapterRhymes adapterRhymes;

    private Context context;

    public PageRhymes(Context context)
    {
        this.context = context;
    }

    public void load(String json, String type)
    {
        try
        {
            JSONArray jsonArray = new JSONObject(json).getJSONObject("data").getJSONArray("words");

            // Only "std" clears the list, so it has to be loaded before the other types, or
            // earlier sections stay on the list.
            if(type.equals("std")) rhymes.clear();

            if (jsonArray.length() > 0)
            {
                // Title takes a full row of three cells
                rhymes.add(new ItemRhyme(getRhymeTitle(type), ""));
                // Two empty cells fill out the title's row. With the title they make one row of
                // three, so the words start on a fresh row.
                rhymes.add(new ItemRhyme("", ""));
                rhymes.add(new ItemRhyme("", ""));

                for (int i = 0; i < jsonArray.length(); i++)
                    rhymes.add(new ItemRhyme("", jsonArray.getString(i)));

                // Pad the last row up to three cells
                if (jsonArray.length() % 3 == 1)
                {
                    rhymes.add(new ItemRhyme("", ""));
                    rhymes.add(new ItemRhyme("", ""));
                }
                // For example, 5 words leave a remainder of 2, so one cell is added. That makes 3
                // title cells + 5 + 1 = 9, which is exactly three rows.
                if (jsonArray.length() % 3 == 2)
                {
                    rhymes.add(new ItemRhyme("", ""));
                }
            }
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Unknown types get an empty title, but their title row is still added.
     */
    private String getRhymeTitle(String type)
    {
        switch (type)
        {
            case "std":
                return "СИЛЬНЫЕ РИФМЫ";
            case "asn":
                return "АССОНАНСЫ";
            case "dsn":
                return "ДИССОНАНСЫ";
            case "ang":
                return "ПЕРЕСТАНОВКИ / АНАГРАММЫ";
            default:
                return "";
        }
    }

    public String[] getRhymePopular()
    {
        // A new array of the same 20 words is built on every call.
        return new String[]
        {
            "Тебя", "Жизнь", "Жизни", "День", "Любовь", "Мир", "Меня", "Глаза", "Любви", "Души",
            "Тебе", "Счастье", "Сердце", "Ночь", "Слова", "Время", "Рифмоплёт", "Ты", "Я", "Мне"
        };
    }

    public ArrayList<ItemRhyme> getRhymes()
    {
        return rhymes;
    }

    public AdapterRhymes getAdapterRhymes()
    {
        if(adapterRhymes == null)
            adapterRhymes = new AdapterRhymes(context, rhymes);

        return adapterRhymes;
    }

    public void notifyDataSetChanged()
    {
        // getAdapterRhymes must have been called first, because adapterRhymes starts as null.
        adapterRhymes.notifyDataSetChanged();
    }
}
