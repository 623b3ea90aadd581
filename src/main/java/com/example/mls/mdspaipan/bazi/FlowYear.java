package com.example.mls.mdspaipan.bazi;

import java.util.List;

public class FlowYear
{
    public String name="";
    public int year=0;
    public boolean highlighted=false;

    /**
     * The solar terms from the March equinox of year-1 and of year; null until constructTermList.
     */
    public List<SolarTerm> beforeYearTerms=null;
    public List<SolarTerm> yearTerms=null;

    public boolean constructTermList()
    {
        beforeYearTerms=SolarTerms.termsOfYear(year-1);
        yearTerms=SolarTerms.termsOfYear(year);
        return beforeYearTerms!=null && yearTerms!=null;
    }
}
