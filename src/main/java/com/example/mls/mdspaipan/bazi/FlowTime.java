/*
 * Name and highlight flag of one cell in the solar-term grid.
 */
package com.example.mls.mdspaipan.bazi;

public class FlowTime
{
    public String name="";
    public boolean highlighted=false;
}
