// Stands in for RongCloud IMLib's io.rong.imlib.MessageTag: the object name a message type travels and is searched under.
package io.rong.imlib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessageTag {
    String value();
}
