/*
 * Gson maps a province in the region tree, with children holding its cities. id is a Long while
 * parentId is a String. toString prints the nested cities and their counties.
 */
package com.evtetro.android.yck.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProvinceEntity implements Serializable {

  @SerializedName("id")
  public Long id;
  @SerializedName("parentId")
  public String parentId;
  @SerializedName("name")
  public String name;
  @SerializedName("children")
  public List<CityEntity> children;

  @Override
  public String toString() {
    return "ProvinceEntity{" +
        "id=" + id +
        ", parentId='" + parentId + '\'' +
        ", name='" + name + '\'' +
        ", children=" + children +
        '}';
  }
}
