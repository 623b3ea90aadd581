/*
 * Feeds a grid with one cell per FlowYear: the year number above its name, whose first two
 * characters are stacked on two lines in bold and turned red when highlighted. A null list gives
 * zero cells, and getItem and getItemId return null and 0 for every position.
 */
package com.example.mls.mdspaipan.bazi;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.mls.mdspaipan.R;

import java.util.List;

public class FlowYearAdapter extends BaseAdapter
{
    Activity activity=null;
    TermIndex callback=null;
    List<FlowYear> flowYears=null;
    int year=0;

    public FlowYearAdapter(Activity a, List<FlowYear> list, int y)
    {
        this.activity=a;
        this.flowYears=list;
        this.year=y;
    }

    @Override
    public int getCount()
    {
        int n=0;
        if(flowYears==null)
        {
            n=0;
            Log.v("test","flowYearList==null");
        }
        else
        {
            n=flowYears.size();
        }
        return n;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A fresh view is inflated on each call and convertView is ignored; names shorter than two
        // characters make substring throw.
        View v=activity.getLayoutInflater().inflate(R.layout.analysis_fyear_gv_item,null);
        TextView fyear_tv=v.findViewById(R.id.fyear_gv_list_item_fyear_tv);
        TextView fyear_name_tv=v.findViewById(R.id.fyear_gv_list_item_fyear_name_tv);
        FlowYear flowYear=flowYears.get(position);
        String fyear_name=flowYear.name;
        // Appending the empty string makes the int year into text, since setText with an int would
        // be read as a resource id.
        fyear_tv.setText(flowYear.year+"");
        fyear_name_tv.setText(fyear_name.substring(0,1)+"\n"+fyear_name.substring(1,2));
        fyear_name_tv.getPaint().setFakeBoldText(true);

        //标记的项以红色显示
        if(flowYear.highlighted)
        {
            fyear_name_tv.setTextColor(Color.rgb(240,10,10));
        }
        return v;
    }
}
