package c.f.c;

import java.io.IOException;

/** Malformed protobuf data (shrunk name kept from its callers). */
public class s extends IOException {

	public s(String message) {
		super(message);
	}
}
