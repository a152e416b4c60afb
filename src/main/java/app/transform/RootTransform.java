/*
 * Sets negative inputs to 0, then takes the exponent-th root; for example, exponent 2 maps 9 to 3
 * and -4 to 0.
 */
package app.transform;

public final class RootTransform implements Transform {
    public final double exponent;

    public RootTransform(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public double apply(double v) {
        double w = v < 0.0 ? 0.0 : v;
        return Math.pow(w, 1.0 / exponent);
    }
}
