/*
 * Checks the transforms against hand-worked values. PowerTransform and RootTransform give 0 for
 * negative input, ForwardingHandler clamps into a RangedTransform's [min, max] before applying it,
 * and the piecewise pair switches branch at its knot.
 */
package app

import app.transform.ForwardingHandler
import app.transform.LocationTransformHandler
import app.transform.OverlayTransformHandler
import app.transform.PiecewiseParams
import app.transform.PowerTransform
import app.transform.RangedTransform
import app.transform.RootTransform
import org.junit.Assert.assertEquals
import org.junit.Test

/** The transforms. */
class TransformTest {
    @Test
    fun powerAndRootTurnNegativesToZero() {
        assertEquals(9.0, PowerTransform(2.0).apply(3.0), 1e-9)
        assertEquals(0.0, PowerTransform(2.0).apply(-3.0), 1e-9)
        assertEquals(3.0, RootTransform(2.0).apply(9.0), 1e-9)
        assertEquals(0.0, RootTransform(2.0).apply(-4.0), 1e-9)
    }

    @Test
    fun rangedTransformClampsBeforeApplying() {
        val handler = ForwardingHandler(RangedTransform(PowerTransform(2.0), 1.0, 3.0))
        // Inputs are clamped into [1, 3]: 2 stays 2 and squares to 4, 5 becomes 3 and gives 9, and
        // -2 becomes 1 and gives 1.
        assertEquals(4.0, handler.apply(2.0), 1e-9)
        assertEquals(9.0, handler.apply(5.0), 1e-9)
        assertEquals(1.0, handler.apply(-2.0), 1e-9)
    }

    @Test
    fun piecewiseForwardTakesTheUpperBranchFromTheKnot() {
        val forward = OverlayTransformHandler(PiecewiseParams(2.0, 1.0, 0.0, 3.0, 1.0, 1.0, 0.0))
        assertEquals(5.0, forward.apply(2.0), 1e-9)
        assertEquals(1.5, forward.apply(0.5), 1e-9)
        // 1.0 is the boundary input, so this checks which branch owns it.
        assertEquals(2.0, forward.apply(1.0), 1e-9)
    }

    @Test
    fun piecewiseInverseHasItsKnotAtEd() {
        val inverse = LocationTransformHandler(PiecewiseParams(2.0, 1.0, 0.0, 4.0, 0.5, 0.0, 0.0))
        // The knot e·d is 0.5·4 = 2, so 1 and 9 lie on either side of it and 2 sits on it.
        assertEquals(0.25, inverse.apply(1.0), 1e-9)
        assertEquals(3.0, inverse.apply(9.0), 1e-9)
        assertEquals(Math.sqrt(2.0), inverse.apply(2.0), 1e-9)
    }
}
