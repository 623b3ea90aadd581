/*
 * Feeds a grid with one cell per FlowTime, showing the first two characters of its name stacked on
 * two lines in bold, coloured red when the item is highlighted. getCount treats a null list as
 * empty, while getItem and getItemId return null and 0 for every position.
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

public class FlowTimeAdapter extends BaseAdapter
{
    Activity activity=null;
    TermIndex callback=null;
    List<FlowTime> flowTimes=null;

    public FlowTimeAdapter(Activity a, List<FlowTime> list)
    {
        this.activity=a;
        this.flowTimes=list;
    }

    @Override
    public int getCount()
    {
        int n=0;
        if(flowTimes==null)
        {
            n=0;
            Log.v("test","flowTimeList==null");
        }
        else
        {
            n=flowTimes.size();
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
        // Inflates a new view on every call without reusing convertView; each name needs at least
        // two characters or substring throws.
        View v=activity.getLayoutInflater().inflate(R.layout.analysis_ftime_gv_item,null);
        TextView fname_tv=v.findViewById(R.id.ftime_gv_list_item_ftime_name_tv);
        FlowTime flowTime=flowTimes.get(position);
        String ftime_name=flowTime.name;
        fname_tv.setText(ftime_name.substring(0,1)+"\n"+ftime_name.substring(1,2));
        fname_tv.getPaint().setFakeBoldText(true);

        //标记的项以红色显示
        if(flowTime.highlighted)
        {
            fname_tv.setTextColor(Color.rgb(240,10,10));
        }
        return v;
    }
}
