// Stands in for RongCloud IMLib's io.rong.imlib.model.Group: a group's id and name (the portrait is not shown here).
package io.rong.imlib.model;

import android.net.Uri;

public class Group {
    private final String id, name;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }

    public String getName() { return name; }
}
