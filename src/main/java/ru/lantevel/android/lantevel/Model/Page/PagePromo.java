package ru.lantevel.android.lantevel.Model.Page;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Model.Item.ItemPromoMethod;

/**
 * Parsed once, in the constructor, from a response holding a string action and a list of methods.
 */
public class PagePromo
{
    private String action = "";
    private ArrayList<ItemPromoMethod> methods = new ArrayList<>();

    public PagePromo(String json)
    {
        try
        {
            // If parsing fails, the exception is only printed, and action and methods keep what was
            // parsed so far, empty at first, so isAction and isMethods answer false.
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");

            action = jsonObject.getString("action");
            methods = new ArrayList<>();

            for (int i = 0; i < jsonObject.getJSONArray("methods").length(); i++)
                methods.add(new ItemPromoMethod(jsonObject.getJSONArray("methods").getJSONObject(i)));
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    public boolean isAction()
    {
        // An empty action string means there is no action.
        return action.length() > 0;
    }

    public String getAction()
    {
        return action;
    }

    public boolean isMethods()
    {
        return methods.size() > 0;
    }

    public ArrayList<ItemPromoMethod> getMethods()
    {
        return methods;
    }
}
