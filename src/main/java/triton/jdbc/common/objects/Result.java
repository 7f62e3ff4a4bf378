/*
 * Carries one server reply to a statement: its id, column descriptions, row tuples, whether more
 * rows remain, the update count and a message. Setters add a default geometry column name and SRID
 * and a temporary dataset name after construction. Callers read one value or a name-to-value map
 * from the first row, or render the whole reply as nested XML through toString.
 */
package triton.jdbc.common.objects;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Result extends TritonCommonObject implements Serializable {

	static String xmlName = xmlNamespace + "Result";

	private static final long serialVersionUID = -2183707366582207911L;

	private UUID id;
	private List<ColumnInfo> columns;
	private List<Tuple> tuples;
	private boolean moreRecord;
	private long updateCount;
	private Message message;
	/**
	 * Both geometry defaults start as empty strings and change only through their setters; the
	 * constructor leaves them and tempDatasetName unset.
	 */
	private String defaultGeomColName = "";
	private String defaultGeomColSRID = "";
	private String tempDatasetName;

	public Result(UUID id, List<ColumnInfo> columns, List<Tuple> tuples, boolean moreRecord, long updateCount, Message message) {
		this.id = id;
		this.columns = columns;
		this.tuples = tuples;
		this.moreRecord = moreRecord;
		this.updateCount = updateCount;
		this.message = message;
	}

	public UUID getID() {
		return id;
	}

	public List<ColumnInfo> getColumns() {
		return columns;
	}

	public List<Tuple> getTuples() {
		return tuples;
	}

	public boolean hasMoreRecord() {
		return moreRecord;
	}

	public long getUpdateCount() {
		return updateCount;
	}

	public Message getMessage() {
		return message;
	}

	/**
	 * Delegates to message, so a Result built with a null message throws NullPointerException
	 * here.
	 */
	public boolean isError() {
		return message.isError();
	}

	public String getDefaultGeomColName() {
		return defaultGeomColName;
	}

	public void setDefaultGeomColName(String name) {
		defaultGeomColName = name;
	}

	public String getDefaultGeomColSRID() {
		return defaultGeomColSRID;
	}

	public void setDefaultGeomColSRID(String srid) {
		defaultGeomColSRID = srid;
	}

	public String getTempDatasetName() {
		return tempDatasetName;
	}

	public void setTempDatasetName(String name) {
		tempDatasetName = name;
	}

	/**
	 * Returns the first value of the first row.
	 */
	public String getSingleValueAsString() throws SQLException {
		// An empty tuples list makes get(0) throw IndexOutOfBoundsException rather than return
		// null.
		return tuples.get(0).get(0).valueAsString();
	}

	/**
	 * Maps each column's output name to its value in the first row.
	 */
	public Map<String, String> getMultipleValuesAsMap() throws SQLException {
		// LinkedHashMap keeps the column order. If two columns share an output name, the later
		// value replaces the earlier one but keeps the first position.
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i < columns.size(); i++)
			map.put(columns.get(i).getOutputColumnName(), tuples.get(0).get(i).valueAsString());
		return map;
	}

	@Override
	public String toString() {
		return toXML(0);
	}

	@Override
	public String toXML(int indent) {
		StringBuilder sb = new StringBuilder();
		// String.valueOf writes the text null for an unset id or tempDatasetName.
		sb.append(OPEN_TAG(indent, xmlName,
				"id", String.valueOf(id),
				"moreRecord", String.valueOf(moreRecord),
				"updateCount", String.valueOf(updateCount),
				"tempDatasetName", String.valueOf(tempDatasetName)
		));
		sb.append(message.toXML(indent + STEP));
		sb.append(ColumnInfo.toXMLString(columns, indent + STEP));
		tuples.forEach(t -> sb.append(t.toXML(indent + STEP)));
		sb.append(CLOSE_TAG(indent, xmlName));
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
