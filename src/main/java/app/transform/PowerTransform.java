/*
 * Sets negative inputs to 0, then raises the result to the exponent; for example, exponent 2 maps
 * -3 to 0 and 3 to 9.
 */
package app.transform;

public final class PowerTransform implements Transform {
    public final double exponent;

    public PowerTransform(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public double apply(double v) {
        double w = v < 0.0 ? 0.0 : v;
        return Math.pow(w, exponent);
    }
}
