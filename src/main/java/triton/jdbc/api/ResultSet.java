/*
 * Serves a query's rows to JDBC callers from an in-memory list of tuples, reading values by
 * one-based column index or by a label resolved through the metadata. Two cursors track position.
 * The global cursor counts rows across every block read so far, and the inner cursor indexes the
 * current block. When the current block runs out, next() pulls another block from the owning
 * statement. Typed getters compare the column's type code from the metadata before reading the
 * Value under the inner cursor. Most optional JDBC calls only add a not-supported warning and
 * return null, false or nothing, while positioning and row-change calls throw according to the
 * type and concurrency taken from the statement or the driver defaults. close() asks the server
 * connector to drop the temporary dataset and then releases the held state.
 */
package triton.jdbc.api;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import triton.jdbc.common.exception.NotFoundException;
import triton.jdbc.common.exception.TritonSQLException;
import triton.jdbc.common.objects.Result;
import triton.jdbc.common.objects.SQLTypes;
import triton.jdbc.common.objects.Tuple;
import triton.jdbc.common.objects.Value;
import triton.jdbc.common.tritoncode.TritonCode;
import triton.jdbc.driver.TritonDriver;
import triton.jdbc.logger.ILogger;

/**
 * Implements java.sql.ResultSet over blocks of tuples. The logging hooks onMethodCall,
 * onCheckValue, onMethodReturn and methodCallOf are called unqualified here, so they come through
 * the ILogger interface.
 */
public class ResultSet  implements java.sql.ResultSet, ILogger
{
	/**
	 * Holds the current block of rows only. next() replaces it with each new block from the
	 * statement, and close() sets it to null.
	 */
	private List<Tuple> m_tuples;
	/**
	 * Holds column types, labels and named entries such as the temporary dataset name; the type
	 * checks and findColumn both read it. It is null after close().
	 */
	private ResultSetMetaData m_metadata;
	/**
	 * Is null when the one-argument constructor is used. In that case next() never fetches another
	 * block, and type, concurrency and holdability fall back to the driver-wide values.
	 */
	private Statement m_statement;
	/**
	 * Is the head of the warning chain. It is null until the first addWarning call, and later
	 * warnings are linked behind it.
	 */
	private SQLWarning m_warnings = null;
	/**
	 * Holds the zero-based row count across all blocks. It is -1 before the first successful
	 * next() and grows by one on each successful next(), even when a new block starts, so getRow()
	 * and isFirst() see positions over the whole result.
	 */
	private int m_globalCursor;
	/**
	 * Indexes into m_tuples. It is -1 before the first row and is reset to 0 whenever a new block
	 * arrives. next() sets it to m_tuples.size() when it runs past the end, which is the state
	 * isAfterLast() tests for.
	 */
	private int m_innerCursor;
	private boolean isClosed;
	/**
	 * Both fields start from the driver-wide defaults and are changed only through
	 * setFetchDirection and setFetchSize on this instance.
	 */
	private int m_fetchDirection = TritonDriver.getFetchDirection();
	private int m_fetchSize = TritonDriver.getFetchSize();
	
	/**
	 * Builds a result set with no statement behind it, so it can only walk the tuples held in the
	 * given Result.
	 */
	public ResultSet(Result result) 
	{
		m_tuples = result.getTuples();
		m_metadata = new ResultSetMetaData(result);
		
		m_globalCursor = -1;
		m_innerCursor = -1;
		isClosed = false;
		
		// When the server reports that no further records follow, its message description becomes
		// the first warning on the chain, so a caller can read it through getWarnings().
		if (!result.hasMoreRecord())
		{
			addWarning(result.getMessage().getMessageDescription());
		}
	}
	
	/**
	 * Builds a result set tied to its statement. next() asks this statement for further blocks
	 * once the first block is used up.
	 */
	public ResultSet(Result result, Statement statement)
	{
		m_tuples = result.getTuples();
		m_metadata = new ResultSetMetaData(result);
		
		m_globalCursor = -1;
		m_innerCursor = -1;
		m_statement = statement;
		isClosed = false;
		
		if (!result.hasMoreRecord())
		{
			addWarning(result.getMessage().getMessageDescription());
		}
	}

	/**
	 * Reads a named entry from the metadata. closeDatasetQuietly uses this to get
	 * TEMP_DATASET_NAME, so the metadata must still be present when that call runs.
	 */
	public String getMetadataEntry(ResultSetMetaData.MetaDataEntry entry)
	{
		onMethodCall(methodCallOf(this));
		
		return m_metadata.getMetadataEntry(entry);
	}
	
