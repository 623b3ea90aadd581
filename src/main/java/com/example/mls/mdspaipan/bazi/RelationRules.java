/*
 * Answers element and branch-pair questions by looking characters up in fixed strings: a stem's
 * element is its index halved, a branch's comes from a digit table, and each pair relation is a
 * string read two characters at a time in either order. The stem and branch helpers only fix the
 * argument order and step passed to follows.
 */
package com.example.mls.mdspaipan.bazi;

/**
 * Relations of stems and branches from the five elements: 0 wood, 1 fire, 2 earth, 3 metal,
 * 4 water. Each element feeds the next one and controls the one after that.
 */
public class RelationRules
{
    static final String STEMS="甲乙丙丁戊己庚辛壬癸";
    static final String BRANCHES="子丑寅卯辰巳午未申酉戌亥";
    /**
     * One digit per branch in BRANCHES order: 寅 at index 2 maps to '0', wood, and 亥 at index 11
     * maps to '4', water.
     */
    static final String BRANCH_ELEMENTS="420021123324";

    //两两成对的关系表，顺序不论
    static final String COMBINATIONS="子丑寅亥卯戌辰酉巳申午未";
    static final String TRIADS="申子子辰申辰亥卯卯未亥未寅午午戌寅戌巳酉酉丑巳丑";
    static final String CLASHES="子午丑未寅申卯酉辰戌巳亥";
    static final String HARMS="子未丑午寅巳卯辰申亥酉戌";
    /**
     * Self-pairs such as 午午 make a branch punish itself; 子 has no such pair.
     */
    static final String PUNISHMENTS="子卯寅巳巳申申寅丑戌戌未未丑辰辰午午酉酉亥亥";

    //天干名返回本身，否则返回null
    public static String hiddenStemOf(String name)
    {
        if(name!=null && name.length()==1 && STEMS.contains(name))
        {
            return name;
        }
        return null;
    }

    //干或支的五行，未知为-1
    static int elementOf(String name)
    {
        // Longer names are refused so that indexOf cannot match a run of several characters.
        if(name.length()!=1)
        {
            return -1;
        }
        int i=STEMS.indexOf(name);
        if(i>=0)
        {
            return i/2;
        }
        i=BRANCHES.indexOf(name);
        return i<0 ? -1 : BRANCH_ELEMENTS.charAt(i)-'0';
    }

    //a的五行往后数step位是b的五行：1为生，2为克
    static boolean follows(String a,String b,int step)
    {
        int ea=elementOf(a);
        int eb=elementOf(b);
        // Element order wraps mod 5: 亥 is 4 and 4+1 is 0, so 亥 supports 寅 but 寅 does not support
        // 亥.
        return ea>=0 && eb>=0 && (ea+step)%5==eb;
    }

    static boolean isPair(String pairs,String a,String b)
    {
        // Steps by two, so each table must hold whole pairs.
        for(int i=0;i<pairs.length();i+=2)
        {
            String p=pairs.substring(i,i+1);
            String q=pairs.substring(i+1,i+2);
            if(p.equals(a) && q.equals(b) || p.equals(b) && q.equals(a))
            {
                return true;
            }
        }
        return false;
    }

    //天干生地支
    public static boolean isStrengthenedBy(String stem,String branch)
    {
        return follows(stem,branch,1);
    }

    //地支生天干
    public static boolean isDrainedBy(String stem,String branch)
    {
        return follows(branch,stem,1);
    }

    //天干克地支
    public static boolean isCutBy(String stem,String branch)
    {
        return follows(stem,branch,2);
    }

    //地支克天干
    public static boolean isWeakenedBy(String stem,String branch)
    {
        return follows(branch,stem,2);
    }

    public static boolean supports(String a,String b)
    {
        return follows(a,b,1);
    }

    public static boolean conflicts(String a,String b)
    {
        return follows(a,b,2);
    }

    //同为阳支或同为阴支
    public static boolean isSamePolarity(String a,String b)
    {
        int i=BRANCHES.indexOf(a);
        int j=BRANCHES.indexOf(b);
        // Yang and yin branches alternate in BRANCHES, so equal index parity means equal polarity,
        // as for 子 at 0 and 戌 at 10.
        return i>=0 && j>=0 && i%2==j%2;
    }

    public static boolean isCombination(String a,String b)
    {
        return isPair(COMBINATIONS,a,b);
    }

    public static boolean isTriad(String a,String b)
    {
        return isPair(TRIADS,a,b);
    }

    public static boolean isClash(String a,String b)
    {
        return isPair(CLASHES,a,b);
    }

    public static boolean isHarm(String a,String b)
    {
        return isPair(HARMS,a,b);
    }

    public static boolean isPunishment(String a,String b)
    {
        return isPair(PUNISHMENTS,a,b);
    }
}
