/*
 * Models one earthly branch as up to three hidden-stem labels, each with an integer score, plus
 * the stem names resolved from those labels through RelationRules.hiddenStemOf. Both constructors
 * store the labels and scores and then resolve them, so the resolved names are never null. The
 * query methods match a stem name against the resolved slots, while adjustStrength rescales
 * mainScore from one heavenly stem and two neighbouring branches, using accumulateRelations to
 * fill conflictScore and supportScore.
 */
package com.example.mls.mdspaipan.bazi;

public class EarthlyBranch
{
    public String name="";
    /**
     * Resolved names filled by resolveHiddenStems from the matching *Hidden labels; a label that
     * does not resolve leaves an empty string.
     */
    public String mainStem="";
    public String middleStem="";
    public String residualStem="";
    //藏干个数
    public int kind=0;
    public String mainHidden="";
    public String middleHidden="";
    public String residualHidden="";
    /**
     * Of the three slot scores, only mainScore is changed by adjustStrength.
     */
    public int mainScore=0;
    public int middleScore=0;
    public int residualScore=0;
    /**
     * Rebuilt by adjustStrength from the two neighbours; they mean nothing before it runs.
     */
    public int conflictScore=0;
    public int supportScore=0;
    //是否被月令调整
    public boolean adjusted=false;

    //拷贝构造器
    public EarthlyBranch(EarthlyBranch copyFrom)
    {
        // Copies name, count, labels and scores only, so adjusted, conflictScore and supportScore
        // keep their defaults and the stem names are resolved again from the copied labels.
        this.name=copyFrom.name;
        this.kind=copyFrom.kind;
        this.mainHidden=copyFrom.mainHidden;
        this.middleHidden=copyFrom.middleHidden;
        this.residualHidden=copyFrom.residualHidden;
        this.mainScore=copyFrom.mainScore;
        this.middleScore=copyFrom.middleScore;
        this.residualScore=copyFrom.residualScore;
        resolveHiddenStems();
    }

    public EarthlyBranch(String name, int kind, String mainStem, String middleStem, String residualStem,
                         int mainScore, int middleScore, int residualScore)
    {
        this.name=name;
        this.kind=kind;
        this.mainHidden=mainStem;
        this.middleHidden=middleStem;
        this.residualHidden=residualStem;
        this.mainScore=mainScore;
        this.middleScore=middleScore;
        this.residualScore=residualScore;
        this.adjusted=false;
        resolveHiddenStems();
    }

    /**
     * Checks the main, middle and residual slots in that order and reports the first match as type
     * 1, 2 or 3, with that slot's score reduced by the fraction w; no match gives type 0 and
     * amount 0. Example: a main score of 60 with w 0.25 gives round(60*0.75)=45.
     */
    Influence deriveInfluence(String stemName,int flag,double w)
    {
        Influence influence=new Influence();
        influence.type=0;
        influence.amount=0;
        if(this.mainStem.equals(stemName))
        {
            influence.type=1;
            influence.amount=(int)Math.round(this.mainScore*(1-w));
        }
        else if(this.middleStem.equals(stemName))
        {
            influence.type=2;
            influence.amount=(int)Math.round(this.middleScore*(1-w));
        }
        else if(this.residualStem.equals(stemName))
        {
            influence.type=3;
            influence.amount=(int)Math.round(this.residualScore*(1-w));
        }
        return influence;
    }

    //该天干是否为本支藏干且其强度超过给定值
    boolean isStrongerThan(String stemName,int threshold)
    {
        // && binds tighter than ||, so each name match is paired with its own slot's score; the
        // test is strict, so a score equal to threshold gives false.
        return this.mainStem.equals(stemName) && mainScore>threshold || this.middleStem.equals(stemName) && middleScore>threshold  || this.residualStem.equals(stemName) && residualScore>threshold;
    }

    /**
     * Null results from hiddenStemOf become empty strings, so the equals calls in the query
     * methods never run on null.
     */
    private void resolveHiddenStems()
    {
        this.mainStem= RelationRules.hiddenStemOf(this.mainHidden);
        this.middleStem= RelationRules.hiddenStemOf(this.middleHidden);
        this.residualStem= RelationRules.hiddenStemOf(this.residualHidden);
        if(mainStem==null)
        {
            mainStem="";
        }
        if(middleStem==null)
        {
            middleStem="";
        }
        if(residualStem==null)
        {
            residualStem="";
        }
    }

