package elnoria.android.compass;

/**
 * Two angle units: degrees and mils.
 */
public enum Units {
	degrees, mils;
}
