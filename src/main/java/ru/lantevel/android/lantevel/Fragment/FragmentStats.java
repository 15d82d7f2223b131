/*
 * Drives a statistics screen with four metric buttons (reads, visits, likes, comments), a line
 * chart, a weekly/monthly/yearly tab bar and a readers list. The binding is kept across view
 * recreation, and init runs once behind isViewCreated to wire tabs, buttons, the readers list and
 * the chart. load asks the API for the PageStats component that pageStats currently holds, feeds
 * the response to pageStats, and render copies its totals, chart values and reader adapter into
 * the views. setupChart must run before updateChart, because updateChart reads the chart's
 * existing data set at index 0.
 */
package ru.lantevel.android.lantevel.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Lib.ChartFormatter;
import ru.lantevel.android.lantevel.Lib.RVListener;
import ru.lantevel.android.lantevel.Model.Page.PageStats;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.FragmentStatsBinding;
import ru.lantevel.android.lantevel.databinding.TabDefaultBinding;

public class FragmentStats extends Fragment {
    /**
     * Set to true inside init once listeners exist; after that, onViewCreated skips init and load,
     * so a reused binding keeps its listeners and its loaded data.
     */
    private boolean isViewCreated = false;
    ActivityMain activity;
    PageStats pageStats;
    /**
     * Holds the generated binding rather than an Android View, and outlives onCreateView calls so
     * state() can hand back the same root.
     */
    FragmentStatsBinding view;

    public static FragmentStats newInstance() {
        return new FragmentStats();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return state(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!isViewCreated)
        {
            init();
            load();
        }
    }