	/**
	 * Writes a named entry into the metadata without logging. A later getMetadataEntry for the
	 * same entry reads back whatever the metadata holds.
	 */
	public void setMetadataEntry(ResultSetMetaData.MetaDataEntry entry, String value)
	{
		m_metadata.setMetadataEntry(entry, value);
	}
	
	/**
	 * Check if the column type is proper.
	 * @param columnType This is the string type of column.
	 * @throws SQLException
	 */
	private boolean checkColumnTypeIf(int columnIndex, String columnType) throws SQLException
	{
		// Looks up the column's type code and compares its type name case-insensitively with the
		// given name. On a mismatch it throws a SQLException. If SQLTypes cannot name the code,
		// the NotFoundException is printed and the method returns false instead of throwing.
		int code = m_metadata.getColumnType(columnIndex);

		try {
			if(columnType.compareToIgnoreCase(SQLTypes.typeName(code))!= 0)
			{
				throw TritonSQLException.COLUMN_TYPE_INCONSISTENT_WITH_VALUE(SQLTypes.typeName(code), "INTEGER");
			}
			return true;
		} catch (NotFoundException e) {
			e.printStackTrace();
		}
	
		return false;
	}
	
	/**
	 * Check if the column type is one of the given types.
	 * @param columnTypes These are the string types accepted for the column.
	 * @throws SQLException
	 */
	private boolean checkColumnTypeIf(int columnIndex, String ... columnTypes) throws SQLException
	{
		// Returns true at the first accepted name that matches the column's type name, ignoring
		// case. If none matches, including when no names are passed, it throws a SQLException. If
		// SQLTypes cannot name the code, the trace is printed and true is returned. A call with
		// exactly one String resolves to the fixed-arity overload above, not to this one.
		int code = m_metadata.getColumnType(columnIndex);
		
		try {
			for (String colType : columnTypes)
			{
				if(colType.compareToIgnoreCase(SQLTypes.typeName(code))== 0)
					return true;
			}
			throw TritonSQLException.COLUMN_TYPE_INCONSISTENT_WITH_VALUE(SQLTypes.typeName(code), "INTEGER");
		} catch (NotFoundException e) {
			e.printStackTrace();
		}
		
		return true;
	}
	
	private boolean checkColumnTypeCodeIf(int columnIndex, int columnTypeCode) throws SQLException
	{
		// Logs the call, both arguments and, a few steps further, the code found in the metadata.
		// This way a failed typed read shows in the log which code the column actually had.
		onMethodCall(methodCallOf(this));
		onCheckValue(methodCallOf(this), "colIndex", String.valueOf(columnIndex));
		onCheckValue(methodCallOf(this), "colTypeCode", String.valueOf(columnTypeCode));
		
		int code = m_metadata.getColumnType(columnIndex);
		
		onCheckValue(methodCallOf(this), "Metadata_colTypeCode", String.valueOf(code));
		
		// Requires an exact code match with no widening. For example, getInt on a BIGINT column
		// passes Types.INTEGER (4) while the metadata holds Types.BIGINT (-5), so this returns
		// false and getInt tries its BIGINT path.
		if(columnTypeCode == code)
		{
			return true;
		}
		
		return false;
	}
	
	private boolean checkColumnTypeCodeIf(int columnIndex, int ... columnTypeCodes) throws SQLException
	{
		// Returns true if any of the given codes equals the column's code, and false for an empty
		// list. A call with a single int resolves to the logging overload above, so this one is
		// reached only with two or more codes or an explicit array.
		int code = m_metadata.getColumnType(columnIndex);
		
		for (int colTypeCode : columnTypeCodes)
		{
			if(colTypeCode == code)
			{
				return true;
			}
		}
		
		return false;
	}
	
	private Value getValue(int columnIndex) throws SQLException
	{
		// Reads the row under the inner cursor, so next() must have returned true first. Before
		// any next() the cursor is -1, and past the end it equals the list size. List.get rejects
		// both of those with an IndexOutOfBoundsException before the null check runs.
		Tuple tuple	= m_tuples.get(m_innerCursor);

		if (tuple == null)
		{
			throw TritonSQLException.INVALID_RECORD_INDEX();
		}
		
		// Converts the JDBC one-based column index to the tuple's zero-based position. For
		// example, column 3 reads tuple.get(2).
		Value v	= tuple.get(columnIndex - 1);
		
		// A null Value from the tuple is reported as a bad column index, not as an SQL NULL.
		if (v == null)
		{
			throw TritonSQLException.INVALID_COLUMN_INDEX(columnIndex);
		}
		
		return v;
	}
	
	/**
	 * Wraps plain text in a SQLWarning so it joins the same chain as other warnings.
	 */
	protected void addWarning(String s) {
		addWarning(new SQLWarning(s));
	}

