/*
 * One solar term: its name and the instant it falls.
 */
package com.example.mls.mdspaipan.bazi;

import java.util.Date;

public class SolarTerm
{
    public String name="";
    public Date time=null;
}
