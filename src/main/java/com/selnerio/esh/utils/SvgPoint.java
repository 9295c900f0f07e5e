package com.selnerio.esh.utils;

/**
 * A {@link TimedPoint} rounded to whole pixels, shown as coordinates of an SVG path.
 */
class SvgPoint {
    final Integer x;
    final Integer y;

    public SvgPoint(TimedPoint touchPoint) {
        this.x = Math.round(touchPoint.x);
        this.y = Math.round(touchPoint.y);
    }

    /**
     * @return The string representation of this point as needed in an SVG path.
     */
    public String toPathString() {
        StringBuilder sb = new StringBuilder();
        sb.append(x).append(y >= 0 ? " " : "").append(y);
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SvgPoint.class != o.getClass()) return false;

        SvgPoint svgPoint = (SvgPoint) o;

        if (!x.equals(svgPoint.x)) return false;
        return y.equals(svgPoint.y);
    }

    @Override
    public int hashCode() {
        int result = x.hashCode();
        result = 31 * result + y.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return toPathString();
    }

    public SvgPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns this point relative to the given offset, as a path string.
     */
    public String subtract(SvgPoint offset) {
        return new SvgPoint(x - offset.x, y - offset.y).toString();
    }
}
