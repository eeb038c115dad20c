/*
 * Changes the attached view's translation and scale from raw screen coordinates. ACTION_DOWN
 * records the start point. A second pointer switches to scaling. Moves either scale or drag, and
 * any pointer going up clears all three flags. attach must be called before touches arrive,
 * because every gesture writes to the stored view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the attached view: one finger drags it, two fingers scale it by the ratio of their
 * distances. The flags say which gesture is under way; lifting a finger ends it.
 */
public class DragTouchListener implements View.OnTouchListener {

    /**
     * Set by ACTION_DOWN. Without it, moves are ignored.
     */
    public boolean pressed;
    public boolean scaling;
    public boolean dragging;
    private View view;
    /**
     * lastX and lastY hold the previous raw position of the drag. startDistance and startScale are
     * taken when the second finger lands.
     */
    private float lastX, lastY, startDistance, startScale;

    public void attach(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second pointer starts a pinch. A third finger does not reset the start
                // distance or the start scale.
                if (event.getPointerCount() == 2) {
                    scaling = true;
                    dragging = false;
                    startDistance = distance(event);
                    // The pinch starts from the view's current scale, so pinches compound. A view
                    // at 1.5 spread to twice the finger distance ends at 3.
                    startScale = view.getScaleX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (scaling) {
                    // For example, with a start scale of 1 and fingers that go from 100 to 200
                    // apart, the scale becomes 1 × 200 / 100 = 2. Translation is left alone.
                    float scale = startScale * distance(event) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (pressed) {
                    dragging = true;
                    // Each move adds only the change since the last event. A finger going from
                    // (10, 10) to (50, 35) shifts the view by 40 and 25.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    // The last position is updated after every move, so the next delta does not
                    // count the same distance twice.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting either finger of a pinch clears pressed too, so the remaining finger
                // does not drag until a new ACTION_DOWN.
                pressed = false;
                scaling = false;
                dragging = false;
                break;
        }
        // Every event is consumed, so the view keeps receiving the rest of each gesture.
        return true;
    }

    private static float distance(MotionEvent event) {
        // Only pointers 0 and 1 are measured. Any further fingers do not affect the scale.
        return (float) Math.hypot(event.getRawX(0) - event.getRawX(1), event.getRawY(0) - event.getRawY(1));
    }
}
