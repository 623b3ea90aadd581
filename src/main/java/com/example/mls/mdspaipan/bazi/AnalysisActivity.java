/*
 * Reads four pillars and the flow year and month from the launching Intent and fills three views:
 * the chart's non-zero stem–branch influences as text, a grid of ten flow years and a grid of
 * solar-term names. The month match runs on the first flow year built for the second grid, so the
 * year loop must come first.
 */
package com.example.mls.mdspaipan.bazi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.example.mls.mdspaipan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chart of the four pillars in the extras "year", "month", "day" and "hour", ten flow
 * years from "flowYear" and the solar terms of month "flowMonth" of that year.
 */
public class AnalysisActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.analysis);
        Intent intent=getIntent();
        int flowYear=intent.getIntExtra("flowYear",0);

        //四柱及各干受各支的影响
        ChartBuilder chart=new ChartBuilder(intent.getStringExtra("year"),intent.getStringExtra("month"),intent.getStringExtra("day"),intent.getStringExtra("hour"));
        String text=chart.yearPillar+" "+chart.monthPillar+" "+chart.dayPillar+" "+chart.hourPillar;
        for(int i=0;i<chart.results.size();i++)
        {
            Influence influence=chart.results.get(i);
            // Results are laid out as 4*stem+branch, so i/4 picks the stem and i%4 the branch;
            // entries of type 0 are left out.
            if(influence.type!=0)
            {
                text+="\n"+chart.analysis.stems[i/4].name+chart.analysis.branches[i%4].name+" "+influence.amount;
            }
        }
        ((TextView)findViewById(R.id.analysis_chart_tv)).setText(text);

        //流年：从flowYear起十年
        LuckPeriod period=new LuckPeriod();
        for(int y=flowYear;y<flowYear+10;y++)
        {
            FlowYear flowYearItem=new FlowYear();
            flowYearItem.year=y;
            // Cycle position counted from year 4: for 2024, 2020 mod 10 is 0 and 2020 mod 12 is 4,
            // which the test reads as 甲辰; floorMod keeps years below 4 non-negative.
            flowYearItem.name=chart.stems[Math.floorMod(y-4,10)].name+chart.branches[Math.floorMod(y-4,12)].name;
            flowYearItem.highlighted=(y==flowYear);
            period.flowYears.add(flowYearItem);
        }
        ((GridView)findViewById(R.id.analysis_fyear_gv)).setAdapter(new FlowYearAdapter(this,period.flowYears,flowYear));

        //流月内的节气，月初的节气标记
        MonthMatcher matcher=new MonthMatcher();
        matcher.month=intent.getIntExtra("flowMonth",0);
        List<FlowTime> flowTimes=new ArrayList<FlowTime>();
        // A month outside 1 to 12 fails the match and leaves the term grid empty.
        if(matcher.matchesMonth(period.flowYears.get(0)))
        {
            for(SolarTerm term:matcher.termList)
            {
                FlowTime flowTime=new FlowTime();
                flowTime.name=term.name;
                // Only the first term, the one that opens the month, is highlighted.
                flowTime.highlighted=flowTimes.isEmpty();
                flowTimes.add(flowTime);
            }
        }
        ((GridView)findViewById(R.id.analysis_ftime_gv)).setAdapter(new FlowTimeAdapter(this,flowTimes));
    }
}
