/*
 * Holds the state of one statistics screen: four chart series, their x-axis labels, four totals
 * and a list of readers, all refilled from one JSON reply. load parses the reply's data object
 * into these fields. getChartValues then picks one series by the chartData selector, and
 * getLabelsCount picks a label count by the component selector. Both selectors are plain strings
 * set from outside, defaulting to reads and weekly. Each load clears and refills the lists in
 * place but replaces labels with a new array, so a held labels array goes stale while held lists
 * follow.
 */
package ru.lantevel.android.lantevel.Model.Page;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Adapter.AdapterUsersStats;
import ru.lantevel.android.lantevel.Model.Item.ItemUser;

public class PageStats {

    /**
     * Used only to build the readers adapter.
     */
    private ActivityMain activity;
    /**
     * Selector read by getChartValues: visits, likes and comments pick those series, and any other
     * value, null excepted, falls back to reads.
     */
    private String chartData = "reads";
    private String component = "weekly";
    /**
     * Starts as an empty array, not null, so getLabels is usable before any load.
     */
    private String[] labels = new String[0];
    private ArrayList<Entry> reads = new ArrayList<>();
    private ArrayList<Entry> visits = new ArrayList<>();
    private ArrayList<Entry> likes = new ArrayList<>();
    private ArrayList<Entry> comments = new ArrayList<>();
    /**
     * Totals are kept as the server's text, not parsed numbers, and stay "0" until a load reaches
     * them.
     */
    private String totalReads = "0";
    private String totalVisits = "0";
    private String totalLikes = "0";
    private String totalComments = "0";
    private ArrayList<ItemUser> readers = new ArrayList<>();

    public PageStats(ActivityMain activity) {
        this.activity = activity;
    }

    /**
     * On a missing key or wrong type the exception is printed and swallowed. Series filled before
     * the failure keep their new points, later ones stay cleared, and totals keep their previous
     * values, since they are read after every series.
     */
    public void load(String response) {
        try {
            JSONObject responseJSON = new JSONObject(response);
            JSONObject data = responseJSON.getJSONObject("data");

            // The array is sized from the reads series only, so label i pairs with reads point i.
            labels = new String[data.getJSONArray("reads").length()];
            reads.clear();
            visits.clear();
            likes.clear();
            comments.clear();
            readers.clear();

            for (int i = 0; i < data.getJSONArray("reads").length(); i++) {
                // x is the element's index and y its "y" integer: the third element {"y":5}
                // becomes Entry(2, 5).
                reads.add(new Entry(i, data.getJSONArray("reads").getJSONObject(i).getInt("y")));
                labels[i] = (data.getJSONArray("reads").getJSONObject(i).getString("label"));
            }

            for (int i = 0; i < data.getJSONArray("visits").length(); i++) {
                visits.add(new Entry(i, data.getJSONArray("visits").getJSONObject(i).getInt("y")));
            }

            for (int i = 0; i < data.getJSONArray("likes").length(); i++) {
                likes.add(new Entry(i, data.getJSONArray("likes").getJSONObject(i).getInt("y")));
            }

            for (int i = 0; i < data.getJSONArray("comments").length(); i++) {
                comments.add(new Entry(i, data.getJSONArray("comments").getJSONObject(i).getInt("y")));
            }

            totalReads = data.getJSONObject("total").getString("reads");
            totalVisits = data.getJSONObject("total").getString("visits");
            totalLikes = data.getJSONObject("total").getString("likes");
            totalComments = data.getJSONObject("total").getString("comments");

            // Each reader object is passed whole to ItemUser.
            for (int i = 0; i < data.getJSONArray("readers").length(); i++) {
                readers.add(new ItemUser(data.getJSONArray("readers").getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored list itself, so the next load changes what the caller holds.
     */
    public ArrayList<Entry> getChartValues() {
        switch (chartData) {
            case "visits":
                return visits;
            case "likes":
                return likes;
            case "comments":
                return comments;
            default:
                return reads;
        }
    }

    /**
     * Any component other than monthly or yearly, including the weekly default, gives 6.
     */
    public int getLabelsCount() {
        if (component.equals("monthly")) {
            return 15;
        } else if (component.equals("yearly")) {
            return 11;
        } else {
            return 6;
        }
    }

    public String getChartData() {
        return chartData;
    }

    public void setChartData(String chartData) {
        this.chartData = chartData;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String[] getLabels() {
        return labels;
    }

    public ArrayList<Entry> getReads() {
        return reads;
    }

    public ArrayList<Entry> getVisits() {
        return visits;
    }

    public ArrayList<Entry> getLikes() {
        return likes;
    }

    public ArrayList<Entry> getComments() {
        return comments;
    }

    public String getTotalReads() {
        return totalReads;
    }

    public String getTotalVisits() {
        return totalVisits;
    }

    public String getTotalLikes() {
        return totalLikes;
    }

    public String getTotalComments() {
        return totalComments;
    }

    public ArrayList<ItemUser> getReaders() {
        return readers;
    }

    /**
     * A new adapter is built on each call, always over the same live readers list.
     */
    public  AdapterUsersStats getAdapterReaders() {
        return new AdapterUsersStats(activity, readers);
    }
}
