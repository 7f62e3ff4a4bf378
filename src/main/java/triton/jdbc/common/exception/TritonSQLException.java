/*
 * Builds SQLExceptions whose message, SQLState and vendor code come either from a TritonCode or
 * from explicit values, and renders each one as a single XML element through the IXML helpers. A
 * description may hold "###" placeholders, which replaceParamString fills from caller arguments
 * before the text reaches SQLException. The static factories only construct instances, and callers
 * still have to throw them.
 */
package triton.jdbc.common.exception;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.regex.Matcher;

import triton.jdbc.common.interfaces.IXML;
import triton.jdbc.common.tritoncode.TritonCode;

public class TritonSQLException extends SQLException implements IXML, Serializable, Cloneable {

	/**
	 * Element name used by toXML; it is one value shared by all instances.
	 */
	private static String xmlName = "jdbc:Message";

	private static final long serialVersionUID = -3543974621023461124L;

	public TritonSQLException(String descriptionMessage, String SQLState, int tritonCode) {
		super(descriptionMessage, SQLState, tritonCode);
	}

	/**
	 * Here the caller's text is the template and the code's description is the single fill value.
	 * For example, "Failed: ###" with the description "Timeout" gives "Failed: Timeout". The
	 * SQLState is the caller's and is not derived from the code.
	 */
	public TritonSQLException(String descriptionMessage, String SQLState, TritonCode tritonCode) {
		super(replaceParamString(descriptionMessage, tritonCode.description()), SQLState, tritonCode.code());
	}

	/**
	 * The SQLState is the code written in decimal, so a code of 42 yields SQLState "42".
	 */
	public TritonSQLException(TritonCode c) {
		super(c.description(), String.valueOf(c.code()), c.code());
	}

	public TritonSQLException(TritonCode c, String... params) {
		super(replaceParamString(c.description(), params), String.valueOf(c.code()), c.code());
	}

	// Replaces each "###" placeholder in order with the given parameters.
	private static String replaceParamString(String s, String... params) {
		if (s.contains("###")) {
			for (int i = 0; i < params.length; i++) {
				s = s.replaceFirst("###", Matcher.quoteReplacement(String.valueOf(params[i])));
			}
		}
		return s;
	}

	@Override
	public String toString() {
		// Returns the XML form, trailing newline included, instead of the default Throwable text.
		return toXML(0);
	}

	@Override
	public String toXML(int indent) {
		StringBuilder sb = new StringBuilder();

		// Attribute values pass through IXML escaping, so quotes or angle brackets in the message
		// cannot break the element.
		sb.append(EMPTY_TAG(indent, xmlName,
			"message",
				this.getMessage(),
			"SQLState",
				this.getSQLState(),
			"code",
				String.valueOf(this.getErrorCode())
		));

		return sb.toString();
	}

	/**
	 * Returns the decimal text of the code, so 1001 becomes "1001".
	 */
	public static String toSQLSateCode(int tritonCode) {
		return String.valueOf(tritonCode);
	}

	public static TritonSQLException NOT_IMPLEMENTED() {
		return new TritonSQLException( TritonCode.UNDER_IMPLEMENTATION);
	}

	public static TritonSQLException NOT_SUPPORTED() {
		return new TritonSQLException( TritonCode.NOT_SUPPORTED);
	}

	public static TritonSQLException NOT_SUPPORTED(String param) {
		return new TritonSQLException( TritonCode.NOT_SUPPORTED, param);
	}

	public static TritonSQLException SERVER_NOT_CONNECTED() {
		return new TritonSQLException( TritonCode.SERVER_NOT_CONNECTED);
	}

	public static TritonSQLException CONNECTION_CLOSED() {
		return new TritonSQLException( TritonCode.CONNECTION_CLOSED);
	}

	public static TritonSQLException EMPTY_QUERY_STRING() {
		return new TritonSQLException( TritonCode.EMPTY_QUERY_STRING);
	}

	public static TritonSQLException METADATA_NOT_FOUND() {
		return new TritonSQLException( TritonCode.METADATA_NOT_FOUND);
	}

	public static TritonSQLException INVALID_COLUMN_LABEL() {
		return new TritonSQLException( TritonCode.INVALID_COLUMN_LABEL);
	}

	public static TritonSQLException INVALID_RECORD_INDEX() {
		return new TritonSQLException( TritonCode.INVALID_RECORD_INDEX);
	}

	/**
	 * The column number is the only fill value for the code's description placeholder.
	 */
	public static TritonSQLException INVALID_COLUMN_INDEX(int column) {
		return new TritonSQLException( TritonCode.INVALID_COLUMN_INDEX, String.valueOf(column));
	}

	/**
	 * The two type names fill the first and second placeholders in that order.
	 */
	public static TritonSQLException COLUMN_TYPE_INCONSISTENT_WITH_VALUE(String typeName1, String typeName2) {
		return new TritonSQLException( TritonCode.COLUMN_TYPE_INCONSISTENT_WITH_VALUE, typeName1, typeName2);
	}

	public static TritonSQLException RESULTSET_CONCUR_READ_ONLY() {
		return new TritonSQLException( TritonCode.RESULTSET_CONCUR_READ_ONLY);
	}

	public static TritonSQLException RESULTSET_TYPE_FORWARD_ONLY() {
		return new TritonSQLException( TritonCode.RESULTSET_TYPE_FORWARD_ONLY);
	}


}
