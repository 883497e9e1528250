/*
 * Lets touches outside a dialog's content area reach the dialog as outside touches, with the
 * content area shifted by a given rectangle's offset. onTouch works out the content bounds for
 * each event and lets inside touches pass unconsumed. It sends a rewritten copy of any other touch
 * to Dialog.onTouchEvent.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    public final int left;
    public final int top;
    public final Dialog dialog;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View content = view.findViewById(android.R.id.content);
        // The bounds are the rectangle's offset plus the content's position and size: rect left
        // 20, content left 10 and width 300 give x from 30 to 330.
        int left = this.left + content.getLeft();
        int right = content.getWidth() + left;
        int top = this.top + content.getTop();
        int bottom = content.getHeight() + top;
        if (new RectF(left, top, right, bottom).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // Touches outside the content reach the dialog as outside events (ACTION_OUTSIDE) after an
        // up (ACTION_UP).
        MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Older versions get a down event placed just beyond the touch slop.
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            int slop = this.touchSlop;
            // With a slop of 16 the down event lands at (-17, -17), which is outside the window by
            // more than the slop.
            outsideEvent.setLocation((-slop) - 1, (-slop) - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
