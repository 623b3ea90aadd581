package com.example.mls.mdspaipan.bazi;

import java.util.ArrayList;

/**
 * Weighs each stem against each branch of the four pillars.
 */
public class ChartAnalysis
{
    public HeavenlyStem[] stems=null;
    public EarthlyBranch[] branches=null;

    public ChartAnalysis(HeavenlyStem yearStem,HeavenlyStem monthStem,HeavenlyStem dayStem,HeavenlyStem hourStem,
                         EarthlyBranch yearBranch,EarthlyBranch monthBranch,EarthlyBranch dayBranch,EarthlyBranch hourBranch)
    {
        this.stems=new HeavenlyStem[]{yearStem,monthStem,dayStem,hourStem};
        this.branches=new EarthlyBranch[]{yearBranch,monthBranch,dayBranch,hourBranch};
    }

    /**
     * Adjusts each branch by the stem above it and its neighbours, then gives 16 Influences: for
     * stem i (year, month, day, hour) and branch j in the same order, the one at 4*i+j. The branch
     * under the stem counts whole, the others at 0.7.
     */
    public ArrayList<Influence> analyze()
    {
        int i,j;
        for(i=0;i<4;i++)
        {
            branches[i].adjustStrength(stems[i],i>0 ? branches[i-1] : null,i<3 ? branches[i+1] : null);
        }
        ArrayList<Influence> results=new ArrayList<Influence>();
        for(i=0;i<4;i++)
        {
            for(j=0;j<4;j++)
            {
                results.add(branches[j].deriveInfluence(stems[i].name,0,i==j ? 0 : 0.3));
            }
        }
        return results;
    }
}