    //根据周围的干支关系计算地支中所包含的主要天干的强度，主要强度判定点
    public void adjustStrength(HeavenlyStem heavenlyStem,EarthlyBranch prevEarthlyBranch,EarthlyBranch nextEarthlyBranch)
    {
        //用强度临界点判别标准
        int floor=-100;

        // heavenlyStem must be non-null. The four checks below are independent, so several can
        // apply in turn, each rounding: 100 weakened and then cut becomes 70 and then 49.
        String stemName=heavenlyStem.name;

        //根据天干与本支的关系调整主气强度
        if(RelationRules.isWeakenedBy(stemName,this.name))
        {
            this.mainScore=(int)Math.round(this.mainScore*0.7);
        }
        if(RelationRules.isStrengthenedBy(stemName,this.name))
        {
            this.mainScore=(int)Math.round(this.mainScore*1.3);
        }
        if(RelationRules.isDrainedBy(stemName,this.name))
        {
            this.mainScore=(int)Math.round(this.mainScore*0.7);
        }
        if(RelationRules.isCutBy(stemName,this.name))
        {
            this.mainScore=(int)Math.round(this.mainScore*0.7);
        }

        //根据前后关系领地支加权
        this.conflictScore=0;
        // Both totals start from zero here because accumulateRelations only adds to them.
        this.supportScore=0;
        accumulateRelations(prevEarthlyBranch);
        accumulateRelations(nextEarthlyBranch);
        // The net is clamped at -100 and turned into a factor of 1+net/100, so mainScore can fall
        // to 0 but not below, and has no upper limit. Example: mainScore 42, support 50 and
        // conflict 0 give net -50 and round(0.5*42)=21.
        int net=this.conflictScore-this.supportScore;
        if (net<floor)
        {
            net=floor;
        }
        float s=(float)(net/100.0);
        this.mainScore=Math.round((s+1)*this.mainScore);
    }

    //关系相关
    private void accumulateRelations(EarthlyBranch earthlyBranch)
    {
        // A null neighbour adds nothing, so an end pillar can pass null for its missing side.
        if(earthlyBranch==null) return;
        String s=earthlyBranch.name;

        // Four independent checks follow, two in each direction. Each relation that holds adds a
        // weight, larger when the pair also meets a combination, triad, clash, harm or punishment
        // rule and set by shared polarity, e.g. 50 versus 30 here.
        if(RelationRules.supports(this.name,s))
        {
            if(RelationRules.isCombination(this.name,s) || RelationRules.isTriad(this.name,s) || RelationRules.isClash(this.name,s) || RelationRules.isHarm(this.name,s) || RelationRules.isPunishment(this.name,s))
            {
                if(RelationRules.isSamePolarity(this.name,s))
                {
                    this.supportScore+=50;
                }
                else
                {
                    this.supportScore+=30;
                }
            }
            else
            {
                if(RelationRules.isSamePolarity(this.name,s))
                {
                    this.supportScore+=25;
                }
                else {
                    this.supportScore += 15;
                }
            }
        }

        if(RelationRules.supports(s,this.name))
        {
            if(RelationRules.isCombination(s,this.name) || RelationRules.isTriad(s,this.name) || RelationRules.isClash(s,this.name) || RelationRules.isHarm(s,this.name) || RelationRules.isPunishment(s,this.name))
            {
                if(RelationRules.isSamePolarity(s,this.name))
                {
                    this.supportScore+=30;
                }
                else
                {
                    this.supportScore+=20;
                }
            }
            else
            {
                if(RelationRules.isSamePolarity(this.name,s))
                {
                    this.supportScore+=15;
                }
                else {
                    this.supportScore += 10;
                }
            }
        }

        if(RelationRules.conflicts(this.name,s))
        {
            if(RelationRules.isCombination(this.name,s) || RelationRules.isTriad(this.name,s) || RelationRules.isClash(this.name,s) || RelationRules.isHarm(this.name,s) || RelationRules.isPunishment(s,this.name))
            {
                if(RelationRules.isSamePolarity(this.name,s))
                {
                    this.conflictScore+=20;
                }
                else
                {
                    this.conflictScore+=30;
                }
            }
            else
            {
                if(RelationRules.isSamePolarity(this.name,s))
                {
                    this.conflictScore=this.conflictScore+10;
                }
                else {
                    this.conflictScore=this.conflictScore+15;
                }
            }
        }

        if(RelationRules.conflicts(s,this.name))
        {
            if(RelationRules.isCombination(s,this.name) || RelationRules.isTriad(s,this.name) || RelationRules.isClash(s,this.name) || RelationRules.isHarm(s,this.name) || RelationRules.isPunishment(s,this.name))
            {
                if(RelationRules.isSamePolarity(s,this.name))
                {
                    this.supportScore+=20;
                }
                else
                {
                    this.supportScore+=30;
                }
            }
            else
            {
                if(RelationRules.isSamePolarity(this.name,s))
                {
                    this.supportScore+=10;
                }
                else {
                    this.supportScore += 15;
                }
            }
        }
    }
}
