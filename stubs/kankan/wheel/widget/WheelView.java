/*
 * Stand-in for the wheel widget, which no package registry serves: shows the items before, at and
 * after the current one; a drag, or a tap on the upper or lower half, turns it by one item, and it
 * stops at the first and last item unless it is cyclic.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class WheelView extends LinearLayout {

	private ArrayWheelAdapter<?> adapter;
	private boolean cyclic;
	private int currentItem;
	private float lastY;
	private boolean dragged;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		turn(0);
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// One row's height of drag turns one item; dragging up brings the next one.
			if (Math.abs(event.getY() - lastY) > getHeight() / 3) {
				turn(event.getY() < lastY ? 1 : -1);
				lastY = event.getY();
				dragged = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!dragged) {
				turn(event.getY() < getHeight() / 2 ? -1 : 1);
			}
			break;
		}
		return true;
	}

	private void turn(int by) {
		int count = adapter.getItemsCount();
		int item = currentItem + by;
		currentItem = cyclic ? (item % count + count) % count : Math.max(0, Math.min(count - 1, item));
		removeAllViews();
		// Three rows with the current item in the middle; a row past an end of a wheel that is not
		// cyclic keeps its place but is not shown.
		for (int i = currentItem - 1; i <= currentItem + 1; i++) {
			View row = adapter.getItem((i % count + count) % count, null, this);
			row.setVisibility(cyclic || (i >= 0 && i < count) ? VISIBLE : INVISIBLE);
			addView(row);
		}
	}
}
