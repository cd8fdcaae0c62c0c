// Stands in for BaseRecyclerViewAdapterHelper 2.9's MultiItemEntity: a list item that names its layout type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
