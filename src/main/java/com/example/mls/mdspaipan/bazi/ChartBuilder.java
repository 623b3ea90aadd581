/*
 * Turns four pillars, each a stem character followed by a branch character, into a scored chart.
 * Each character is looked up by name in the stem and branch tables below, and the match is
 * wrapped in a new instance through its copy constructor, so the month-branch boost changes only
 * this chart's copy. A character with no match is replaced by a copy of the fallback and clears
 * complete. The ChartAnalysis is built from all eight parts either way, but results is filled from
 * analysis.analyze() only when every lookup succeeded.
 */
package com.example.mls.mdspaipan.bazi;

import java.util.ArrayList;

public class ChartBuilder
{
    /**
     * Lookup table searched by findStem; every entry is built with 36, and findStem hands out
     * these shared objects themselves.
     */
    HeavenlyStem[] stems=
            {
                    new HeavenlyStem("甲",36),
                    new HeavenlyStem("乙",36),
                    new HeavenlyStem("丙",36),
                    new HeavenlyStem("丁",36),
                    new HeavenlyStem("戊",36),
                    new HeavenlyStem("己",36),
                    new HeavenlyStem("庚",36),
                    new HeavenlyStem("辛",36),
                    new HeavenlyStem("壬",36),
                    new HeavenlyStem("癸",36)
            };

    /**
     * Arguments are name, hidden-stem count, main, middle and residual labels, then their scores;
     * in every row the three scores add up to 100 and the count equals the number of non-empty
     * labels, e.g. 午 has two labels scored 70 and 30.
     */
    EarthlyBranch[] branches=
            {
                    new EarthlyBranch("子",1,"癸","","",100,0,0),
                    new EarthlyBranch("丑",3,"己","癸","辛",60,30,10),
                    new EarthlyBranch("寅",3,"甲","丙","戊",60,30,10),
                    new EarthlyBranch("卯",1,"乙","","",100,0,0),
                    new EarthlyBranch("辰",3,"戊","乙","癸",60,30,10),
                    new EarthlyBranch("巳",3,"丙","戊","庚",60,30,10),
                    new EarthlyBranch("午",2,"丁","己","",70,30,0),
                    new EarthlyBranch("未",3,"己","丁","乙",60,30,10),
                    new EarthlyBranch("申",3,"庚","壬","戊",60,30,10),
                    new EarthlyBranch("酉",1,"辛","","",100,0,0),
                    new EarthlyBranch("戌",3,"戊","辛","丁",60,30,10),
                    new EarthlyBranch("亥",2,"壬","甲","",70,30,0)
            };

    //原始传入的四柱的干支记录以及完整度
    String yearPillar="";
    String monthPillar="";
    String dayPillar="";
    String hourPillar="";

    HeavenlyStem yearStem=null;
    HeavenlyStem monthStem=null;
    HeavenlyStem dayStem=null;
    HeavenlyStem hourStem=null;
    EarthlyBranch yearBranch=null;
    EarthlyBranch monthBranch=null;
    EarthlyBranch dayBranch=null;
    EarthlyBranch hourBranch=null;


    /**
     * Fallbacks copied into any pillar whose character matches no table entry, so the analysis
     * always receives eight non-null parts.
     */
    HeavenlyStem errorStem=new HeavenlyStem("甲",36);
    EarthlyBranch errorBranch=new EarthlyBranch("子",1,"癸","","",100,0,0);
    boolean complete=true;

    //缓冲单个哪表变量中间影响因子容器
    Influence scratch=new Influence();
    /**
     * Cleared before addAll, so it never mixes the output of more than one analysis.
     */
    ArrayList<Influence> results=new ArrayList<Influence>();
    ChartAnalysis analysis=null;

