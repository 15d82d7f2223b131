// Stand-in for vn.luongvo.widget.iosswitchview.SwitchView: an on/off switch. appcompat's
// SwitchCompat keeps the checked state (setChecked/isChecked) and calls the listener set with
// setOnCheckedChangeListener whenever the state changes.
package vn.luongvo.widget.iosswitchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchView extends SwitchCompat {

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
