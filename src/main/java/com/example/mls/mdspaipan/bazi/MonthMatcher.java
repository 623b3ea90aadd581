/*
 * Finds the solar terms that fall within one month of a FlowYear and caches them in termList.
 * matchesMonth takes the month's start and end term times from the year's previous-year and
 * current-year term lists, building those lists first if needed, and stores what
 * SolarTerms.termsBetween returns for that span.
 */
package com.example.mls.mdspaipan.bazi;

import android.util.Log;

import java.util.List;

public class MonthMatcher
{

    public String label="";
    public int month=0;
    public boolean flag=false;
    public List<SolarTerm> termList=null;

    public boolean matchesMonth(FlowYear year)
    {
        // Once termList is non-empty, later calls return true at once without reading year or
        // month; an empty list is computed again.
        if(termList!=null && termList.size()>0)
        {
            return true;
        }

        // month runs from 1 to 12; any other value fails before any term list is built.
        if(month<1 || month>12)
        {
            return false;
        }

        long startTime=0;
        long endTime=0;

        if(year.beforeYearTerms==null || year.yearTerms==null)
        {
            Log.v("test","currentyear.beforeYearjieQiList==null");
            // Builds both term lists when either one is missing; if that fails, the match fails
            // and termList is left as it was.
            if(!year.constructTermList())
            {
                Log.v("test","!currentyear.constructJqList()");
                return false;
            }
        }

        // Month 1 and the start of month 2 come from beforeYearTerms and the rest from yearTerms;
        // each month runs from its opening term to the next month's opening term, and month 12
        // ends at LI_CHUN.
        if(month==1)
        {
            startTime=year.beforeYearTerms.get(TermIndex.LI_CHUN).time.getTime();
            endTime=year.beforeYearTerms.get(TermIndex.JING_ZHE).time.getTime();
        }
        if(month==2)
        {
            startTime=year.beforeYearTerms.get(TermIndex.JING_ZHE).time.getTime();
            endTime=year.yearTerms.get(TermIndex.QING_MING).time.getTime();

            Log.v("test","jz "+year.beforeYearTerms.get(TermIndex.JING_ZHE).time.toString());
            Log.v("test","qm "+year.yearTerms.get(TermIndex.QING_MING).time.toString());
        }
        if(month==3)
        {
            startTime=year.yearTerms.get(TermIndex.QING_MING).time.getTime();
            endTime=year.yearTerms.get(TermIndex.LI_XIA).time.getTime();
        }
        if(month==4)
        {
            startTime=year.yearTerms.get(TermIndex.LI_XIA).time.getTime();
            endTime=year.yearTerms.get(TermIndex.MANG_ZHONG).time.getTime();
        }
        if(month==5)
        {
            startTime=year.yearTerms.get(TermIndex.MANG_ZHONG).time.getTime();
            endTime=year.yearTerms.get(TermIndex.XIAO_SHU).time.getTime();
        }
        if(month==6)
        {
            startTime=year.yearTerms.get(TermIndex.XIAO_SHU).time.getTime();
            endTime=year.yearTerms.get(TermIndex.LI_QIU).time.getTime();
        }
        if(month==7)
        {
            startTime=year.yearTerms.get(TermIndex.LI_QIU).time.getTime();
            endTime=year.yearTerms.get(TermIndex.BAI_LU).time.getTime();
        }
        if(month==8)
        {
            startTime=year.yearTerms.get(TermIndex.BAI_LU).time.getTime();
            endTime=year.yearTerms.get(TermIndex.HAN_LU).time.getTime();
        }
        if(month==9)
        {
            startTime=year.yearTerms.get(TermIndex.HAN_LU).time.getTime();
            endTime=year.yearTerms.get(TermIndex.LI_DONG).time.getTime();
        }
        if(month==10)
        {
            startTime=year.yearTerms.get(TermIndex.LI_DONG).time.getTime();
            endTime=year.yearTerms.get(TermIndex.DA_XUE).time.getTime();
        }
        if(month==11)
        {
            startTime=year.yearTerms.get(TermIndex.DA_XUE).time.getTime();
            endTime=year.yearTerms.get(TermIndex.XIAO_HAN).time.getTime();
            Log.v("test","daxue "+year.yearTerms.get(TermIndex.DA_XUE).time.toString());
            Log.v("test","xiaohan "+year.yearTerms.get(TermIndex.XIAO_HAN).time.toString());
        }
        if(month==12)
        {
            startTime=year.yearTerms.get(TermIndex.XIAO_HAN).time.getTime();
            endTime=year.yearTerms.get(TermIndex.LI_CHUN).time.getTime();

            Log.v("test","xiaohan "+year.yearTerms.get(TermIndex.XIAO_HAN).time.toString());
            Log.v("test","lichun "+year.yearTerms.get(TermIndex.LI_CHUN).time.toString());
        }

        //把年内的计算出来的startTime和endTime排列出来
        termList=SolarTerms.termsBetween(startTime,endTime);
        return (termList!=null);
    }
}
