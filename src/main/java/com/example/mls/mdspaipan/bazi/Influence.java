package com.example.mls.mdspaipan.bazi;

/**
 * What one branch gives one stem: type 1, 2 or 3 for the main, middle or residual hidden stem, 0
 * for none.
 */
public class Influence
{
    public int type=0;
    public int amount=0;
}
