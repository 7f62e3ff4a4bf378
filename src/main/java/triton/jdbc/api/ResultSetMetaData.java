/*
 * Describes the columns of a query result to JDBC callers and adds geometry metadata on top.
 * Column details come from a ColumnInfo list, passed in directly or taken from a Result along with
 * its default geometry column name, that column's SRID and a temporary dataset name. Index-based
 * methods use JDBC's 1-based numbering through columnAt, and throw an SQLException when the list
 * is null or the index is out of range. The three string entries can be replaced after
 * construction through MetaDataEntry, and the geometry getters read the same fields, so a later
 * set is seen by later gets. Many of the standard JDBC and dataset lookup methods return fixed
 * values whatever the arguments.
 */
package triton.jdbc.api;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import triton.jdbc.common.exception.NotFoundException;
import triton.jdbc.common.exception.TritonSQLException;
import triton.jdbc.common.objects.ColumnInfo;
import triton.jdbc.common.objects.Result;
import triton.jdbc.common.objects.SQLTypes;
import triton.jdbc.logger.ILogger;

public class ResultSetMetaData implements java.sql.ResultSetMetaData,IMarmotMetadata, IGeometryResultsetMetadata,ILogger{

	/**
	 * Keys for the three string fields that getMetadataEntry and setMetadataEntry read and write;
	 * a null key makes either switch throw NullPointerException.
	 */
	public enum MetaDataEntry{
		GEOM_COLUMN_NAME,
		GEOM_SRID,
		TEMP_DATASET_NAME
	}
	/**
	 * Output columns in result order: list position k is JDBC column k+1. The methods that check
	 * for null throw METADATA_NOT_FOUND.
	 */
	private final List<ColumnInfo> columns;
	
	/**
	 * Name of the default geometry column, compared case-insensitively with output column names;
	 * an empty string when built from a bare column list.
	 */
	private String m_defaultGeomColName;
	private String m_defaultGeomColumnSRID;
	/**
	 * Left null by the column-list constructor and set only from a Result or through
	 * setMetadataEntry.
	 */
	private String m_tempDatasetName;
	
	/**
	 * Geometry name and SRID start as empty strings and the temp dataset name as null;
	 * setMetadataEntry can fill them in later.
	 */
	public ResultSetMetaData(List<ColumnInfo> columns){
		onMethodCall("ResultSetMetaData Constructor");
		this.columns = columns;
		this.m_defaultGeomColName="";
		this.m_defaultGeomColumnSRID="";
	}
	
	
	public ResultSetMetaData(Result result){
		onMethodCall("ResultSetMetaData Constructor");
		this.columns=result.getColumns();
		this.m_defaultGeomColName=result.getDefaultGeomColName();
		this.m_defaultGeomColumnSRID=result.getDefaultGeomColSRID();
		this.m_tempDatasetName=result.getTempDatasetName();
	}
	
	/**
	 * Maps a 1-based JDBC index to a list entry, giving null outside 1..size: with 3 columns, 0
	 * and 4 give null and 3 gives columns.get(2).
	 */
	private ColumnInfo columnAt(int column) {
		return column < 1 || column > columns.size() ? null : columns.get(column - 1);
	}
	
	/**
	 * A case-insensitive scan returns the 1-based position of the first match, so duplicate labels
	 * resolve to the earliest one; no match gives -1 rather than an exception.
	 */
	public int findColumn(String columnLabel) {
		onMethodCall(methodCallOf(this));
		for (int k = 0; k < columns.size(); k++)
			if (columnLabel.compareToIgnoreCase(columns.get(k).getOutputColumnName()) == 0)
				return k + 1;
		return -1;
	}
	
	public String getMetadataEntry(MetaDataEntry entry){
		onMethodCall(methodCallOf(this));
		switch (entry){
		case GEOM_COLUMN_NAME:
			return this.m_defaultGeomColName;		
		case GEOM_SRID:
			return this.m_defaultGeomColumnSRID;
		case TEMP_DATASET_NAME:
			return this.m_tempDatasetName;
		}
		return "";
	}
	
	public void setMetadataEntry(MetaDataEntry entry, String value){
		onMethodCall(methodCallOf(this));
		switch (entry){
		case GEOM_COLUMN_NAME:
			this.m_defaultGeomColName=value;
			break;	
		case GEOM_SRID:
			this.m_defaultGeomColumnSRID=value;
			break;
		case TEMP_DATASET_NAME:
			this.m_tempDatasetName=value;
			break;
		}
	}
	
	
	@Override
	public String getDatasetID(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}


	@Override
	public long getRowCount(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		return 0;
	}


	@Override
	public String getDirName(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}


	@Override
	public String getDatasetType(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}


	@Override
	public String getHDFSPath(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}


	/**
	 * The pattern arguments are ignored; the SRID held for this result is returned.
	 */
	@Override
	public String getSRID(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		return this.m_defaultGeomColumnSRID;
	}


	@Override
	public String getEnvelope(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}


	/**
	 * Ignores its arguments and returns the same stored name as the no-argument overload.
	 */
	@Override
	public String getGeometryColumnName(String catalog, String schemaPattern, String tableNamePattern,
			String columnNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		return this.m_defaultGeomColName;
	}


