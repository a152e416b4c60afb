package app.transform;

/** A function of one number. */
public interface Transform {
    double apply(double v);
}
