package com.evtetro.android.yck.data.model;

/**
 * An open position on the "join us" page.
 */
public class RecruitModel {
    public String title;
    public String workplace;
    public String publishTime;
    public String responsibilities;
    public String requirements;
}
