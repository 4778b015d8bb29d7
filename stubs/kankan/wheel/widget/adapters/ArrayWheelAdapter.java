/*
 * Stand-in for the wheel widget's array adapter, which no package registry serves: a TextView for
 * each item of an array, in the set text size. Only the members the app calls and WheelView needs.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ArrayWheelAdapter<T> {

	private final Context context;
	private final T[] items;
	private int textSize = 24;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public int getItemsCount() {
		return items.length;
	}

	protected void configureTextView(TextView view) {
		view.setTextSize(textSize);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.DKGRAY);
	}

	/** Makes a new view for the item; cachedView is not reused. */
	public View getItem(int index, View cachedView, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setText(String.valueOf(items[index]));
		configureTextView(view);
		return view;
	}
}
