/*
 * Holds one arbitrary object as a cell value and reads it back through typed accessors that
 * succeed only when the held object is already exactly that boxed type. Nothing is converted, so
 * an Integer read with valueAsLong throws SQLException. toXML renders the value as a single
 * element with the text of String.valueOf(value). toXMLString wraps a list of such elements in a
 * counted Values element.
 */
package triton.jdbc.common.objects;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import triton.jdbc.common.utils.CommonUtils;

public class Value extends TritonCommonObject implements Serializable, Cloneable {
	static String xmlName = xmlNamespace + "Value";
	@Override
	public Value clone() {
		Value v = new Value();
		v.value = value;
		return v;
	}
	private static final long serialVersionUID = -1504721328923498470L;
	
	private Object value;
		
	public Value() {
	}
	public Value(Object value) {
		this.value = value;
	}	
	public Object getValue() {
		return value;
	}
	public void setValue(Object value) {
		this.value = value;
	}
	public Object valueAsObject() {
		return value;
	}
	public String valueAsString() throws SQLException {
		return value.toString();
	}
	/**
	 * The type must match exactly: a Short 5 or Long 5 held here throws rather than widening or
	 * narrowing.
	 */
	public int valueAsInteger() throws SQLException{
		if (value instanceof Integer )
			return ((Integer) value).intValue();
		throw new SQLException("object is not int type");
	}
	public long valueAsLong() throws SQLException{
		if (value instanceof Long)
			return ((Long) value).longValue();
		throw new SQLException("object is not long type");
	}
	public float valueAsFloat() throws SQLException {
		if (value instanceof Float)
			return ((Float) value).floatValue();
		throw new SQLException("object is not float type");
	}
	
	public double valueAsDouble() throws SQLException {
		if (value instanceof Double)
			return ((Double) value).doubleValue();
		throw new SQLException("object is not double type");
	}
	public boolean valueAsBoolean() throws SQLException {
		if (value instanceof Boolean)
			return ((Boolean) value).booleanValue();
		throw new SQLException("object is not boolean type");
	}
	public byte valueAsByte() throws SQLException {
		if (value instanceof Byte)
			return ((Byte) value).byteValue();
		throw new SQLException("object is not byte type");
	}
	public short valueAsShort() throws SQLException {
		if (value instanceof Short)
			return ((Short) value).shortValue();
		throw new SQLException("object is not short type");
	}
	/**
	 * Returns the held array itself, so changes to it show through this Value.
	 */
	public byte[] valueAsBinary() throws SQLException {
		if (value instanceof byte[])
			return (byte[]) value;
		throw new SQLException("object is not binary type");
	}	
	/**
	 * Same text as valueAsString; the value is not checked to be WKT.
	 */
	public String valueAsWKT() {
		return value.toString();
	}
	@Override
	public String toString() {
		return toXML(0);
	}
	@Override
	public byte[] toBytes() {
		return null;
	}
	@Override
	public void fromBytes(byte[] bytes) {
	}
	
	@Override
	public String toXML(int indent) {
		StringBuilder sb = new StringBuilder();
		// String.valueOf turns a null value into the text "null" instead of failing.
		sb.append(EMPTY_TAG(indent, xmlName, "value", String.valueOf(value)));		
		return sb.toString();
	}
	/**
	 * For two values at indent 0, the output is an opening line with count="2", each child at
	 * indent+STEP, then the closing tag back at indent 0.
	 */
	static public String toXMLString(List<Value> values, int indent) {
		String elementName = xmlNamespace + "Values";
		StringBuilder sb = new StringBuilder();
		sb.append(CommonUtils.space(indent)).append("<").append(elementName).append(" count=\"")
		  .append(values.size()).append("\">\n");
		values.forEach(t->sb.append(t.toXML(indent+STEP)));
		sb.append(CommonUtils.space(indent)).append("</").append(elementName).append(">\n");
		return sb.toString();
	}
}
