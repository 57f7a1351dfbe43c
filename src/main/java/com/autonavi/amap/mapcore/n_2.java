package com.autonavi.amap.mapcore;

import android.graphics.Rect;

import com.autonavi.base.amap.mapcore.FPoint;

/**
 * Screen region with its four corners, optionally wrapping around the world width
 * */
public class n_2 {
	public Rect a = new Rect(); // The screen coordinate region
	private int b = 0;

	// Four corners of the rectangle
	public IPoint[] c = null;
	public FPoint[] d = null;

	/**
	 * Fills d with the corners, shifted by (nGLX, nGLY), in the order top-left, top-right,
	 * bottom-right, bottom-left. The first call creates the array and then calls itself once. That
	 * second call fills the corners because d is no longer null.
	 */
	private void i(final int nGLX, final int nGLY) {
		if (null != d) {
			// Corners relative to the given offset
			if (a != null) {
				d[0].x = a.left - nGLX;
				d[0].y = a.top - nGLY;
				d[1].x = a.right - nGLX;
				d[1].y = a.top - nGLY;
				d[2].x = a.right - nGLX;
				d[2].y = a.bottom - nGLY;
				d[3].x = a.left - nGLX;
				d[3].y = a.bottom - nGLY;
			}
		} else {
			// Initially create four vertices
			d = new FPoint[4];
			d[0] = FPoint.obtain(0, 0);
			d[1] = FPoint.obtain(0, 0);
			d[2] = FPoint.obtain(0, 0);
			d[3] = FPoint.obtain(0, 0);
			i(nGLX, nGLY);
		}
	}

	/**
	 * Works like i() but with no offset. If a is null, the corners stay at (0, 0).
	 */
	private void j() {
		if (null != c) {
			// Corners in region coordinates
			if (a != null) {
				c[0].x = a.left;
				c[0].y = a.top;
				c[1].x = a.right;
				c[1].y = a.top;
				c[2].x = a.right;
				c[2].y = a.bottom;
				c[3].x = a.left;
				c[3].y = a.bottom;
			}

		} else {
			// Initially create four vertices
			c = new IPoint[4];
			c[0] = IPoint.obtain(0, 0);
			c[1] = IPoint.obtain(0, 0);
			c[2] = IPoint.obtain(0, 0);
			c[3] = IPoint.obtain(0, 0);

			j();
		}
	}

	/**
	 * Judge whether a point is in the region; when the region wraps, the point
	 * shifted by one world width to either side is checked too
	 * */
	public boolean a(final int x, final int y) {
		if (a != null) {
			if (a.contains(x, y)) {
				return true;
			}

			// b is non-zero only when the last k() call found the region crossing x = 0 or past
			// the right bound. Either sign enables the shifted checks.
			if (b != 0) {
				if (a.contains(x - 268435456, y)) {
					return true;
				}

				if (a.contains(x + 268435456, y)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Judge whether a Rect lies fully in the region
	 * */
	public boolean b(final Rect rect) {
		if (null == rect)
			return false;
		return a.contains(rect);
	}

	public int c() {
		return b;
	}

	public FPoint[] d() {
		return d;
	}

	public IPoint[] e() {
		return c;
	}

	public Rect f() {
		return a;
	}

	/**
	 * Judge whether the two rectangles intersect
	 * */
	public boolean g(final int x, final int y, final int width,
			final int height) {
		if (a == null)
			return false;
		// The comparisons are strict, so rectangles that only share an edge do not count as
		// intersecting.
		if (a.left + a.width() > x
				&& x + width > a.left
				&& a.top + a.height() > y
				&& y + height > a.top) {
			return true;
		}
		return false;
	}

	/**
	 * Judge whether this region and Rect intersect, without wrapping
	 * */
	public boolean h(final Rect rect) {
		if (a == null || rect == null)
			return false;
		if (a.left + a.width() > rect.left
				&& rect.left + rect.width() > a.left
				&& a.top + a.height() > rect.top
				&& rect.top + rect.height() > a.top) {
			return true;
		}
		return false;
	}

	public void k(final Rect rect, int scalePixX, int scalePixY) {
		if (rect == null)
			return;
		// a now refers to the caller's Rect itself, so the inset below also grows the caller's
		// object.
		a = rect;
		// A negative inset grows the region by one eighth on each side. For example, width 800
		// gains 100 per side, giving 1000 in all.
		a.inset(-rect.width() / 8, -rect.height() / 8);

		// The product is negative only when left and right have opposite signs. Converting to
		// float first keeps left*right from overflowing int.
		if (a.left / 100000.0F * (a.right / 100000.0F) < 0) {
			b = -1; // The rectangle split in half, has two parts
		} else if (a.right > 268435456) {
			b = 1; // The rectangle not split in half, but exceeds the
							// range
		} else {
			b = 0;// The rectangle in a normal range
		}

		// Corners are rebuilt from the grown rect, so they match the area that a() tests.
		j();
		i(scalePixX, scalePixY);
	}
}
