/*
 * Gson maps a county, the lowest level of the region tree: it has no children field. id is a Long,
 * parentId a String.
 */
package com.evtetro.android.yck.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountyEntity implements Serializable {

  @SerializedName("id")
  public Long id;
  @SerializedName("parentId")
  public String parentId;
  @SerializedName("name")
  public String name;

  @Override
  public String toString() {
    return "CountyEntity{" +
        "id=" + id +
        ", parentId='" + parentId + '\'' +
        ", name='" + name + '\'' +
        '}';
  }
}
