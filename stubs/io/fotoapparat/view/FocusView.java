// Stand-in for Fotoapparat's tap-to-focus overlay (see io.fotoapparat.Fotoapparat): an empty frame.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FocusView extends FrameLayout {

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
