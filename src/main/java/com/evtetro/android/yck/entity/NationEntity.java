/*
 * Gson maps the root of the region tree: children holds provinces, which hold cities, which hold
 * counties. toString recurses through all levels, so its output grows with the whole tree.
 */
package com.evtetro.android.yck.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 全国最原始的根节点
 */
public class NationEntity implements Serializable {

  @SerializedName("id")
  public Long id;
  @SerializedName("parentId")
  public String parentId;
  @SerializedName("name")
  public String name;
  @SerializedName("children")
  public List<ProvinceEntity> children;

  @Override
  public String toString() {
    return "NationEntity{" +
        "id=" + id +
        ", parentId='" + parentId + '\'' +
        ", name='" + name + '\'' +
        ", children=" + children +
        '}';
  }
}
