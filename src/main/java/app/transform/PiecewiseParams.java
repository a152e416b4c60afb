/*
 * Holds the seven immutable constants that the piecewise forward and inverse handlers read.
 */
package app.transform;

/** The parameters of the piecewise pair (OverlayTransformHandler, LocationTransformHandler). */
public final class PiecewiseParams {
    public final double a, b, c, d, e, f, g;

    /**
     * The arguments fill a to g in order.
     */
    public PiecewiseParams(double a, double b, double c, double d, double e, double f, double g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
