/*
 * Plain holder for azimuth, index, declination and slope values. azimuth has no setter, so only
 * code in this package can assign it.
 */
package elnoria.android.compass;

public class Compass {

	double  azimuth;
	
	double index;
	double declination;
	double slope;

	public double getAzimuth() {
		return azimuth;
	}

	
	public double getIndex() {
		return index;
	}
	public void setIndex(double index) {
		this.index = index;
	}

	
	public double getDeclination() {
		return declination;
	}

	public void setDeclination(double declination) {
		this.declination = declination;
	}

	
	public double getSlope() {
		return slope;
	}


	public void setSlope(double slope) {
		this.slope = slope;
	}


	
}
