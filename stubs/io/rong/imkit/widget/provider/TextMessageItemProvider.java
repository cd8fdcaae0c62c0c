// Stands in for RongCloud IMKit's io.rong.imkit.widget.provider.TextMessageItemProvider: shows a text message row.
package io.rong.imkit.widget.provider;

import android.view.View;
import android.widget.TextView;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {
    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage data) {
        ((TextView) v.findViewById(android.R.id.text1)).setText(content.getContent());
    }
}
