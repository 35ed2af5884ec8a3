package c.p.b.c;

import app.image.loader.ImageLoader;

/** The shared web-image loader (shrunk name kept from its callers). */
public class f_2 {

	public static ImageLoader b() {
		return ImageLoader.getInstance();
	}
}
