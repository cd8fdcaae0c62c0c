/*
 * Single no-argument callback used to signal that something changed.
 */
package com.quaribex.mcatch.widget.flowlayout;

/**
 * 接口的通知
 */
public interface FlowNotification {
    void onChange();
}
