/*
 * Room entity for one tag row, holding the tag text, whether it is selected, whether it is
 * user-defined, and a system tag id. Being Serializable, a whole row, including its generated id,
 * can go through Java serialization.
 */
package com.quaribex.mcatch.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class TagEntity implements Serializable {
    /**
     * Because autoGenerate is set, an id left at 0 is treated as unset on insert, and Room assigns
     * the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The only constructor never sets id, so new tags insert with a generated key. Room matches
     * these parameter names to the columns when it builds rows.
     */
    public TagEntity(String tag, boolean isSelectTag, boolean isUserTag, String systemId) {
        this.tag = tag;
        this.isSelectTag = isSelectTag;
        this.isUserTag = isUserTag;
        this.systemId = systemId;
    }

    //是否是自定义标签
    public boolean isUserTag;
    //是否选中
    public boolean isSelectTag;
    //内容
    public String tag;
    //系统标签id
    public String systemId;

    public boolean isUserTag() {
        return isUserTag;
    }

    public void setUserTag(boolean userTag) {
        isUserTag = userTag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelectTag() {
        return isSelectTag;
    }

    public void setSelectTag(boolean selectTag) {
        isSelectTag = selectTag;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    @Override
    public String toString() {
        // Prints all five columns, including id, to make rows easy to tell apart in logs.
        return "TagEntity{" +
                "id=" + id +
                ", tag='" + tag + '\'' +
                ", isSelectTag=" + isSelectTag +
                ", isUserTag=" + isUserTag +
                ", systemId='" + systemId + '\'' +
                '}';
    }
}
