/*
 * Builds indented XML lines for objects that print themselves. Each helper returns a string that
 * starts with indent spaces, ends in a newline and has its attribute values escaped. OPEN_TAG and
 * CLOSE_TAG bracket nested content, and STEP is the extra indent added per nesting level.
 */
package triton.jdbc.common.interfaces;

public interface IXML {

	public final int STEP = 2;
	
	@Override
	String toString();

	String toXML(int indent);


	/**
	 * A zero or negative length gives an empty string.
	 */
	default String space(int length) {
		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < length; i++) {
			sb.append(" ");
		}
		return sb.toString();
	}


	default String newline() {
		StringBuilder sb = new StringBuilder("\n");
		return sb.toString();
	}

	/**
	 * "&" is replaced first so that the entities added by the later replacements are not escaped
	 * again, and null becomes "null". Element names and attribute names do not pass through here.
	 */
	private static String escape(String value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * names alternates attribute name and value and needs an even length, or names[i + 1] throws.
	 * For example, indent 2, element x and the pair a, 1 give two spaces, a self-closed x element
	 * with a="1", then a newline.
	 */
	default String EMPTY_TAG(int indent, String elementName, String... names) {
		StringBuilder sb = new StringBuilder();
		sb.append(space(indent));
		sb.append("<");
		sb.append(elementName);
		for (int i = 0; i < names.length; i += 2) {
			sb.append(" ");
			sb.append(names[i]);
			sb.append("=");
			sb.append("\"");
			sb.append(escape(names[i + 1]));
			sb.append("\"");
		}
		sb.append("/>");
		sb.append(newline());
		return sb.toString();
	}

	/**
	 * Takes the same name/value pairs as EMPTY_TAG. Callers must emit a matching CLOSE_TAG at the
	 * same indent after the nested content.
	 */
	default String OPEN_TAG(int indent, String elementName, String... names) {
		StringBuilder sb = new StringBuilder();
		sb.append(space(indent));
		sb.append("<");
		sb.append(elementName);
		for (int i = 0; i < names.length; i += 2) {
			sb.append(" ");
			sb.append(names[i]);
			sb.append("=");
			sb.append("\"");
			sb.append(escape(names[i + 1]));
			sb.append("\"");
		}
		sb.append(">");
		sb.append(newline());
		return sb.toString();
	}

	default String CLOSE_TAG(int indent, String elementName) {
		StringBuilder sb = new StringBuilder();
		sb.append(space(indent));
		sb.append("</");
		sb.append(elementName);
		sb.append(">");
		sb.append(newline());
		return sb.toString();
	}

}
