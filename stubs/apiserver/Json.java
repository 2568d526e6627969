/*
 * Part of the API server stand-in (see ApiServer): writes the maps, lists and strings it keeps
 * as JSON text.
 */
package apiserver;

import java.util.Collection;
import java.util.Map;

final class Json {

	private Json() {
	}

	static String write(Object value) {
		StringBuilder out = new StringBuilder();
		write(value, out);
		return out.toString();
	}

	private static void write(Object value, StringBuilder out) {
		if (value instanceof Map) {
			out.append('{');
			String comma = "";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				out.append(comma);
				write(String.valueOf(e.getKey()), out);
				out.append(':');
				write(e.getValue(), out);
				comma = ",";
			}
			out.append('}');
		} else if (value instanceof Collection) {
			out.append('[');
			String comma = "";
			for (Object item : (Collection<?>) value) {
				out.append(comma);
				write(item, out);
				comma = ",";
			}
			out.append(']');
		} else if (value == null) {
			out.append("null");
		} else {
			out.append('"');
			for (char c : value.toString().toCharArray()) {
				switch (c) {
				case '"': out.append("\\\""); break;
				case '\\': out.append("\\\\"); break;
				case '\n': out.append("\\n"); break;
				case '\r': out.append("\\r"); break;
				case '\t': out.append("\\t"); break;
				default:
					if (c < 0x20) {
						out.append(String.format("\\u%04x", (int) c));
					} else {
						out.append(c);
					}
				}
			}
			out.append('"');
		}
	}
}
