// Stands in for RongCloud IMLib's io.rong.imlib.model.MessageContent: base type of message bodies.
package io.rong.imlib.model;

/**
 * Empty here; RongCloud's MessageContent is Parcelable and declares encode().
 */
public abstract class MessageContent {
}
