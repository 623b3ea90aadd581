/*
 * Runs MonthMatcher on bare flow years for 2024 and checks which solar terms fall in a month, when
 * the first one lands, and that months outside 1 to 12 leave the list unset.
 */
package com.example.mls.mdspaipan.bazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonthMatcherTest
{
    /**
     * The match result is dropped; callers read termList.
     */
    static MonthMatcher match(FlowYear flowYear,int month)
    {
        MonthMatcher matcher=new MonthMatcher();
        matcher.month=month;
        matcher.matchesMonth(flowYear);
        return matcher;
    }

    /**
     * Only the year is set, so both term lists start null.
     */
    static FlowYear flowYear(int year)
    {
        FlowYear flowYear=new FlowYear();
        flowYear.year=year;
        return flowYear;
    }

    static String names(List<SolarTerm> terms)
    {
        String s="";
        for(SolarTerm term:terms)
        {
            s+=term.name;
        }
        return s;
    }

    @Test
    public void firstMonthOpensAtLiChun()
    {
        MonthMatcher matcher=match(flowYear(2024),1);
        assertEquals("立春雨水",names(matcher.termList));
        long liChun=Instant.parse("2024-02-04T08:27:00Z").toEpochMilli();
        // Allows 15 minutes either way around the expected instant.
        assertEquals(liChun,matcher.termList.get(0).time.getTime(),15*60*1000);
    }

    @Test
    public void monthsOutsideTheYearMatchNothing()
    {
        for(int month:new int[]{0,13})
        {
            MonthMatcher matcher=new MonthMatcher();
            matcher.month=month;
            assertFalse(matcher.matchesMonth(flowYear(2024)));
            // A failed match leaves termList null, not empty.
            assertNull(matcher.termList);
        }
    }

    @Test
    public void monthEdgesCrossTheLists()
    {
        // Month 2 runs from 惊蛰 in the list of 2023 to 清明 in that of 2024; month 12 into 2025.
        assertEquals("惊蛰春分",names(match(flowYear(2024),2).termList));
        List<SolarTerm> twelfth=match(flowYear(2024),12).termList;
        assertEquals("小寒大寒",names(twelfth));
        for(SolarTerm term:twelfth)
        {
            // Instant.toString prints UTC, so this checks the UTC date.
            assertTrue(term.time.toInstant().toString().startsWith("2025-01-"));
        }
        // A year with only the earlier list still builds the other.
        FlowYear flowYear=flowYear(2024);
        // Month 3's terms, 清明 and 谷雨, sit in the year's own list, which starts at 春分.
        flowYear.beforeYearTerms=SolarTerms.termsOfYear(2023);
        assertEquals("清明谷雨",names(match(flowYear,3).termList));
    }
}