	protected void addWarning(SQLWarning w) 
	{
		// The first warning becomes the head. Each later one is handed to setNextWarning on the
		// head, which appends it at the end of the chain, so warnings stay in the order they were
		// added.
		if (m_warnings == null) 
		{
			m_warnings = w;
		}
		else 
		{
			m_warnings.setNextWarning(w);
		}
	}
	
	@Override
	public int getType() throws SQLException {
		
		// Every positioning method and refreshRow compare this value with TYPE_FORWARD_ONLY. For a
		// statement-less result set, the driver's default decides whether they throw.
		return m_statement == null ? TritonDriver.getResultSetType() : m_statement.getResultSetType();
	}
	
	@Override
	public int getConcurrency() throws SQLException {
		
		// insertRow, updateRow, deleteRow and the other row-change methods throw only when this
		// returns CONCUR_READ_ONLY.
		return m_statement == null ? TritonDriver.getResultSetConcurrency() : m_statement.getResultSetConcurrency();
	}

	@Override
	public int getHoldability() throws SQLException {
		
		return m_statement == null ? TritonDriver.getResultSetHoldability() : m_statement.getResultSetHoldability();
	}

	@Override
	public java.sql.Statement getStatement() throws SQLException {
		
		// Returns null for a result set built without a statement.
		return m_statement;
	}

	@Override
	public SQLWarning getWarnings() throws SQLException {

		// Returns only the head of the chain. Later warnings are reached through getNextWarning on
		// it, and the result is null when nothing was added.
		return m_warnings;
	}

	@Override
	public void clearWarnings() throws SQLException {
		
		// Drops the whole chain at once, because every later warning hangs off the head.
		m_warnings = null;
	}

