/*
 * Checks that MeanAngle averages 350 and 10 degrees to 0, across north, within 1e-9.
 */
package elnoria.android.compass;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class MeanAngleTest {

	@Test
	public void meanCrossesNorth() {
		assertEquals(0.0, new MeanAngle().getMeanAngle(Arrays.asList(350.0, 10.0)), 1e-9);
	}
}