    private View state(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A View can have only one parent, so a reused root is first detached from its previous
        // container; adding it to a new container while still attached would throw
        // IllegalStateException.
        if (this.view != null) {
            if (this.view.getRoot().getParent() != null) {
                ((ViewGroup) this.view.getRoot().getParent()).removeView(this.view.getRoot());
            }
            return this.view.getRoot();
        } else {
            // attachToParent is false because the fragment framework adds the returned root to the
            // container itself.
            this.view = FragmentStatsBinding.inflate(inflater, container, false);
            return this.view.getRoot();
        }
    }
    private void init()
    {
        // Returning here leaves isViewCreated false, so a later onViewCreated can still run init.
        if (getActivity() == null) {
            return;
        }

        if (view == null) {
            return;
        }

        if (isViewCreated) {
            return;
        } else {
            isViewCreated = true;
        }

        // The cast requires the host to be ActivityMain, otherwise it throws ClassCastException;
        // its config supplies colors, fonts and pixel sizes for everything below.
        activity = (ActivityMain) getActivity();
        pageStats = new PageStats(activity);

        //back button
        view.back.setOnClickListener(v -> Navigation.findNavController(activity, R.id.mainNavigationFragment).navigateUp());

        //tabs range
        //weekly
        TabDefaultBinding tabWeekly = TabDefaultBinding.inflate(getLayoutInflater());
        tabWeekly.title.setText(getString(R.string.page_stats_range_weekly).toUpperCase());
        //monthly
        TabDefaultBinding tabMonthly = TabDefaultBinding.inflate(getLayoutInflater());
        tabMonthly.title.setText(getString(R.string.page_stats_range_monthly).toUpperCase());
        //yearly
        TabDefaultBinding tabYearly = TabDefaultBinding.inflate(getLayoutInflater());
        tabYearly.title.setText(getString(R.string.page_stats_range_yearly).toUpperCase());

        // getTabAt returns null past the last tab, so the layout must declare at least three tabs;
        // their order must match positions 0, 1 and 2 in selectRange.
        view.tabs.getTabAt(0).setCustomView(tabWeekly.getRoot());
        view.tabs.getTabAt(1).setCustomView(tabMonthly.getRoot());
        view.tabs.getTabAt(2).setCustomView(tabYearly.getRoot());

        view.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectRange(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab reloads the same range, so it works as a refresh.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectRange(tab.getPosition());
            }
        });

        //btn Reads
        view.btnReads.setOnClickListener(v -> {
            // clearBtns resets all four buttons first, so it must run before this button is
            // highlighted or it would undo the highlight.
            clearBtns();
            view.btnReadsTitle.setTextColor(activity.config.getAttributeColor(R.attr.colorWhite));
            view.btnReadsLabel.setTextColor(activity.config.getAttributeColor(R.attr.colorWhite));
            view.btnReads.setBackground(activity.getResources().getDrawable(R.drawable.btn_stats_bg_accent, activity.getTheme()));
            pageStats.setChartData("reads");
            // Only the chart is redrawn; changing the metric uses data pageStats already holds and
            // sends no request.
            updateChart();
        });

        //btn Visits
        view.btnVisits.setOnClickListener(v -> {
            clearBtns();
            view.btnVisitsTitle.setTextColor(activity.config.getAttributeColor(R.attr.colorWhite));
            view.btnVisitsLabel.setTextColor(activity.config.getAttributeColor(R.attr.colorWhite));
            view.btnVisits.setBackground(activity.getResources().getDrawable(R.drawable.btn_stats_bg_accent, activity.getTheme()));
            pageStats.setChartData("visits");
            updateChart();
        });

        //btn Likes
        view.btnLikes.setOnClickListener(v -> {
            clearBtns();
            view.btnLikesTitle.setTextColor(activity.config.getAttributeColor(R.attr.colorWhite));
            view.btnLikesLabel.setTextColor(activity.config.getAttributeColor(R.attr.colorWhite));
            view.btnLikes.setBackground(activity.getResources().getDrawable(R.drawable.btn_stats_bg_accent, activity.getTheme()));
            pageStats.setChartData("likes");
            updateChart();
        });

        //btn Comments
        view.btnComments.setOnClickListener(v -> {
            clearBtns();
            view.btnCommentsTitle.setTextColor(activity.config.getAttributeColor(R.attr.colorWhite));
            view.btnCommentsLabel.setTextColor(activity.config.getAttributeColor(R.attr.colorWhite));
            view.btnComments.setBackground(activity.getResources().getDrawable(R.drawable.btn_stats_bg_accent, activity.getTheme()));
            pageStats.setChartData("comments");
            updateChart();
        });

        //readers click
        view.readersRV.addOnItemTouchListener(new RVListener(getContext(), view.readersRV, new RVListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes pageStats.getReaders() directly, so the adapter must list
                // readers in the same order.
                bundle.putString("user", pageStats.getReaders().get(position).getData());
                Navigation.findNavController(activity, R.id.mainNavigationFragment).navigate(R.id.action_fragmentStats_to_fragmentUser, bundle);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        setupChart();
        load();
    }

    private void selectRange(int position)
    {
        // setComponent must come before load, because load reads getComponent to build the
        // request; positions outside 0 to 2 do nothing.
        switch (position){
            case 0:
                pageStats.setComponent("weekly");
                load();
                break;
            case 1:
                pageStats.setComponent("monthly");
                load();
                break;
            case 2:
                pageStats.setComponent("yearly");
                load();
                break;
        }
    }

    private void load()
    {
        // While the request is pending, the content is dimmed to half opacity over 300 ms and made
        // non-clickable; setListener(null) drops any listener left from an earlier animation on
        // the same view.
        view.scrollView.setClickable(false);
        view.scrollView.animate().alpha(0.5f).setDuration(300).setListener(null);

        //load data
        API api = new API(activity);
        // The request names resource "loader", model "PageStats" and the selected range as its
        // component.
        api.resource("loader");
        api.model("PageStats");
        api.component(pageStats.getComponent());
        api.get(res ->{
            // pageStats must take the response before render, since render reads every total,
            // label and adapter from it.
            pageStats.load(res);
            render();

            //render complete
            view.scrollView.setClickable(true);
            view.scrollView.animate().alpha(1f).setDuration(300).setListener(null);

            //remove preloader
            view.preloader.setVisibility(View.GONE);
        });
    }

    /**
     * Draws the chart, writes the four totals into the button titles, and sets a fresh readers
     * adapter on each load.
     */
    private void render()
    {
        //render chart
        updateChart();

        //render labels
        view.btnReadsTitle.setText(pageStats.getTotalReads());
        view.btnVisitsTitle.setText(pageStats.getTotalVisits());
        view.btnLikesTitle.setText(pageStats.getTotalLikes());
        view.btnCommentsTitle.setText(pageStats.getTotalComments());

        //readers list
        view.readersRV.setAdapter(pageStats.getAdapterReaders());
    }

    //chart
    private void updateChart()
    {
        //set data
        ((LineDataSet) view.chart.getData().getDataSetByIndex(0)).setValues(pageStats.getChartValues());
        // setValues swaps the entries of the single data set; LineData.notifyDataChanged
        // recomputes its min and max, and chart.notifyDataSetChanged then recalculates the axes,
        // so without both the chart keeps the old ranges.
        view.chart.getData().notifyDataChanged();

        //set xAxis labels
        view.chart.getXAxis().setLabelCount(pageStats.getLabelsCount(), false);
        // force is false, so the library may draw fewer labels than pageStats asks for; label
        // count and formatter both come from pageStats for the current range and metric.
        view.chart.getXAxis().setValueFormatter(new ChartFormatter(pageStats.getLabels()));

        view.chart.notifyDataSetChanged();
        // Replays a 300 ms draw-in on both axes each time the data changes.
        view.chart.animateXY(300, 300);
    }

    private void setupChart()
    {
        // Fixed offsets in order left, top, right, bottom (40, 5, 15, 30 converted by getPx)
        // replace automatic ones, leaving room for left-axis labels and bottom x labels.
        view.chart.setViewPortOffsets(activity.config.getPx(40), activity.config.getPx(5), activity.config.getPx(15), activity.config.getPx(30));
        view.chart.setBackgroundColor(activity.config.getAttributeColor(R.attr.colorBG));
        view.chart.getDescription().setEnabled(false);
        view.chart.setTouchEnabled(true);
        // Dragging and scaling are off so the chart stays fixed while the surrounding scroll view
        // scrolls; touch stays on.
        view.chart.setDragEnabled(false);
        view.chart.setScaleEnabled(false);
        view.chart.setPinchZoom(false);
        view.chart.setDrawGridBackground(false);
        view.chart.setMaxHighlightDistance(300);

        //x-axis
        XAxis xAxis = view.chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setTypeface(activity.config.font(""));
        xAxis.setTextColor(activity.config.getAttributeColor(R.attr.colorS5));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(activity.config.getAttributeColor(R.attr.colorBG));
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(activity.config.getAttributeColor(R.attr.colorS3));
        // convertPixelsToDp(1f) gives the dp value that draws one physical pixel.
        xAxis.setGridLineWidth(Utils.convertPixelsToDp(1f));
        xAxis.setDrawGridLinesBehindData(true);

        //y-axis
        YAxis leftAxis = view.chart.getAxisLeft();
        leftAxis.setTypeface(activity.config.font(""));
        leftAxis.setTextColor(activity.config.getAttributeColor(R.attr.colorS5));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisLineColor(activity.config.getAttributeColor(R.attr.colorS3));
        // Six labels are requested but not forced, so the library may round to fewer evenly spaced
        // values.
        leftAxis.setLabelCount(6, false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridLineWidth(Utils.convertPixelsToDp(1f));

        //disable right axis
        YAxis rightAxis = view.chart.getAxisRight();
        rightAxis.setEnabled(false);

        //legend
        Legend l = view.chart.getLegend();
        l.setEnabled(false);

        //dataset
        ArrayList<Entry> values = new ArrayList<>();
        // A single placeholder point at (0, 0) gives the data set an entry before any response;
        // updateChart later replaces it.
        values.add(new Entry(0, 0));

        LineDataSet set1;

        set1 = new LineDataSet(values, "DataSet 1");
        // Horizontal bezier smoothing with intensity 0.2 draws a softly curved line through the
        // points.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setCubicIntensity(0.2f);
        set1.setDrawFilled(true);
        set1.setDrawCircles(false);
        set1.setLineWidth(1.8f);
        set1.setCircleRadius(4f);
        set1.setCircleColor(Color.WHITE);
        set1.setHighLightColor(activity.config.getAttributeColor(R.attr.colorS5));
        // Highlighting is off, so the highlight color and indicator settings below have no visible
        // effect while it stays off.
        set1.setHighlightEnabled(false);
        set1.setColor(activity.config.getAttributeColor(R.attr.colorAccent));
        set1.setFillAlpha(100);
        set1.setDrawHorizontalHighlightIndicator(true);
        // The fill reaches down to the left axis minimum instead of zero, so the shaded area
        // always meets the bottom of the plot even when that minimum is not 0.
        set1.setFillFormatter((ILineDataSet dataSet, LineDataProvider dataProvider) -> {
            return view.chart.getAxisLeft().getAxisMinimum();
        });
        // The fill color is fixed rather than themed, drawn at alpha 100 out of 255.
        set1.setFillColor(Color.parseColor("#dee5ff"));

        // create a data object with the data sets
        LineData data = new LineData(set1);
        data.setValueTypeface(activity.config.font(""));
        data.setValueTextSize(activity.config.getPx(12));
        // Value labels are hidden, so the typeface and text size above only apply if drawing
        // values is turned on.
        data.setDrawValues(false);

        // set data
        view.chart.setData(data);
        // invalidate draws the placeholder chart at once, before any data arrives.
        view.chart.invalidate();
    }

    private void clearBtns()
    {
        //text btns
        view.btnReadsTitle.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        view.btnReadsLabel.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        view.btnVisitsTitle.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        view.btnVisitsLabel.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        view.btnLikesTitle.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        view.btnLikesLabel.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        view.btnCommentsTitle.setTextColor(activity.config.getAttributeColor(R.attr.colorText));
        view.btnCommentsLabel.setTextColor(activity.config.getAttributeColor(R.attr.colorText));

        //bg btns
        view.btnReads.setBackground(activity.getResources().getDrawable(R.drawable.btn_stats_bg_default, activity.getTheme()));
        view.btnVisits.setBackground(activity.getResources().getDrawable(R.drawable.btn_stats_bg_default, activity.getTheme()));
        view.btnLikes.setBackground(activity.getResources().getDrawable(R.drawable.btn_stats_bg_default, activity.getTheme()));
        view.btnComments.setBackground(activity.getResources().getDrawable(R.drawable.btn_stats_bg_default, activity.getTheme()));
    }
}
