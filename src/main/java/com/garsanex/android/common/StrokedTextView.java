package com.garsanex.android.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garsanex.android.vegas.AttrIds;

/**
 * A TextView whose text gets an outline drawn under the fill. The layout attrs in AttrIds set the
 * outline: strokeColor, strokeWidth and strokeEnabled, in that order.
 */
public class StrokedTextView extends TextView {

	private int strokeColor = Color.BLACK;
	private float strokeWidth;
	private boolean strokeEnabled = true;
	private boolean drawingStroke;

	public StrokedTextView(Context context) {
		this(context, null);
	}

	public StrokedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokeWidth = 2 * context.getResources().getDisplayMetrics().density;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.attrIds);
			strokeColor = a.getColor(0, strokeColor);
			strokeWidth = a.getDimension(1, strokeWidth);
			strokeEnabled = a.getBoolean(2, strokeEnabled);
			a.recycle();
		}
	}

	public void setStrokedColor(int a, int r, int g, int b) {
		strokeColor = Color.argb(a, r, g, b);
		invalidate();
	}

	@Override
	public void invalidate() {
		// setTextColor in onDraw would otherwise ask for another frame each time
		if (!drawingStroke)
			super.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!strokeEnabled || strokeWidth <= 0) {
			super.onDraw(canvas);
			return;
		}
		Paint paint = getPaint();
		int textColor = getCurrentTextColor();
		drawingStroke = true;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		setTextColor(strokeColor);
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.FILL);
		setTextColor(textColor);
		drawingStroke = false;
		super.onDraw(canvas);
	}
}
