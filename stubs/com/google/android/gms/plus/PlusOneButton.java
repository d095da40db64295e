// Stand-in for the Google+ +1 button: a plain solid button with the word "+1", darker when pressed.
package com.google.android.gms.plus;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

public class PlusOneButton extends Button {

	public static final int ANNOTATION_INLINE = 2;
	private String url;

	public PlusOneButton(Context context) {
		super(context);
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(0xFF8E2418));
		background.addState(new int[0], new ColorDrawable(0xFFDD4B39));
		setBackground(background);
		setTextColor(0xFFFFFFFF);
		setText("+1");
	}

	/**
	 * Annotation and size are ignored here, while the library's button changes its look with them.
	 */
	public void setAnnotation(int annotation) {
	}

	public void setSize(int size) {
	}

	public void initialize(String url, int activityRequestCode) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
