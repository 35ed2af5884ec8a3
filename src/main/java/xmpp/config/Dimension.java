/*
 * Carries no state; the constructor discards width and height.
 */
package xmpp.config;

public class Dimension {

	public Dimension(int width, int height) {
		
	}
}
