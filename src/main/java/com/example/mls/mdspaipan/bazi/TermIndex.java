package com.example.mls.mdspaipan.bazi;

/**
 * Indexes into a year's term list, which starts at the March equinox (春分, 0).
 */
public interface TermIndex
{
    int QING_MING=1;
    int LI_XIA=3;
    int MANG_ZHONG=5;
    int XIAO_SHU=7;
    int LI_QIU=9;
    int BAI_LU=11;
    int HAN_LU=13;
    int LI_DONG=15;
    int DA_XUE=17;
    int XIAO_HAN=19;
    int LI_CHUN=21;
    int JING_ZHE=23;
}