	@Override
	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		onMethodCall(methodCallOf(this));
		return m_metadata;
	}

	@Override
	public int getRow() throws SQLException {
		
		// One-based position of the cursor over all fetched records; 0 before the first.
		return m_globalCursor + 1;
	}

	@Override
	public boolean isBeforeFirst() throws SQLException {
		onMethodCall(methodCallOf(this));
		// Is true only until the first successful next(), because every successful next() raises
		// the global cursor from -1.
		return m_globalCursor == -1;
	}

	@Override
	public boolean isAfterLast() throws SQLException {
		onMethodCall(methodCallOf(this));
		// While the statement still has records to send, the end cannot have been reached,
		// whatever the inner cursor says.
		if (m_statement != null && m_statement.hasMoreRecord())
			return false;
		
		// Becomes true once next() has run off the last tuple and set the inner cursor to the
		// block size. For example, with 3 tuples the fourth next() sets the cursor to 3, so this
		// returns true. Before any next() the cursor is -1, so it returns false even for an empty
		// block.
		return m_innerCursor >= m_tuples.size() ; 
	}

	@Override
	public boolean isFirst() throws SQLException {
		onMethodCall(methodCallOf(this));
		// Holds right after exactly one successful next(), because the global cursor then moves
		// from -1 to 0.
		return m_globalCursor == 0;
	}

	@Override
	public boolean isLast() throws SQLException {
		onMethodCall(methodCallOf(this));
		if (m_statement != null && m_statement.hasMoreRecord())
			return false;
		
		// Requires a current row that is the last index of the final block. With 3 tuples and the
		// cursor at 2 this returns true. With an empty block, size - 1 is -1 and the cursor must
		// also be at least 0, so it returns false.
		return m_innerCursor >= 0 && m_innerCursor == m_tuples.size() -1;
	}

	@Override
	public void beforeFirst() throws SQLException {
		onMethodCall(methodCallOf(this));
		// For a forward-only type this throws before any state changes. Otherwise only the global
		// cursor goes back to -1.
		if(getType() == ResultSet.TYPE_FORWARD_ONLY)
			throw TritonSQLException.RESULTSET_TYPE_FORWARD_ONLY();
		
		m_globalCursor = -1;
	}

	@Override
	public void afterLast() throws SQLException {
		onMethodCall(methodCallOf(this));
		if(getType() == ResultSet.TYPE_FORWARD_ONLY)
			throw TritonSQLException.RESULTSET_TYPE_FORWARD_ONLY();
		
		// Sets the global cursor to the size of the current block. For example, with 5 tuples
		// held, getRow() then returns 6.
		m_globalCursor = m_tuples.size();

	}

	@Override
	public boolean first() throws SQLException {
		onMethodCall(methodCallOf(this));
		// Throws for a forward-only type. For any other type it returns false and leaves both
		// cursors where they were, as last(), absolute(), relative() and previous() below also do.
		if(getType() == ResultSet.TYPE_FORWARD_ONLY)
			throw TritonSQLException.RESULTSET_TYPE_FORWARD_ONLY();
		
		return false;
	}

	@Override
	public boolean last() throws SQLException {
		onMethodCall(methodCallOf(this));
		if(getType() == ResultSet.TYPE_FORWARD_ONLY)
			throw TritonSQLException.RESULTSET_TYPE_FORWARD_ONLY();		
	
		return false;
	}

	@Override
	public boolean absolute(int row) throws SQLException {
		onMethodCall(methodCallOf(this));
		if(getType() == ResultSet.TYPE_FORWARD_ONLY)
			throw TritonSQLException.RESULTSET_TYPE_FORWARD_ONLY();
		
		return false;
	}

	@Override
	public boolean relative(int rows) throws SQLException {
		
		onMethodCall(methodCallOf(this));
		if(getType() == ResultSet.TYPE_FORWARD_ONLY)
			throw TritonSQLException.RESULTSET_TYPE_FORWARD_ONLY();
		
		return false;
	}

	@Override
	public boolean previous() throws SQLException {
		onMethodCall(methodCallOf(this));
		if(getType() == ResultSet.TYPE_FORWARD_ONLY)
			throw TritonSQLException.RESULTSET_TYPE_FORWARD_ONLY();
		
		return false;
	}

	/**
	 * It moves to the next record in each step, fetching the next block of records when needed.
	 */
	@Override
	public boolean next() throws SQLException {
		
		onMethodCall(methodCallOf(this));
		// Moves within the current block while a tuple remains after the inner cursor. With 3
		// tuples, the cursor steps -1→0, 0→1 and 1→2. At 2 the test 2 < 2 fails, and control falls
		// through to fetch another block.
		if(m_innerCursor < m_tuples.size() - 1)
		{
			m_globalCursor++;
			m_innerCursor++;
			
			onMethodReturn(methodCallOf(this), "true: cursor=" + String.valueOf(m_globalCursor));   
			return true;
		}		
		
		// Parks the inner cursor at the block size before any return below. isAfterLast() relies
		// on this value when no statement or no further records exist.
		m_innerCursor = m_tuples.size();
		if (m_statement == null)
		{
			onMethodReturn(methodCallOf(this), "false: statement=null");
			return false;
		}
		
		// runs on demand.
		if (m_statement.hasMoreRecord())
		{
			// Replaces the exhausted block with the next one from the statement, and the global
			// count keeps going. For example, after 3 rows the global cursor is 2. The new block's
			// first row sets it to 3 and the inner cursor to 0, so getRow() returns 4.
			m_tuples = m_statement.nextRecords();

			// An empty new block ends iteration with false and does not advance the global cursor.
			if (m_tuples.size() == 0)
			{
				onMethodReturn(methodCallOf(this), "false: tuple size=0");
				return false;
			}
			
			m_globalCursor++;
			m_innerCursor = 0;
		}
		else
		{
			onMethodReturn(methodCallOf(this), "false: no more record");
			
			return false;
		}

		onMethodReturn(methodCallOf(this), "true: cursor=" + String.valueOf(m_globalCursor));
		return true;
	}

	@Override
	public String getString(int columnIndex) throws SQLException {
		
		// Only a column coded exactly CHAR passes. For any other code whose type name SQLTypes
		// knows, the SQLException thrown inside the try is not caught by the NotFoundException
		// handler and leaves the method. Only when the name cannot be found is the trace printed
		// and the value read anyway. The numeric, boolean and binary getters below follow the same
		// pattern with their own code.
		if (!checkColumnTypeCodeIf(columnIndex, Types.CHAR))
		{
			int code = m_metadata.getColumnType(columnIndex);
			try {
				throw TritonSQLException.COLUMN_TYPE_INCONSISTENT_WITH_VALUE(SQLTypes.typeName(code), "INTEGER");
			} catch (NotFoundException e) {
				e.printStackTrace();
			}
		}
		return getValue(columnIndex).valueAsString();
	}

	@Override
	public int getInt(int columnIndex) throws SQLException {
		
		onMethodCall(methodCallOf(this));
		onCheckValue(methodCallOf(this), "colIndex", String.valueOf(columnIndex));
		
		// Accepts INTEGER directly. A BIGINT column is also accepted, after a warning about the
		// narrowing is added.
		if (!checkColumnTypeCodeIf(columnIndex, Types.INTEGER))
		{
			if (checkColumnTypeCodeIf(columnIndex, Types.BIGINT))
			{
				addWarning(new SQLWarning(String.format("Column type(index=%s) is casted from BIGINT type to INTEGER type", String.valueOf(columnIndex))));
				
				// The narrowing cast keeps only the low 32 bits. For example, a long of 4294967297
				// (2^32 + 1) comes back as 1, and 2147483648 comes back as -2147483648.
				return (int) getValue(columnIndex).valueAsLong();
			}
			
			// Any code other than INTEGER or BIGINT ends up here and is reported as inconsistent
			// with the value.
			int code = m_metadata.getColumnType(columnIndex);
			try {
				throw TritonSQLException.COLUMN_TYPE_INCONSISTENT_WITH_VALUE(SQLTypes.typeName(code), "INTEGER");
			} catch (NotFoundException e) {
				e.printStackTrace();
			}
		}
		return getValue(columnIndex).valueAsInteger();
	}

	@Override
	public long getLong(int columnIndex) throws SQLException {
		
		// Accepts only BIGINT, so an INTEGER column is rejected here even though getInt reads
		// BIGINT columns.
		if (!checkColumnTypeCodeIf(columnIndex, Types.BIGINT))
		{
			int code = m_metadata.getColumnType(columnIndex);
			try {
				throw TritonSQLException.COLUMN_TYPE_INCONSISTENT_WITH_VALUE(SQLTypes.typeName(code), "INTEGER");
			} catch (NotFoundException e) {
				e.printStackTrace();
			}
		}
		return getValue(columnIndex).valueAsLong();
	}

	@Override
	public float getFloat(int columnIndex) throws SQLException {
	
		// Requires exactly Types.FLOAT. A column coded DOUBLE is rejected and has to be read with
		// getDouble.
		if (!checkColumnTypeCodeIf(columnIndex, Types.FLOAT))
		{
			int code = m_metadata.getColumnType(columnIndex);
			try {
				throw TritonSQLException.COLUMN_TYPE_INCONSISTENT_WITH_VALUE(SQLTypes.typeName(code), "INTEGER");
			} catch (NotFoundException e) {
				e.printStackTrace();
			}
		}
		return getValue(columnIndex).valueAsFloat();
	}

	@Override
	public double getDouble(int columnIndex) throws SQLException {
		if (!checkColumnTypeCodeIf(columnIndex, Types.DOUBLE))
		{
			int code = m_metadata.getColumnType(columnIndex);
			try {
				throw TritonSQLException.COLUMN_TYPE_INCONSISTENT_WITH_VALUE(SQLTypes.typeName(code), "INTEGER");
			} catch (NotFoundException e) {
				e.printStackTrace();
			}
		}
		return getValue(columnIndex).valueAsDouble();
	}

	@Override
	public boolean getBoolean(int columnIndex) throws SQLException {
		// Requires exactly Types.BOOLEAN, so numeric columns holding 0 or 1 are rejected.
		if (!checkColumnTypeCodeIf(columnIndex, Types.BOOLEAN))
		{
			int code = m_metadata.getColumnType(columnIndex);
			try {
				throw TritonSQLException.COLUMN_TYPE_INCONSISTENT_WITH_VALUE(SQLTypes.typeName(code), "INTEGER");
			} catch (NotFoundException e) {
				e.printStackTrace();
			}
		}
		return getValue(columnIndex).valueAsBoolean();
	}

	@Override
	public byte getByte(int columnIndex) throws SQLException {
		if (!checkColumnTypeCodeIf(columnIndex, Types.TINYINT))
		{
			int code = m_metadata.getColumnType(columnIndex);
			try {
				throw TritonSQLException.COLUMN_TYPE_INCONSISTENT_WITH_VALUE(SQLTypes.typeName(code), "INTEGER");
			} catch (NotFoundException e) {
				e.printStackTrace();
			}
		}
		return getValue(columnIndex).valueAsByte();
	}

	@Override
	public short getShort(int columnIndex) throws SQLException {
		if (!checkColumnTypeCodeIf(columnIndex, Types.SMALLINT))
		{
			int code = m_metadata.getColumnType(columnIndex);
			try {
				throw TritonSQLException.COLUMN_TYPE_INCONSISTENT_WITH_VALUE(SQLTypes.typeName(code), "INTEGER");
			} catch (NotFoundException e) {
				e.printStackTrace();
			}
		}
		return getValue(columnIndex).valueAsShort();
	}

	@Override
	public byte[] getBytes(int columnIndex) throws SQLException {
		// Requires exactly Types.BINARY. Other binary codes such as VARBINARY fail the check.
		if (!checkColumnTypeCodeIf(columnIndex, Types.BINARY))
		{
			int code = m_metadata.getColumnType(columnIndex);
			try {
				throw TritonSQLException.COLUMN_TYPE_INCONSISTENT_WITH_VALUE(SQLTypes.typeName(code), "INTEGER");
			} catch (NotFoundException e) {
				e.printStackTrace();
			}
		}
		return getValue(columnIndex).valueAsBinary();
	}

	@Override
	public int getInt(String columnLabel) throws SQLException {

		try {
			// Resolves the label to an index through findColumn, then runs the index overload,
			// including its type check. The catch rethrows the same exception, so a bad label or a
			// type mismatch reaches the caller unchanged. The other label-based getters below work
			// the same way.
			int index = findColumn(columnLabel);
			return getInt(index);
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public long getLong(String columnLabel) throws SQLException {
		
		try {
			int index = findColumn(columnLabel);
			return getLong(index);
		}
		catch (Exception e) {
			throw e;
		}
		
	}

	@Override
	public float getFloat(String columnLabel) throws SQLException {

		try {
			int index = findColumn(columnLabel);
			return getFloat(index);
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public double getDouble(String columnLabel) throws SQLException {

		try {
			int index = findColumn(columnLabel);
			return getDouble(index);
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public String getString(String columnLabel) throws SQLException {

		try {
			int index = findColumn(columnLabel);
			return getString(index);
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public boolean getBoolean(String columnLabel) throws SQLException {

		try {
			int index = findColumn(columnLabel);
			return getBoolean(index);
		} catch (Exception e) {
			throw e;
		}		
	}

	@Override
	public byte getByte(String columnLabel) throws SQLException {

		try {
			int index = findColumn(columnLabel);
			return getByte(index);
		} catch (Exception e) {
			throw e;
		}		
	}

	@Override
	public short getShort(String columnLabel) throws SQLException {

		try {
			int index = findColumn(columnLabel);
			return getShort(index);
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public byte[] getBytes(String columnLabel) throws SQLException {

		try {
			int index = findColumn(columnLabel);
			return getBytes(index);
		} catch (Exception e) {
			throw e;
		}
	}
	
	@Override
	public Object getObject(int columnIndex) throws SQLException {

		// Skips any type check. The Value alone decides which Java object is returned, so this
		// reads columns that the typed getters reject.
		Value value = getValue(columnIndex);

		return value.valueAsObject();
	}

	@Override
	public Object getObject(String columnLabel) throws SQLException {

		// Has no try around the lookup, but findColumn already turns any lookup failure into the
		// invalid-label error.
		int index = findColumn(columnLabel);

		return getObject(index);
	}

	@Override
	public int findColumn(String columnLabel) throws SQLException {
		
		try {
			// Asks the metadata for the label's index and treats a negative result as not found.
			int index = m_metadata.findColumn(columnLabel);
			if (index < 0)
				throw TritonSQLException.INVALID_COLUMN_LABEL();
			return index;
		}  catch (Exception e) {
			// Any failure inside the try, including the invalid-label exception just thrown and
			// anything from the metadata, is replaced by a fresh invalid-label error. The caller
			// therefore cannot tell the causes apart.
			throw TritonSQLException.INVALID_COLUMN_LABEL();
		}		
	}

	@Override
	public void insertRow() throws SQLException {
		// Throws for a read-only concurrency. With any other concurrency it returns without
		// touching a row, as the row-change methods below also do.
		if(getConcurrency() == ResultSet.CONCUR_READ_ONLY)
			throw TritonSQLException.RESULTSET_CONCUR_READ_ONLY();
	}

	@Override
	public void updateRow() throws SQLException {
		if(getConcurrency() == ResultSet.CONCUR_READ_ONLY)
			throw TritonSQLException.RESULTSET_CONCUR_READ_ONLY();
	}

	@Override
	public void deleteRow() throws SQLException {
		if(getConcurrency() == ResultSet.CONCUR_READ_ONLY)
			throw TritonSQLException.RESULTSET_CONCUR_READ_ONLY();
	}

	@Override
	public void refreshRow() throws SQLException
	{
		// Unlike the other row methods, this one is gated on the result set type, not on
		// concurrency, so it throws for a forward-only set.
		if(getType() == ResultSet.TYPE_FORWARD_ONLY)
			throw TritonSQLException.RESULTSET_TYPE_FORWARD_ONLY();
	}

	@Override
	public void cancelRowUpdates() throws SQLException {
		if(getConcurrency() == ResultSet.CONCUR_READ_ONLY)
			throw TritonSQLException.RESULTSET_CONCUR_READ_ONLY();		
	}

	@Override
	public void moveToInsertRow() throws SQLException {
		if(getConcurrency() == ResultSet.CONCUR_READ_ONLY)
			throw TritonSQLException.RESULTSET_CONCUR_READ_ONLY();		
	}

	@Override
	public void moveToCurrentRow() throws SQLException {
		if(getConcurrency() == ResultSet.CONCUR_READ_ONLY)
			throw TritonSQLException.RESULTSET_CONCUR_READ_ONLY();		
	}

	@Override
	public void setFetchDirection(int direction) throws SQLException {
		// A forward-only set accepts only FETCH_FORWARD. For example, FETCH_REVERSE throws here.
		// Scrollable sets store any int as given.
		if(getType() == ResultSet.TYPE_FORWARD_ONLY &&
				direction != ResultSet.FETCH_FORWARD)
			throw TritonSQLException.RESULTSET_TYPE_FORWARD_ONLY();
				
		m_fetchDirection = direction;
		
	}

	@Override
	public int getFetchDirection() throws SQLException {
		
		return m_fetchDirection;
	}

	@Override
	public void setFetchSize(int rows) throws SQLException {

		// Stores the count without a range check, so zero or negative values are kept as given.
		m_fetchSize = rows;
	}

	@Override
	public int getFetchSize() throws SQLException {
		
		return m_fetchSize;
	}

	@Override
	public void close() throws SQLException {
		onMethodCall(methodCallOf(this));
		// Makes repeated close() calls return at once after the first, so the server is asked to
		// drop the dataset at most once per successful pass.
		if (isClosed)
			return;
		
		try
		{
			// Must run before the finally block, because it reads TEMP_DATASET_NAME from
			// m_metadata, which the finally block sets to null.
			closeDatasetQuietly();
		}catch(Exception e){
			throw e;
		}
		finally
		{
			// Runs even when the server call throws, so the set is still marked closed. Any later
			// read through getValue then hits the null tuple list.
			m_tuples = null;
			m_metadata = null;
			m_warnings = null;
			isClosed = true;
		}
		
	}
	
	protected void closeDatasetQuietly() throws SQLException
	{
		onMethodCall(methodCallOf(this));
		
		// Creates a fresh random id for each close request.
		UUID command_id= createID();
		try {
			
			// Without a statement there is no connection to ask, so nothing is sent to the server.
			if(this.m_statement == null)
				return;
			
			this.m_statement.m_connection.getServerConnector()
				.closeDatasetQuietly(command_id, this.getMetadataEntry(ResultSetMetaData.MetaDataEntry.TEMP_DATASET_NAME));
		
		} catch (Exception e) {
			// Any failure from the connector or the metadata lookup becomes a SQLException with a
			// fixed message, and the original exception is not attached as its cause.
			throw new SQLException("Temporary File Not Found");
		}
	}
	
	private UUID createID()
	{
		// randomUUID gives a type 4 UUID from a cryptographically strong generator, so two closes
		// do not share an id.
		return java.util.UUID.randomUUID();
	}

	@Override
	public boolean isClosed() throws SQLException {
		
		// Becomes true only after close() has finished its finally block.
		return isClosed;
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Returns null and records a not-supported warning. Like every stub below, each call adds
		// one more warning, so repeated calls make the chain longer.
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		// Returns false for every interface, including the ones this class implements, and adds a
		// warning.
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	@Override
	public boolean wasNull() throws SQLException {

		// Returns false whatever the last value read was, and adds a warning each time. Callers
		// therefore cannot use it to detect SQL NULL.
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	@Override
	public BigDecimal getBigDecimal(int columnIndex, int scale)
			throws SQLException {

		// Date, time, decimal and stream getters from here on return null and add a warning. They
		// do not check the column type or the cursor.
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Date getDate(int columnIndex) throws SQLException {
	
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Time getTime(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public BigDecimal getBigDecimal(String columnLabel, int scale)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Date getDate(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Time getTime(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public InputStream getAsciiStream(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public InputStream getUnicodeStream(String columnLabel)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public InputStream getBinaryStream(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * Returns null because no named cursor is exposed, and adds a warning.
	 */
	@Override
	public String getCursorName() throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Reader getCharacterStream(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public boolean rowUpdated() throws SQLException {
		
		// Returns false and adds a warning. The same holds for rowInserted and rowDeleted below,
		// whatever the concurrency.
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	@Override
	public boolean rowInserted() throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	@Override
	public boolean rowDeleted() throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	@Override
	public Object getObject(int columnIndex, Map<String, Class<?>> map)
			throws SQLException {
		
		// The type-map variant ignores the map and returns null, unlike getObject(int), which
		// returns the column value.
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Ref getRef(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Blob getBlob(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Clob getClob(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Array getArray(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Object getObject(String columnLabel, Map<String, Class<?>> map)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Ref getRef(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Blob getBlob(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Clob getClob(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Array getArray(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Timestamp getTimestamp(int columnIndex, Calendar cal)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Timestamp getTimestamp(String columnLabel, Calendar cal)
			throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public URL getURL(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public URL getURL(String columnLabel) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public RowId getRowId(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public RowId getRowId(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public void updateRowId(int columnIndex, RowId x) throws SQLException {
		
		// Adds a warning and changes nothing. Unlike updateRow, the column update methods from
		// here on do not check concurrency, so they never throw for a read-only set.
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateRowId(String columnLabel, RowId x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public NClob getNClob(int columnIndex) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public NClob getNClob(String columnLabel) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public String getNString(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public String getNString(String columnLabel) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public <T> T getObject(String columnLabel, Class<T> type)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public void updateNull(int columnIndex) throws SQLException {

		// Adds a warning and leaves the current row as it was. The same holds for every column
		// update variant that follows, whether it takes an index or a label.
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateByte(int columnIndex, byte x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateShort(int columnIndex, short x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateInt(int columnIndex, int x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateLong(int columnIndex, long x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateFloat(int columnIndex, float x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateDouble(int columnIndex, double x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBigDecimal(int columnIndex, BigDecimal x)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateString(int columnIndex, String x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateDate(int columnIndex, Date x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateTime(int columnIndex, Time x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateTimestamp(int columnIndex, Timestamp x)
			throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateAsciiStream(int columnIndex, InputStream x, int length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBinaryStream(int columnIndex, InputStream x, int length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateCharacterStream(int columnIndex, Reader x, int length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateObject(int columnIndex, Object x, int scaleOrLength)
			throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateObject(int columnIndex, Object x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateNull(String columnLabel) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBoolean(String columnLabel, boolean x)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));

	}

	@Override
	public void updateByte(String columnLabel, byte x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateShort(String columnLabel, short x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateInt(String columnLabel, int x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateLong(String columnLabel, long x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateFloat(String columnLabel, float x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateDouble(String columnLabel, double x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBigDecimal(String columnLabel, BigDecimal x)
			throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateString(String columnLabel, String x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBytes(String columnLabel, byte[] x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateDate(String columnLabel, Date x) throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateTime(String columnLabel, Time x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateTimestamp(String columnLabel, Timestamp x)
			throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateAsciiStream(String columnLabel, InputStream x, int length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBinaryStream(String columnLabel, InputStream x, int length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateCharacterStream(String columnLabel, Reader reader,
			int length) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateObject(String columnLabel, Object x, int scaleOrLength)
			throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateObject(String columnLabel, Object x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * Ref, Blob, Clob and Array updates add a warning and keep nothing of the given object.
	 */
	@Override
	public void updateRef(int columnIndex, Ref x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateRef(String columnLabel, Ref x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBlob(int columnIndex, Blob x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBlob(String columnLabel, Blob x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateClob(int columnIndex, Clob x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateClob(String columnLabel, Clob x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateArray(int columnIndex, Array x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateArray(String columnLabel, Array x) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateNString(int columnIndex, String nString)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateNString(String columnLabel, String nString)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateSQLXML(int columnIndex, SQLXML xmlObject)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateSQLXML(String columnLabel, SQLXML xmlObject)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * The length-taking stream updates neither read nor close the given stream or reader, and the
	 * caller keeps ownership of it.
	 */
	@Override
	public void updateNCharacterStream(int columnIndex, Reader x, long length)
			throws SQLException {

		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateNCharacterStream(String columnLabel, Reader reader,
			long length) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateAsciiStream(int columnIndex, InputStream x, long length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBinaryStream(int columnIndex, InputStream x, long length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateCharacterStream(int columnIndex, Reader x, long length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateAsciiStream(String columnLabel, InputStream x, long length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBinaryStream(String columnLabel, InputStream x,
			long length) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateCharacterStream(String columnLabel, Reader reader,
			long length) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBlob(int columnIndex, InputStream inputStream, long length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBlob(String columnLabel, InputStream inputStream,
			long length) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateClob(int columnIndex, Reader reader, long length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateClob(String columnLabel, Reader reader, long length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateNClob(int columnIndex, Reader reader, long length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateNClob(String columnLabel, Reader reader, long length)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * The stream updates without a length also leave the stream unread and only add a warning.
	 */
	@Override
	public void updateNCharacterStream(int columnIndex, Reader x)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateNCharacterStream(String columnLabel, Reader reader)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateAsciiStream(int columnIndex, InputStream x)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBinaryStream(int columnIndex, InputStream x)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateCharacterStream(int columnIndex, Reader x)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateAsciiStream(String columnLabel, InputStream x)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBinaryStream(String columnLabel, InputStream x)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateCharacterStream(String columnLabel, Reader reader)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBlob(int columnIndex, InputStream inputStream)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateBlob(String columnLabel, InputStream inputStream)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateClob(String columnLabel, Reader reader)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * Like every update method here, it adds one warning per call, so calling it in a loop grows
	 * the chain returned by getWarnings().
	 */
	@Override
	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void updateNClob(String columnLabel, Reader reader)
			throws SQLException {
		
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

}
