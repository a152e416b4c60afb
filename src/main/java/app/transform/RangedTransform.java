package app.transform;

/** A transform whose input is clamped into [min, max] first (see ForwardingHandler.apply). */
public final class RangedTransform {
    public final Transform transform;
    public final double min;
    public final double max;

    public RangedTransform(Transform transform, double min, double max) {
        this.transform = transform;
        this.min = min;
        this.max = max;
    }
}
