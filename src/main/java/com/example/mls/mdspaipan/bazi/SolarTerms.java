package com.example.mls.mdspaipan.bazi;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The 24 solar terms, from the sun's apparent longitude (Meeus, Astronomical Algorithms, ch. 25,
 * low precision: about 0.01 degree). Times are days since 1970-01-01 UTC.
 */
public class SolarTerms
{
    //黄经0度起，每15度一个节气
    public static final String[] NAMES={"春分","清明","谷雨","立夏","小满","芒种","夏至","小暑","大暑","立秋","处暑","白露",
            "秋分","寒露","霜降","立冬","小雪","大雪","冬至","小寒","大寒","立春","雨水","惊蛰"};

    static final double YEAR_DAYS=365.2422;
    static final double MS_PER_DAY=86400000.0;
    //2000年春分，约在2000-03-20 07:35 UTC
    static final double EQUINOX_2000=11036.32;

    //太阳视黄经，单位度
    static double apparentLongitude(double day)
    {
        // Julian centuries from J2000.0, with about 69 s of TT-UT.
        double t=(day-10957.5+0.0008)/36525;
        double m=Math.toRadians(357.52911+35999.05029*t-0.0001537*t*t);
        double c=(1.914602-0.004817*t-0.000014*t*t)*Math.sin(m)+(0.019993-0.000101*t)*Math.sin(2*m)+0.000289*Math.sin(3*m);
        double omega=Math.toRadians(125.04-1934.136*t);
        return 280.46646+36000.76983*t+0.0003032*t*t+c-0.00569-0.00478*Math.sin(omega);
    }

    //该年春分起的24个节气，按时间排列
    public static List<SolarTerm> termsOfYear(int year)
    {
        List<SolarTerm> terms=new ArrayList<SolarTerm>();
        for(int k=0;k<24;k++)
        {
            double day=EQUINOX_2000+(year-2000+k/24.0)*YEAR_DAYS;
            for(int n=0;n<5;n++)
            {
                double diff=15*k-apparentLongitude(day);
                day+=(diff-360*Math.floor((diff+180)/360))*YEAR_DAYS/360;
            }
            SolarTerm term=new SolarTerm();
            term.name=NAMES[k];
            term.time=new Date(Math.round(day*MS_PER_DAY));
            terms.add(term);
        }
        return terms;
    }

    //时间在[start,end)之间的节气
    public static List<SolarTerm> termsBetween(long start,long end)
    {
        List<SolarTerm> terms=new ArrayList<SolarTerm>();
        // Each list runs from one March equinox to the next. The years are found from the
        // equinox's mean date, which may be some hours off, so one more list is read at each end.
        int first=(int)Math.floor((start/MS_PER_DAY-EQUINOX_2000)/YEAR_DAYS)+1999;
        int last=(int)Math.floor((end/MS_PER_DAY-EQUINOX_2000)/YEAR_DAYS)+2001;
        for(int year=first;year<=last;year++)
        {
            for(SolarTerm term:termsOfYear(year))
            {
                long t=term.time.getTime();
                if(t>=start && t<end)
                {
                    terms.add(term);
                }
            }
        }
        return terms;
    }
}
