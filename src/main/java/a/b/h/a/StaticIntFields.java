/*
 * Writes an int through PreferenceHelper under a class and field name, and reads a public static
 * int field of a named class by reflection.
 */
package a.b.h.a;

import com.fennovik.android.phone.prefs.PreferenceHelper;

/** Static int fields of a class given by name. */
public class StaticIntFields {

	public static void setInt(String className, String field, int value) {
		PreferenceHelper.saveInt(className, field, value);
	}

	/** The field's value, or 0 when it cannot be read. */
	public static int getInt(String className, String field) {
		try {
			return Class.forName(className).getField(field).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}
}
