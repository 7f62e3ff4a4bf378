/*
 * Holds one result column's position, schema name, output name, type name and integer code, and
 * prints it as a self-closed XML element. toXMLString wraps a list of these in a parent element
 * carrying a count. Equality and hashing use only the code and the schema column name, so entries
 * that differ only in ordinal, output name or type count as equal in sets and maps.
 */
package triton.jdbc.common.objects;

import java.io.Serializable;
import java.util.List;

import triton.jdbc.common.utils.CommonUtils;

public class ColumnInfo extends TritonCommonObject implements Serializable, Cloneable {

	static String xmlName = xmlNamespace + "Column";

	private static final long serialVersionUID = 115051759785703492L;

	private int ordinal;
	private String schemaColumnName;
	private String outputColumnName;
	private String columnType;
	private int code;

	public ColumnInfo() {
	}

	/**
	 * The ordinal stays 0 and the output column name stays null.
	 */
	public ColumnInfo(String schemaColName, String type, int code) {
		schemaColumnName = schemaColName;
		columnType = type;
		this.code = code;
	}

	public ColumnInfo(int ordinal, String schemaColName, String outputColName, String type, int code) {
		this.ordinal = ordinal;
		schemaColumnName = schemaColName;
		outputColumnName = outputColName;
		columnType = type;
		this.code = code;
	}

	public int getOrdinal() {
		return ordinal;
	}

	public void setOrdinal(int ordinal) {
		this.ordinal = ordinal;
	}

	public String getSchemaColumnName() {
		return schemaColumnName;
	}

	public void setSchemaColumnName(String schemaColumnName) {
		this.schemaColumnName = schemaColumnName;
	}

	public String getOutputColumnName() {
		return outputColumnName;
	}

	public void setOutputColumnName(String outputColumnName) {
		this.outputColumnName= outputColumnName;
	}

	public String getColumnType() {
		return columnType;
	}

	public void setColumnType(String columnType) {
		this.columnType = columnType;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}


	/**
	 * Copies field by field; the String fields are immutable, so sharing their references is
	 * enough.
	 */
	@Override
	public ColumnInfo clone() {
		ColumnInfo c = new ColumnInfo();
		c.ordinal = ordinal;
		c.schemaColumnName = schemaColumnName;
		c.outputColumnName = outputColumnName;
		c.columnType = columnType;
		c.code = code;
		return c;
	}


	/**
	 * Must stay in step with hashCode, since both read only code and schemaColumnName. A null name
	 * equals only another null name.
	 */
	@Override
	public boolean equals(Object obj) {
		if ( this == obj ) return true;
		if ( obj == null ) return false;
		if ( getClass() != obj.getClass() ) return false;
		ColumnInfo other = (ColumnInfo) obj;
		if ( code != other.code ) return false;
		if ( schemaColumnName == null ) {
			if ( other.schemaColumnName != null ) return false;
		} else if ( !schemaColumnName.equals( other.schemaColumnName ) ) return false;
		return true;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ( ( schemaColumnName == null ) ? 0 : schemaColumnName.hashCode() );
		return result;
	}


	@Override
	public String toString() {
		return toXML(0);
	}

	@Override
	public String toXML(int indent) {
		// Null fields print as the text "null", because IXML escaping goes through String.valueOf.
		StringBuilder sb = new StringBuilder();
		sb.append(EMPTY_TAG(indent, xmlName,
				"ordinal", String.valueOf(ordinal),
				"schemaColumnName", schemaColumnName,
				"outputColumnName", outputColumnName,
				"columnType", columnType,
				"code", String.valueOf(code)
		));
		return sb.toString();
	}

	/**
	 * Being static, this uses CommonUtils.space instead of the instance helper, and it indents
	 * each child STEP spaces beyond the parent. For example, indent 0 with three columns gives
	 * count="3" and children indented 2 spaces. An empty list yields an open and close pair with
	 * count="0", and a null list throws on size().
	 */
	public static String toXMLString(List<ColumnInfo> columns, int indent) {
		String elementName = xmlNamespace + "Columns";

		StringBuilder sb = new StringBuilder();
		sb.append(CommonUtils.space(indent));
		sb.append("<");
		sb.append(elementName);
		sb.append(" count=\"");
		sb.append(columns.size());
		sb.append("\">\n");

		columns.forEach(v -> {
			sb.append(v.toXML(indent + STEP));
		});

		sb.append(CommonUtils.space(indent));
		sb.append("</");
		sb.append(elementName);
		sb.append(">\n");

		return sb.toString();

	}




	@Override
	public byte[] toBytes() {
		return null;
	}

	@Override
	public void fromBytes(byte[] bytes) {
	}

}
