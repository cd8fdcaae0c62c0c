// Stands in for BlurKit 1.1.x (io.alterac.blurkit), which no registry serves: the frosted overlay
// is a plain FrameLayout here (nothing behind it is blurred), so pausing the blur does nothing.
package io.alterac.blurkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurLayout extends FrameLayout {
    public BlurLayout(Context context) {
        super(context);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void pauseBlur() {
    }
}
