package c.p.b.c;

import app.image.loader.ImageLoader;

/** The shared web-image loader. */
public class WebImageLoader {

	public static ImageLoader getInstance() {
		return ImageLoader.getInstance();
	}
}
