/*
 * Checks ChartBuilder's sixteen influences for one chart, its handling of an unknown character,
 * the lookups in RelationRules, and how a single stem scales a branch's main score.
 */
package com.example.mls.mdspaipan.bazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChartBuilderTest
{
    @Test
    public void weighsEachStemAgainstEachBranch()
    {
        // By hand: 寅 is boosted to 138/69/23, drained by 丙 to 97, then 子 supports it (15) and it
        // controls 辰 (10): 97*0.95=92. 辰 supports 申 in a triad (50) after 寅 controls it (10):
        // 60*0.4=24. 申 is supported by 辰 (30): 60*0.7=42.
        ChartBuilder chart=new ChartBuilder("甲子","丙寅","戊辰","庚申");
        // Each row holds result index, type and amount; the index is 4*stem+branch, so 10 is 戊
        // over 辰 and 15 is 庚 over 申.
        int[][] expected={{1,1,64},{5,2,69},{9,3,16},{10,1,24},{11,3,7},{15,1,42}};
        assertEquals(16,chart.results.size());
        int nonZero=0;
        for(Influence influence:chart.results)
        {
            if(influence.type!=0)
            {
                nonZero++;
            }
        }
        // Counting the non-zero types proves that no result outside the table carries an
        // influence.
        assertEquals(expected.length,nonZero);
        for(int[] e:expected)
        {
            assertEquals(e[1],chart.results.get(e[0]).type);
            assertEquals(e[2],chart.results.get(e[0]).amount);
        }
    }

    @Test
    public void unknownCharacterLeavesChartIncomplete()
    {
        // X is neither stem nor branch: the analysis object still exists but no results are
        // produced.
        ChartBuilder chart=new ChartBuilder("X子","丙寅","戊辰","庚申");
        assertFalse(chart.complete);
        assertNotNull(chart.analysis);
        assertTrue(chart.results.isEmpty());
    }

    @Test
    public void elementRelations()
    {
        assertEquals("甲",RelationRules.hiddenStemOf("甲"));
        // The empty string and a branch are both rejected.
        assertNull(RelationRules.hiddenStemOf(""));
        assertNull(RelationRules.hiddenStemOf("子"));
        assertTrue(RelationRules.supports("亥","寅"));
        assertFalse(RelationRules.supports("寅","亥"));
        assertTrue(RelationRules.conflicts("申","卯"));
        assertFalse(RelationRules.conflicts("卯","申"));
        assertTrue(RelationRules.isSamePolarity("子","戌"));
        assertFalse(RelationRules.isSamePolarity("子","丑"));
    }

    @Test
    public void branchPairsHoldInEitherOrder()
    {
        assertTrue(RelationRules.isCombination("亥","寅"));
        assertFalse(RelationRules.isCombination("子","寅"));
        assertTrue(RelationRules.isTriad("未","亥"));
        // TRIADS lists only pairs of distinct branches, so 子 with itself fails.
        assertFalse(RelationRules.isTriad("子","子"));
        assertTrue(RelationRules.isClash("亥","巳"));
        assertFalse(RelationRules.isClash("子","未"));
        assertTrue(RelationRules.isHarm("戌","酉"));
        assertFalse(RelationRules.isHarm("子","午"));
        assertTrue(RelationRules.isPunishment("寅","申"));
        // 午 is listed paired with itself; 子 is not.
        assertTrue(RelationRules.isPunishment("午","午"));
        assertFalse(RelationRules.isPunishment("子","子"));
    }

    @Test
    public void stemOverBranchFactors()
    {
        // 卯 is wood: 癸 (water) feeds it, 庚 (metal) cuts it, 丙 (fire) drains it, 戊 (earth) is
        // controlled by it, 甲 is the same element.
        String[] stems={"癸","庚","丙","戊","甲"};
        // Factors against a base of 100: fed 1.3; cut, drained or controlling 0.7; same element
        // 1.0.
        int[] expected={130,70,70,70,100};
        for(int i=0;i<stems.length;i++)
        {
            // A new branch on each pass keeps every case starting from the same score.
            EarthlyBranch branch=new EarthlyBranch("卯",1,"乙","","",100,0,0);
            // No neighbours, so only the stem above acts.
            branch.adjustStrength(new HeavenlyStem(stems[i],36),null,null);
            assertEquals(stems[i],expected[i],branch.mainScore);
        }
    }
}
