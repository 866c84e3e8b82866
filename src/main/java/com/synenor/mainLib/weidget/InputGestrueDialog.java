/*
 * Non-cancelable dialog that checks the gesture. It builds nine cells in a grid and, while the
 * finger moves, records each newly touched cell's index. When the finger lifts, it compares that
 * string with MyUtils' stored gesture. A match sets DataConst.isInputTrue and closes the dialog,
 * and a mismatch shows a hint. Either way the drawing and cell highlights reset for another try.
 * The forget button sets DataConst.isForgetGesturePassword and closes the dialog, so those flags
 * tell what happened after dismissal.
 */
package com.synenor.mainLib.weidget;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.synenor.mainLib.R;
import com.synenor.mainLib.constant.DataConst;
import com.synenor.mainLib.utils.MyUtils;

public class InputGestrueDialog extends Dialog {
    private final StringBuilder gesture = new StringBuilder();
    private final GridLayout grid;

    public InputGestrueDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setContentView(R.layout.dialog_input_gesture);
        grid = findViewById(R.id.gesture_grid);
        int size = activity.getResources().getDimensionPixelSize(R.dimen.gesture_cell);
        // Child order is the index recorded for a cell, 0 to 8 in the order added.
        for (int i = 0; i < 9; i++) {
            View cell = new View(activity);
            cell.setBackgroundResource(R.drawable.gesture_cell);
            grid.addView(cell, size, size);
        }
        // Event coordinates are relative to the grid, matching the cells' layout bounds used in
        // onGesture.
        grid.setOnTouchListener((v, event) -> onGesture(event));
        findViewById(R.id.forget_gesture_btn).setOnClickListener(v -> {
            DataConst.isForgetGesturePassword = true;
            dismiss();
        });
    }

    public void showDialog() {
        show();
    }

    private boolean onGesture(MotionEvent event) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Skipping selected cells records each cell once: a path over 0, 4 and back to 0 gives
            // "04".
            if (!cell.isSelected() && event.getX() >= cell.getLeft() && event.getX() < cell.getRight()
                    && event.getY() >= cell.getTop() && event.getY() < cell.getBottom()) {
                cell.setSelected(true);
                gesture.append(i);
            }
        }
        // The lift event is hit-tested above first, so the cell under the lifting finger counts as
        // well.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (gesture.toString().equals(MyUtils.GetGesturePassword())) {
                DataConst.isInputTrue = true;
                dismiss();
            } else {
                ((TextView) findViewById(R.id.gesture_hint)).setText(R.string.gesture_wrong);
            }
            gesture.setLength(0);
            for (int i = 0; i < grid.getChildCount(); i++) grid.getChildAt(i).setSelected(false);
        }
        // Claiming every event, including the first down, keeps move and up events coming to this
        // listener.
        return true;
    }
}
