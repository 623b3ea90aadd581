/*
 * Launches the activity under Robolectric with one fixed chart and flow year 2024, then reads its
 * text and grid cells back through the adapters to check content and highlighting.
 */
package com.example.mls.mdspaipan.bazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.mls.mdspaipan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalysisActivityTest
{
    /**
     * Expected text colour of highlighted names.
     */
    static final int RED=Color.rgb(240,10,10);

    /**
     * Only the flow month varies between tests; setup() drives the activity through onCreate so
     * the views are filled.
     */
    static AnalysisActivity start(int flowMonth)
    {
        Intent intent=new Intent(RuntimeEnvironment.getApplication(),AnalysisActivity.class)
                .putExtra("year","甲子").putExtra("month","丙寅").putExtra("day","戊辰").putExtra("hour","庚申")
                .putExtra("flowYear",2024).putExtra("flowMonth",flowMonth);
        return Robolectric.buildActivity(AnalysisActivity.class,intent).setup().get();
    }

    static TextView text(ListAdapter adapter,int position,int id)
    {
        // Inflates a fresh cell with no recycled view and no parent.
        View v=adapter.getView(position,null,null);
        return v.findViewById(id);
    }

    @Test
    public void showsChartFlowYearsAndTerms()
    {
        AnalysisActivity activity=start(1);
        // Six of the sixteen influences are non-zero, each printed as stem plus branch and amount
        // after the pillar line.
        assertEquals("甲子 丙寅 戊辰 庚申\n甲寅 64\n丙寅 69\n戊寅 16\n戊辰 24\n戊申 7\n庚申 42",
                ((TextView)activity.findViewById(R.id.analysis_chart_tv)).getText().toString());

        ListAdapter years=((GridView)activity.findViewById(R.id.analysis_fyear_gv)).getAdapter();
        assertEquals(10,years.getCount());
        assertEquals("2024",text(years,0,R.id.fyear_gv_list_item_fyear_tv).getText().toString());
        // Names come back with a line break between the two characters.
        assertEquals("甲\n辰",text(years,0,R.id.fyear_gv_list_item_fyear_name_tv).getText().toString());
        // Only the starting year 2024 is highlighted; the tenth, 2033, is not.
        assertEquals(RED,text(years,0,R.id.fyear_gv_list_item_fyear_name_tv).getCurrentTextColor());
        assertEquals("2033",text(years,9,R.id.fyear_gv_list_item_fyear_tv).getText().toString());
        assertEquals("癸\n丑",text(years,9,R.id.fyear_gv_list_item_fyear_name_tv).getText().toString());
        assertNotEquals(RED,text(years,9,R.id.fyear_gv_list_item_fyear_name_tv).getCurrentTextColor());

        ListAdapter times=((GridView)activity.findViewById(R.id.analysis_ftime_gv)).getAdapter();
        // Month 1 holds two terms, 立春 and 雨水, and only the first is highlighted.
        assertEquals(2,times.getCount());
        assertEquals("立\n春",text(times,0,R.id.ftime_gv_list_item_ftime_name_tv).getText().toString());
        assertEquals(RED,text(times,0,R.id.ftime_gv_list_item_ftime_name_tv).getCurrentTextColor());
        assertEquals("雨\n水",text(times,1,R.id.ftime_gv_list_item_ftime_name_tv).getText().toString());
        assertNotEquals(RED,text(times,1,R.id.ftime_gv_list_item_ftime_name_tv).getCurrentTextColor());
    }

    @Test
    public void monthOutsideTheYearLeavesTermsEmpty()
    {
        // Month 13 fails the match, so the term grid stays empty.
        AnalysisActivity activity=start(13);
        assertEquals(0,((GridView)activity.findViewById(R.id.analysis_ftime_gv)).getAdapter().getCount());
    }

    @Test
    public void adaptersShowNullListsEmpty()
    {
        AnalysisActivity activity=start(1);
        // Null lists count as empty rather than failing.
        assertEquals(0,new FlowYearAdapter(activity,null,2024).getCount());
        assertEquals(0,new FlowTimeAdapter(activity,null).getCount());
    }
}
