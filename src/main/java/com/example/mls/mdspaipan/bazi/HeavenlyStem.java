/*
 * A stem name with its score; the copy constructor duplicates both, so later score changes leave
 * the source untouched.
 */
package com.example.mls.mdspaipan.bazi;

public class HeavenlyStem
{
    public String name="";
    public int score=0;

    public HeavenlyStem(String name,int score)
    {
        this.name=name;
        this.score=score;
    }

    //拷贝构造器
    public HeavenlyStem(HeavenlyStem copyFrom)
    {
        this.name=copyFrom.name;
        this.score=copyFrom.score;
    }
}
