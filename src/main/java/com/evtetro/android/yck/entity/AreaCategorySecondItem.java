/*
 * Gson maps a market category with nested levels of the same type under childCategoryList, which
 * stays null when the JSON omits it.
 */
package com.evtetro.android.yck.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 市场分类二级列表
 */
public class AreaCategorySecondItem implements Serializable {

  @SerializedName("id")
  public int id;
  @SerializedName("name")
  public String name;
  @SerializedName("childCategoryList")
  public ArrayList<AreaCategorySecondItem> childCategoryList;
}
