// Stands in for RongCloud IMKit's io.rong.imkit.widget.provider.IContainerItemProvider: binds a message row's view.
package io.rong.imkit.widget.provider;

import android.view.View;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {
    /** Shows the bodies of the type named by its ProviderTag, in rows built from android.R.layout.simple_list_item_1. */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {
        public abstract void bindView(View v, int position, T content, UIMessage data);
    }
}
