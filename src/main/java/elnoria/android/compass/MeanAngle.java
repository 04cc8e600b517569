/*
 * Computes the circular mean of angles given in degrees, and when run as a program prints it for
 * each of a fixed set of sample lists.
 */
package elnoria.android.compass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MeanAngle {
	private static final List<List<Double>> samples = new ArrayList<List<Double>>();
	static {
		samples.add(Arrays.asList(350.0, 10.0));
		samples.add(Arrays.asList(90.0, 180.0, 270.0, 360.0));
		samples.add(Arrays.asList(10.0, 20.0, 30.0));
		samples.add(Arrays.asList(370.0));
		samples.add(Arrays.asList(180.0));
	}

	public double getMeanAngle(List<Double> angles) {
		double x = 0.0;
		double y = 0.0;
		for (double angle : angles) {
			double r = Math.toRadians(angle);
			x += Math.cos(r);
			y += Math.sin(r);
		}

		double avgX = x / angles.size();
		double avgY = y / angles.size();

		// Averages unit vectors rather than raw values. For 350 and 10 the sines cancel and the
		// cosines sum to a positive value, so atan2 gives 0 rather than 180. Results lie between
		// -180 and 180, and an empty list yields NaN.
		return Math.toDegrees(Math.atan2(avgY, avgX));
	}

	public static void main(String[] args) {
		runSample(args);
	}

	public static void runSample(String[] args) {
		MeanAngle ma = new MeanAngle();
		for (List<Double> angleList : samples) {
			double meanAngle = ma.getMeanAngle(angleList);
			System.out.printf("The mean angle of %s is:%n%12.6f%n%n", angleList,
					meanAngle);
		}
	}

}
