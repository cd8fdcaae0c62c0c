// Stands in for RongCloud IMKit's io.rong.imkit.fragment.ConversationListFragment: a hostable fragment keeping the
// rong://<package>/conversationlist?<type>=.. Uri its subclass gives it.
package io.rong.imkit.fragment;

import android.net.Uri;
import androidx.fragment.app.Fragment;

public class ConversationListFragment extends Fragment {
    private Uri uri;

    public void setUri(Uri uri) { this.uri = uri; }
}
