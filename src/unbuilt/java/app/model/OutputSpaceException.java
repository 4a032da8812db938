/*
 * Reports a write into a flat byte array that ran out of space, keeping the cause and an optional
 * detail text.
 */
package app.model;

import java.io.IOException;

public final class OutputSpaceException extends IOException {


	public OutputSpaceException(String message, Throwable cause) {
		super(withDetail(message), cause);
	}

	public OutputSpaceException(Throwable cause) {
		super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
	}

	private static String withDetail(String message) {
		// A null message becomes the text "null", so only an empty message leaves the bare prefix
		// ending in ": ".
		String text = String.valueOf(message);
		String result;
		if(text.length() != 0) {
			result = "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(text);
		} else {
			result = new String("CodedOutputStream was writing to a flat byte array and ran out of space.: ");
		}
		return result;
	}
}
