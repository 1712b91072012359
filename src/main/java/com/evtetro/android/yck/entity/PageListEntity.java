/*
 * Holds one page of results: the items in list plus the total, pages and current counts. Unlike
 * the region entities it does not implement Serializable. toString includes each item's own
 * toString.
 */
package com.evtetro.android.yck.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分页列表
 */
public class PageListEntity<T> {

  @SerializedName("list")
  public List<T> list;
  @SerializedName("total")
  public int total;
  @SerializedName("pages")
  public int pages;
  @SerializedName("current")
  public int current;

  @Override
  public String toString() {
    return "PageListEntity{" +
        "list=" + list +
        ", total=" + total +
        ", pages=" + pages +
        ", current=" + current +
        '}';
  }
}
