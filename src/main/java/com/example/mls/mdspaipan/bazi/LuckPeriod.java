/*
 * Data holder for one luck period: name, age span, year count, start time, a reversed flag and its
 * flow years, which start as an empty list.
 */
package com.example.mls.mdspaipan.bazi;

import java.util.ArrayList;
import java.util.List;

public class LuckPeriod
{
    public String name=null;
    public int startAge=0;
    public int endAge=0;
    public int yearCount=0;
    public long startTime=0;
    public boolean reversed=false;

    public List<FlowYear> flowYears=new ArrayList<FlowYear>();
}
