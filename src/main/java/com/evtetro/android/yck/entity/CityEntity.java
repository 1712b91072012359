/*
 * Gson maps a city in the region tree, with children holding its counties. id is a Long while
 * parentId is a String. toString prints each county through its own toString.
 */
package com.evtetro.android.yck.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CityEntity implements Serializable {

  @SerializedName("id")
  public Long id;
  @SerializedName("parentId")
  public String parentId;
  @SerializedName("name")
  public String name;
  @SerializedName("children")
  public List<CountyEntity> children;

  @Override
  public String toString() {
    return "CityEntity{" +
        "id=" + id +
        ", parentId='" + parentId + '\'' +
        ", name='" + name + '\'' +
        ", children=" + children +
        '}';
  }
}
