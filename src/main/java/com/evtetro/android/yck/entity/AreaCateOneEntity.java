/*
 * Gson maps a first-level category node from JSON: "picUrl" is read into imgUrl and "children"
 * into valueList. That list nests the same type, so the category tree can go deeper.
 */
package com.evtetro.android.yck.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一级分类Item
 */
public class AreaCateOneEntity implements Serializable {

  @SerializedName("id")
  public long id;
  @SerializedName("parentId")
  public long parentId;
  @SerializedName("name")
  public String name;
  @SerializedName("picUrl")
  public String imgUrl;
  @SerializedName("productCount")
  public int productCount;
  @SerializedName("childCount")
  public int childCount;
  /**
   * Starts as an empty list, so a node built by the constructor never has a null list.
   */
  @SerializedName("children")
  public List<AreaCateOneEntity> valueList = new ArrayList<>();

}
