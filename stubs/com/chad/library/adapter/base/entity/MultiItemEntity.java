// Stands in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), which no registry serves: a row whose item type picks its layout.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
