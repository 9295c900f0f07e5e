/*
 * Holds a point together with the time it was set, so speeds in units per millisecond can be
 * computed between points.
 */
package com.selnerio.esh.utils;

public class TimedPoint {
	public float x;
	public float y;
	public long timestamp;

	public TimedPoint set(float x2, float y2) {
		this.x = x2;
		this.y = y2;
		this.timestamp = System.currentTimeMillis();
		return this;

	}

	public float velocityFrom(TimedPoint start) {
		float velocity = distanceTo(start) / (this.timestamp - start.timestamp);
		// Equal timestamps divide by zero, and the resulting infinity or NaN is returned as 0.
		if (java.lang.Float.isNaN(velocity) || java.lang.Float.isInfinite(velocity))
			return 0;
		return velocity;
	}

	public float distanceTo(TimedPoint point) {
		return (float) Math.sqrt(Math.pow(point.x - this.x, 2) + Math.pow(point.y - this.y, 2));
	}
}
