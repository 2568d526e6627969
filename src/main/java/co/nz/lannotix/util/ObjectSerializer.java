package co.nz.lannotix.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns a Serializable object, such as the jobs list kept for offline use, into a String that
 * fits in preferences, and back. The String is the Java serialization bytes as lowercase hex,
 * two characters per byte.
 */
public class ObjectSerializer {

	/**
	 * Returns obj as hex text that deserialize turns back into an equal object.
	 */
	public static String serialize(Serializable obj) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(obj);
		out.close();
		byte[] data = bytes.toByteArray();
		StringBuilder hex = new StringBuilder(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			hex.append(Character.forDigit((data[i] >> 4) & 0xF, 16));
			hex.append(Character.forDigit(data[i] & 0xF, 16));
		}
		return hex.toString();
	}

	/**
	 * Reads back an object written by serialize. Null or "" (a preference never saved) and text
	 * that is not such hex throw IOException, so the caller keeps what it had.
	 */
	public static Object deserialize(String str) throws IOException, ClassNotFoundException {
		if (str == null || str.length() == 0) {
			throw new EOFException("Nothing to deserialize");
		}
		if (str.length() % 2 != 0) {
			throw new IOException("Odd length hex text");
		}
		byte[] data = new byte[str.length() / 2];
		for (int i = 0; i < data.length; i++) {
			int high = Character.digit(str.charAt(2 * i), 16);
			int low = Character.digit(str.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0) {
				throw new IOException("Not hex text at " + (2 * i));
			}
			data[i] = (byte) ((high << 4) | low);
		}
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}
}