    //构造器
    public ChartBuilder(String year,String month,String day,String hour)
    {
        //原始四柱信息
        this.yearPillar=year;
        this.monthPillar=month;
        this.dayPillar=day;
        this.hourPillar=hour;

        // Each pillar must be a non-null string of at least two characters or substring throws;
        // characters after the second are ignored.
        String yearStem=year.substring(0,1);
        String yearBranch=year.substring(1,2);
        String monthStem=month.substring(0,1);
        String monthBranch=month.substring(1,2);
        String dayStem=day.substring(0,1);
        String dayBranch=day.substring(1,2);
        String hourStem=hour.substring(0,1);
        String hourBranch=hour.substring(1,2);

    //初始化本地变量
        HeavenlyStem cell_hstem;
        EarthlyBranch cell_ebranch;

        cell_hstem=findStem(yearStem);
        if(cell_hstem==null)
        {
            this.yearStem=new HeavenlyStem(errorStem);
            complete=false;
        }
        else
        {
            this.yearStem=new HeavenlyStem(cell_hstem);
        }

        cell_hstem=findStem(monthStem);
        if(cell_hstem==null)
        {
            this.monthStem=new HeavenlyStem(errorStem);
            complete=false;
        }
        else
        {
            this.monthStem=new HeavenlyStem(cell_hstem);
        }

        cell_hstem=findStem(dayStem);
        if(cell_hstem==null)
        {
            this.dayStem=new HeavenlyStem(errorStem);
            complete=false;
        }
        else
        {
            this.dayStem=new HeavenlyStem(cell_hstem);
        }

        cell_hstem=findStem(hourStem);
        if(cell_hstem==null)
        {
            this.hourStem=new HeavenlyStem(errorStem);
            complete=false;
        }
        else
        {
            this.hourStem=new HeavenlyStem(cell_hstem);
        }

        cell_ebranch=findBranch(yearBranch);
        if(cell_ebranch==null)
        {
            this.yearBranch=new EarthlyBranch(errorBranch);
            complete=false;
        }
        else
        {
            this.yearBranch=new EarthlyBranch(cell_ebranch);
        }

        cell_ebranch=findBranch(monthBranch);
        if(cell_ebranch==null)
        {
            this.monthBranch=new EarthlyBranch(errorBranch);
            complete=false;
        }
        else
        {
            this.monthBranch=new EarthlyBranch(cell_ebranch);
            // Runs only after the copy is stored, because boostMonthStrength mutates
            // this.monthBranch; calling it earlier would dereference null, and the shared table
            // entry stays unboosted.
            boostMonthStrength(0.3);
            // Set after the boost because the copy constructor leaves adjusted false.
            this.monthBranch.adjusted=true;
        }

        cell_ebranch=findBranch(dayBranch);
        if(cell_ebranch==null)
        {
            this.dayBranch=new EarthlyBranch(errorBranch);
            complete=false;
        }
        else
        {
            this.dayBranch=new EarthlyBranch(cell_ebranch);
        }

        cell_ebranch=findBranch(hourBranch);
        if(cell_ebranch==null)
        {
            this.hourBranch=new EarthlyBranch(errorBranch);
            complete=false;
        }
        else
        {
            this.hourBranch=new EarthlyBranch(cell_ebranch);
        }

        //建立analysis实例
        this.analysis=new ChartAnalysis(this.yearStem,this.monthStem,this.dayStem,this.hourStem,this.yearBranch,this.monthBranch,this.dayBranch,this.hourBranch);

        //如果八字录入完整,输出分析结果并放入results队列中
        if(complete)
        {
            results.clear();
            results.addAll(analysis.analyze());
        }
    }

    /**
     * Needs this.monthBranch to be non-null, and each call compounds, so a second call would
     * multiply the scores by about 2.3 again.
     */
    private void boostMonthStrength(double rate)
    {
        // Adds round(score*(1+rate)) on top of each score, scaling it by 2+rate. With rate 0.3: 60 becomes
        // 138, 30 becomes 69, 10 becomes 23.
        monthBranch.mainScore+=(int)Math.round(monthBranch.mainScore*(1+rate));
        monthBranch.middleScore+=(int)Math.round(monthBranch.middleScore*(1+rate));
        monthBranch.residualScore+=(int)Math.round(monthBranch.residualScore*(1+rate));
    }

    //根据名称找出并返回天干库中对应的实例
    public HeavenlyStem findStem(String stemName)
    {
        // Linear search by exact string equality that returns the shared table object, so a caller
        // must copy it before changing its scores.
        int i;
        for (i=0;i<stems.length;i++)
        {
            if(stems[i].name.equals(stemName))
            {
                return stems[i];
            }
        }
        // Reached for any unknown name, including null since equals(null) is false; the
        // constructor treats null as a failed lookup.
        return null;
    }
    //根据名称找出并返回地支库中对应的实例
    public EarthlyBranch findBranch(String branchName)
    {
        // Same exact-match search over branches, returning the shared entry or null.
        int i;
        for (i=0;i<branches.length;i++)
        {
            if(branches[i].name.equals(branchName))
            {
                return branches[i];
            }
        }
        return null;
    }
}
