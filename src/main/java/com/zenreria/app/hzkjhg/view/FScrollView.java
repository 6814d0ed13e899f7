/*
 * ScrollView that takes over a gesture only while its latest movement is more vertical than
 * horizontal, and leaves mostly horizontal drags to its children.
 */
package com.zenreria.app.hzkjhg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FScrollView extends  ScrollView {
    private float mLastXIntercept = 0;
    private float mLastYIntercept = 0;

    public FScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                intercepted = false;
                // Passes the down event to ScrollView's own interception logic so it can set up
                // its drag state, while still not intercepting.
                super.onInterceptTouchEvent(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                // Example: a move of 10 px across and 25 px down is intercepted, while 30 px
                // across and 5 px down is not.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    intercepted = true;
                } else {
                    intercepted = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                intercepted = false;
                break;
            }
            default:
                break;
        }
        // Stored on every event, so each move is compared with the previous event rather than with
        // the initial touch.
        mLastXIntercept = x;
        mLastYIntercept = y;
        return intercepted;
    }

}
