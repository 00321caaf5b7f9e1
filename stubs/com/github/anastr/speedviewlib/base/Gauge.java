// Stand-in for the SpeedView gauge, which no registry here serves: only the members that the app
// calls. It shows the speed that it is sent as text, without drawing a dial or animating.
package com.github.anastr.speedviewlib.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class Gauge extends TextView {

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void speedTo(float speed) {
        setText(String.valueOf(speed));
    }
}