	@Override
	public boolean isSpatiallyIndexed(String catalog, String schemaPattern, String tableNamePattern,
			String columnNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public Map<String, String> getDatasetInfoAll(String catalog, String schemaPattern, String tableNamePattern,
			String columnNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}


	@Override
	public String getGeometryColumnName() {
		onMethodCall(methodCallOf(this));
		return this.m_defaultGeomColName;
	}


	/**
	 * Uses the same case-insensitive match as findColumn, but against the default geometry name:
	 * if "GEOM" is stored and the columns are id, geom, the result is 2; no match gives -1.
	 */
	@Override
	public int getGeometryColumnIndex() {
		for (int i=0;i<columns.size();i++)
        {					
			if (columns.get(i).getOutputColumnName().equalsIgnoreCase(this.m_defaultGeomColName))
				return i+1;
		}
		return -1;
	}

	/**
	 * Selects by column type and not by the stored default name, so it can return several names,
	 * including columns other than the default.
	 */
	@Override
	public List<String> getGeometryColumns() {
		List<String> colNames=new ArrayList<String>();
		 for (int i=0;i<columns.size();i++)
	        if (SQLTypes.isGeometryType(columns.get(i).getColumnType()))
	        	colNames.add(columns.get(i).getOutputColumnName());
		return colNames;
	}


	@Override
	public String getGeometryColumnSRID() {
		onMethodCall(methodCallOf(this));
		// The SRID is reported only while a default geometry column is named; with an empty or
		// null name the result is empty even if an SRID was stored.
		if (this.m_defaultGeomColName!=null && !this.m_defaultGeomColName.isEmpty())
			return this.m_defaultGeomColumnSRID;
		return "";
	}
	
	@Override
	public boolean isGeometryColumn(int index) throws SQLException {
		onMethodCall(methodCallOf(this));
		if (columns == null)
			throw TritonSQLException.METADATA_NOT_FOUND();

		ColumnInfo col = columnAt(index);
		if (col == null)
			throw TritonSQLException.INVALID_COLUMN_INDEX(index);
		
		return SQLTypes.isGeometryType(col.getColumnType());
	}


	/**
	 * The first case-insensitive label match decides, and the index overload does the type check;
	 * an unknown label gives false rather than an exception.
	 */
	@Override
	public boolean isGeometryColumn(String label) throws SQLException {
		onMethodCall(methodCallOf(this));
		for (int i = 0; i < columns.size(); i++)
			if (columns.get(i).getOutputColumnName().equalsIgnoreCase(label))
				return isGeometryColumn(i+1);
		return false;
	}

	
	
	@Override
	public int getColumnCount() throws SQLException {
		onMethodCall(methodCallOf(this));
		if (columns == null)
			throw TritonSQLException.METADATA_NOT_FOUND();

		return columns.size();
	}

	@Override
	public String getColumnLabel(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		// The label and the name are both the ColumnInfo output column name.
		return getColumnName(column);
	}

	@Override
	public String getColumnName(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		if (columns == null)
			throw TritonSQLException.METADATA_NOT_FOUND();

		ColumnInfo col = columnAt(column);
		if (col == null)
			throw TritonSQLException.INVALID_COLUMN_INDEX(column);
		
		return col.getOutputColumnName();
	}

	@Override
	public int getColumnType(int column) throws SQLException {	
		onMethodCall(methodCallOf(this));
		if (columns == null)
			throw TritonSQLException.METADATA_NOT_FOUND();

		ColumnInfo col = columnAt(column);
		if (col == null)
			throw TritonSQLException.INVALID_COLUMN_INDEX(column);
		// SQLTypes converts the stored type name into a numeric type code; a name it can't map is
		// reported as NOT_SUPPORTED, after its stack trace is printed.
		try {
			return SQLTypes.typeCode(col.getColumnType());
		} catch (NotFoundException e) {
			e.printStackTrace();
			throw TritonSQLException.NOT_SUPPORTED(col.getColumnType());
		}
	}

	@Override
	public String getColumnTypeName(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		if (columns == null)
			throw TritonSQLException.METADATA_NOT_FOUND();

		ColumnInfo col = columnAt(column);
		if (col == null)
			throw TritonSQLException.INVALID_COLUMN_INDEX(column);
		
		// Returns the raw type name without the code lookup, so it also answers for type names
		// that getColumnType rejects.
		return col.getColumnType();
	}
	

	/**
	 * Returns null and isWrapperFor returns false for every interface.
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	/**
	 * From here on the per-column JDBC properties return fixed values and do not check the column
	 * index, so an out-of-range index is not reported.
	 */
	@Override
	public boolean isAutoIncrement(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public boolean isCaseSensitive(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public boolean isSearchable(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public boolean isCurrency(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	/**
	 * Returns 0 for every column; in JDBC's constants that value is columnNoNulls.
	 */
	@Override
	public int isNullable(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return 0;
	}

	@Override
	public boolean isSigned(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public int getColumnDisplaySize(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return 0;
	}

	@Override
	public String getSchemaName(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}

	@Override
	public int getPrecision(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return 0;
	}

	@Override
	public int getScale(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return 0;
	}

	@Override
	public String getTableName(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}

	@Override
	public String getCatalogName(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}

	@Override
	public boolean isReadOnly(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public boolean isWritable(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public boolean isDefinitelyWritable(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public String getColumnClassName(int column) throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}



}
