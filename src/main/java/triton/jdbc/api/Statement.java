/*
 * Runs SQL against a remote server by sending requests through the connection's server connector,
 * turning each byte response into a Result, and exposing that Result as rows, an update count and
 * a warning chain. Queries are paged: executeQuery and execute send an initial request under a
 * fresh random UUID, adopt the ID the server sends back, and record whether more records remain.
 * nextRecords then asks for each next page using that adopted ID, the stored SQL and a repetition
 * counter that rises by one per call. Timeout, fetch size, fetch direction and result set type are
 * read and written through static TritonDriver methods rather than kept per statement. Most
 * unsupported JDBC operations add a NOT_SUPPORTED warning and return a neutral value instead of
 * throwing.
 */
package triton.jdbc.api;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.List;
import java.util.UUID;

import triton.jdbc.common.exception.TritonSQLException;
import triton.jdbc.common.objects.Result;
import triton.jdbc.common.objects.Tuple;
import triton.jdbc.common.serializer.DefaultJavaSerializer;
import triton.jdbc.common.tritoncode.TritonCode;
import triton.jdbc.driver.TritonDriver;
import triton.jdbc.logger.ILogger;

/**
 * Keeps the SQL text, server-side ID, paging counter and more-record flag of the most recent
 * execution, so a new execute call replaces the paging state of the previous one.
 */
public class Statement implements java.sql.Statement, ILogger {

	/** The connection instance. */
	protected Connection   m_connection;
	
	/** The result set instance. */
	protected ResultSet    m_resultset;
	
	/** The SQL Warnings. */
	protected SQLWarning m_warnings = null;
	
	/** The query string. */
	protected String       m_sql;

	/** The number of follow-up record requests sent for the current query. */
	private int            repetition      = 0;
	
	/** The max number of rows. */
	private int            maxRows         = 0;
	
	/** The max number of bytes for fields. */
	private int            maxFieldSize    = 0;
	
	/** Closed or not. */
	protected boolean      m_isClosed      = false;
	
	/** The update count of the last executed statement. */
	private int	       m_updateCount   = -1;
	
	/** The ID object. */
	private UUID	       m_id	       = null;
	
	/** Whether the server has more records for the current query. */
	private boolean        m_hasMoreRecord = false;

	/**
	 * @see java.lang.Object
	 */
	public Statement() {}

	/**
	 * Constructor for Statement.
	 * @param connection
	 * @see java.lang.Object
	 */
	public Statement(Connection connection) {
		this();
		this.onMethodCall(methodCallOf(this));
		// Every execute method and nextRecords dereference this connection to reach the server
		// connector, so it must be set before any of them runs; the no-argument constructor leaves
		// it null.
		this.m_connection = connection;
	}
	
	/**
	 * Returns the id of this statement.
	 * @return the ID of the statement
	 */
	private UUID getID(){return m_id;}
	
	/**
	 * Sets the id.
	 * @param id - the id of this statement
	 */
	private void setID(UUID id){ m_id = id; }
	
	/**
	 * Create the id for this statement.
	 * @return the id for this statement
	 */
	private UUID createID(){ return UUID.randomUUID(); }
	
	/**
	 * Returns the flag of listing end.
	 * @return 	hasMoreRecord
	 */
	public boolean hasMoreRecord() {
		this.onMethodCall(methodCallOf(this));
		// Logs the flag as a string before returning it, so the log shows the value the caller
		// receives.
		this.onMethodReturn(methodCallOf(this), String.valueOf(this.m_hasMoreRecord));
		return m_hasMoreRecord;
	}

	/**
	 * Sets the flag of listing end.
	 * @param b
	 */
	public void setMoreRecord(boolean b) {
		// Set from the server's Result by executeQuery, execute and nextRecords; no other method
		// here changes it.
		this.m_hasMoreRecord = b;
	}
	
	/**
	 * Requests the following records.
	 * @exception SQLException
	 * @return the records
	 */
	@SuppressWarnings("javadoc")
	public List<Tuple> nextRecords() throws SQLException {
		
		this.onMethodCall(methodCallOf(this));
		// m_sql is set by the execute methods and cleared by close, so asking for more records
		// before any execution or after close fails here.
		if(this.m_sql == null)
			throw TritonSQLException.EMPTY_QUERY_STRING();
		
		try {
			
			// Incremented before the request, so after executeQuery or execute resets it to 0 the
			// first follow-up is sent with 1, the second with 2, and so on.
			this.repetition++;
			
			// Sends the ID adopted from the previous reply rather than creating a new one, so the
			// server can tie this page to the earlier request.
			byte[] response =  this.m_connection.getServerConnector().requestFollowingQuery(getID(), m_sql, repetition);

			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			
			// Checked before the ID and flag are updated, so a failed page leaves the statement's
			// paging state as it was.
			if(result.isError())
				throw result.getMessage().toSQLException();
			
			// The server may hand back a different ID, and later follow-up requests use whatever
			// is stored here.
			this.setID(result.getID()); //UUID sync
			this.setMoreRecord(result.hasMoreRecord());

			if(result.isError()){
				this.onError("resultset error", methodCallOf(this));
				throw result.getMessage().toSQLException();
			}
			// On the last page the server's message description becomes a warning on both this
			// statement and the current result set, so it can be read from either. This assumes
			// m_resultset is set, which only executeQuery or execute do.
			if(result.hasMoreRecord() == false){
				this.addWarning(new SQLWarning(result.getMessage().getMessageDescription()));
				this.m_resultset.addWarning(new SQLWarning(result.getMessage().getMessageDescription()));
			}
			
			return result.getTuples();
			
		} catch (IOException | ClassNotFoundException e) {
			// Transport and deserialization failures are wrapped with the SQL text so the caller
			// sees which query failed.
			throw new SQLException("Query Execution Error : " + m_sql, e) ;
		} 
		
	}
	
	/**
	 * Adds the warning.
	 * @param w
	 */
	protected void addWarning(SQLWarning w) {
		this.onMethodCall(methodCallOf(this));
		// w must not be null: its message is read here before anything is stored.
		onCheckValue(methodNameOf(this), "warningMessage", w.getMessage());
		// The first warning becomes the head of the chain; each later one is appended through
		// setNextWarning, which adds it at the end of the chain, so getWarnings lists them in the
		// order they were added.
		if(this.m_warnings == null) {
			m_warnings = w;			
		}
		else {
			m_warnings.setNextWarning(w);			
		}
	}

	/**
	 * Adds the warning.
	 * @param s
	 */
	protected void addWarning(String s) {
		this.onMethodCall(methodCallOf(this));
		// Logs the text before wrapping it, then defers to the SQLWarning overload, which does the
		// chaining.
		this.onMethodReturn(methodCallOf(this), "addWarning("+ s + ")");
		this.addWarning(new SQLWarning(s));
	}
	
	/**
	 * @see java.sql.Statement#getConnection()
	 */
	@Override
	public java.sql.Connection getConnection() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		return m_connection;
	}

	/**
	 * @see java.sql.Statement#executeQuery(java.lang.String)
	 */
	@Override
	public java.sql.ResultSet executeQuery(String sql) throws SQLException {
			
		this.onMethodCall(methodCallOf(this));
		
		if(sql == null)
			throw TritonSQLException.EMPTY_QUERY_STRING();
		
		// Resetting repetition restarts follow-up numbering at 1 for this query, and an update
		// count of -1 marks the outcome as a result set rather than a row count.
		m_sql = sql;
		repetition = 0;
		m_updateCount = -1;
		
		try {
			
			// The random ID only labels the initial request; it is replaced below by the ID in the
			// server's reply.
			UUID id = createID();
			
			this.onCheckValue(methodNameOf(this), "[executeQuery]initialQuery(created)", String.valueOf(id));
			
			byte[] response =  this.m_connection.getServerConnector().requestInitialQuery(id, sql);
			
			// Logs the response size; a null response would fail here before deserialization.
			this.onCheckValue(methodNameOf(this), "response byte", String.valueOf(response.length) + " bytes");
			
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			
			this.onCheckValue(methodNameOf(this), "[executeQuery]statement.setID(result.getID)", String.valueOf(result.getID()));
			
			this.setID(result.getID());
			this.setMoreRecord(result.hasMoreRecord());
			// The result set is created with this statement as its owner and stored before the
			// error check, so getResultSet returns it even when the server reported an error.
			ResultSet rs = new ResultSet(result, this);
			m_resultset = rs;

			// Copies the default geometry column name, its SRID and the temporary dataset name
			// from the Result into the result set's metadata.
			m_resultset.setMetadataEntry(ResultSetMetaData.MetaDataEntry.GEOM_COLUMN_NAME, result.getDefaultGeomColName());
			m_resultset.setMetadataEntry(ResultSetMetaData.MetaDataEntry.GEOM_SRID, result.getDefaultGeomColSRID());
			m_resultset.setMetadataEntry(ResultSetMetaData.MetaDataEntry.TEMP_DATASET_NAME, result.getTempDatasetName());

			if(result.isError()){
				this.onError("resultset error", methodCallOf(this));
				throw result.getMessage().toSQLException();
			}
			
			// Only a complete answer (no further records) turns the server message into a warning;
			// a paged answer gets its closing message through nextRecords.
			if(result.hasMoreRecord() == false){
				this.addWarning(new SQLWarning(result.getMessage().getMessageDescription()));
			}
			
			this.onMethodReturn(methodCallOf(this), "ResultSet");
			return rs;
			
		} catch (IOException | ClassNotFoundException e) {
			throw new SQLException("Query Execution Error : " + sql, e) ;
		} 
		
	}

	/**
	 * @see java.sql.Statement#getMaxRows()
	 */
	@Override
	public int getMaxRows() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		return this.maxRows;
	}

	/**
	 * @see java.sql.Statement#setMaxRows(int)
	 */
	@Override
	public void setMaxRows(int max) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		// Stored only for getMaxRows; nothing in this class limits fetched rows by it.
		this.maxRows = max;
	}

	/**
	 * @see java.sql.Statement#getQueryTimeout()
	 */
	@Override
	public int getQueryTimeout() throws SQLException{
		this.onMethodCall(methodCallOf(this));
		// The timeout is held by the driver, so a value set through one statement is what every
		// statement reports.
		return TritonDriver.getTimeOut();
	}

	/**
	 * @see java.sql.Statement#setQueryTimeout(int)
	 */
	@Override
	public void setQueryTimeout(int seconds) throws SQLException{
		this.onMethodCall(methodCallOf(this));
		// Changes the driver-wide timeout, not one for this statement.
		TritonDriver.setTimeOut(seconds);
	}

	/**
	 * @see java.sql.Statement#getWarnings()
	 */
	@Override
	public SQLWarning getWarnings() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		return m_warnings;
	}

	/**
	 * @see java.sql.Statement#clearWarnings()
	 */
	@Override
	public void clearWarnings() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		// Drops the whole warning chain, since later warnings hang off the head.
		m_warnings = null;
	}
	
	/**
	 * @see java.sql.Statement#getResultSetType()
	 */
	@Override
	public int getResultSetType() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		return TritonDriver.getResultSetType();
	}

	/**
	 * @see java.sql.Statement#getResultSetConcurrency()
	 */
	@Override
	public int getResultSetConcurrency() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		return TritonDriver.getResultSetConcurrency();
	}

	/**
	 * @see java.sql.Statement#getResultSetHoldability()
	 */
	@Override
	public int getResultSetHoldability() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		return TritonDriver.getResultSetHoldability();
	}
	
	/**
	 * @see java.sql.Statement#close()
	 */
	@Override
	public void close() throws SQLException {
		
		this.onMethodCall(methodCallOf(this));
		
		// Warnings are cleared and the SQL dropped first, so after close nextRecords fails with
		// the empty-query error.
		this.clearWarnings();
		this.m_sql = null;
		this.m_isClosed = true;
		
		if(this.m_resultset != null) this.m_resultset.close();
		// The reference is released only if the result set reports itself closed after close was
		// called on it.
		if(this.m_resultset != null && this.m_resultset.isClosed()) this.m_resultset = null;
		
	}

	/**
	 * @see java.sql.Statement#isClosed()
	 */
	@Override
	public boolean isClosed() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		return this.m_isClosed;
	}

	/**
	 * @see java.sql.Statement#setFetchDirection(int)
	 */
	@Override
	public void setFetchDirection(int direction) throws SQLException {
		
		this.onMethodCall(methodCallOf(this));
		
		// With a forward-only result set type, only FETCH_FORWARD is accepted; FETCH_REVERSE, for
		// example, throws before the driver setting is changed.
		if(TritonDriver.getResultSetType() == java.sql.ResultSet.TYPE_FORWARD_ONLY && 
				direction != java.sql.ResultSet.FETCH_FORWARD)
			throw TritonSQLException.RESULTSET_TYPE_FORWARD_ONLY();
		
		TritonDriver.setFetchDirection(direction);
	}

	/**
	 * @see java.sql.Statement#getFetchDirection()
	 */
	@Override
	public int getFetchDirection() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		return TritonDriver.getFetchDirection();
	}

	/**
	 * @see java.sql.Statement#setFetchSize(int)
	 */
	@Override
	public void setFetchSize(int rows) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		TritonDriver.setFetchSize(rows);
	}

	/**
	 * @see java.sql.Statement#getFetchSize()
	 */
	@Override
	public int getFetchSize() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		return TritonDriver.getFetchSize();
	}
	
	/**
	 * @see java.sql.Statement#getMaxFieldSize()
	 */
	@Override
	public int getMaxFieldSize() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		return this.maxFieldSize;
	}

	/**
	 * @see java.sql.Statement#setMaxFieldSize(int)
	 */
	@Override
	public void setMaxFieldSize(int max) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.maxFieldSize = max;
	}
	
	/**
	 * @see java.sql.Statement#setCursorName(java.lang.String)
	 */
	@Override
	public void setCursorName(String name) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		//NOTE : intentionally does nothing
		return;
	}
	
	/**
	 * @see java.sql.Statement#executeUpdate(java.lang.String)
	 */
	@Override
	public int executeUpdate(String sql) throws SQLException {
		
		this.onMethodCall(methodCallOf(this));
		
		if(sql == null)
			throw TritonSQLException.EMPTY_QUERY_STRING();
		
		// Unlike executeQuery and execute, this path leaves the result set, repetition counter and
		// more-record flag untouched.
		this.m_sql = sql;
		
		try {
			
			UUID id = createID();
			
			byte[] response =  this.m_connection.getServerConnector().requestInitialQuery(id, sql);

			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			
			// Checked before the ID is adopted, so a failed update keeps the previous ID.
			if(result.isError())
				throw result.getMessage().toSQLException();
			
			this.setID(result.getID());
			
			// Every successful update adds the server's message description as a warning, whatever
			// its content.
			this.addWarning(new SQLWarning(result.getMessage().getMessageDescription()));
			
			// Stored so getUpdateCount reports the same value afterwards.
			this.m_updateCount = (int) result.getUpdateCount();
			
			return this.m_updateCount;
			
		} catch (IOException | ClassNotFoundException e) {
			throw new SQLException("Query Execution Error : " + sql, e) ;
		} 
		
	}
	
	/**
	 * @see java.sql.Statement#unwrap(java.lang.Class)
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		// Unsupported calls leave a warning instead of throwing, so callers must check getWarnings
		// to notice them.
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * @see java.sql.Statement#isWrapperFor(java.lang.Class)
	 */
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	/**
	 * @see java.sql.Statement#setEscapeProcessing(boolean)
	 */
	@Override
	public void setEscapeProcessing(boolean enable) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * @see java.sql.Statement#execute(java.lang.String)
	 */
	@Override
	public boolean execute(String sql) throws SQLException {
		
		this.onMethodCall(methodCallOf(this));
		
		if(sql == null)
			throw TritonSQLException.EMPTY_QUERY_STRING();
		
		this.m_sql = sql;
		// Resets paging for the new query; the update count is taken from the reply below instead
		// of being set to -1.
		this.repetition = 0;
		
		try {
			
			UUID id = createID();
			
			byte[] response =  this.m_connection.getServerConnector().requestInitialQuery(id, sql);
	
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			
			// The result set, more-record flag and update count are all recorded before the error
			// check, so they reflect the reply even when an exception follows.
			ResultSet rs = new ResultSet(result, this);
			this.m_resultset = rs;
			this.setMoreRecord(result.hasMoreRecord());
			
			this.m_updateCount = (int) result.getUpdateCount();
			
			if(result.isError())
				throw result.getMessage().toSQLException();
			
			this.setID(result.getID());
			
			this.addWarning(new SQLWarning(result.getMessage().getMessageDescription()));
			
			// True when the reply carries columns, meaning a row-producing query whose rows are
			// read through getResultSet; an empty column list returns false and the caller reads
			// getUpdateCount.
			return !result.getColumns().isEmpty();
			
		} catch (IOException | ClassNotFoundException e) {
			throw new SQLException("Query Execution Error : " + sql, e) ;
		} 
		
	}

	/**
	 * @see java.sql.Statement#cancel()
	 */
	@Override
	public void cancel() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * @see java.sql.Statement#getResultSet()
	 */
	@Override
	public java.sql.ResultSet getResultSet() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		// Returns the result set from the last executeQuery or execute; null before either has run
		// and after close has released it.
		return this.m_resultset;
	}

	/**
	 * @see java.sql.Statement#getUpdateCount()
	 */
	@Override
	public int getUpdateCount() throws SQLException {
		
		this.onMethodCall(methodCallOf(this));
		
		// -1 after executeQuery; after executeUpdate or execute, the count taken from the server's
		// reply.
		return this.m_updateCount;
		
	}

	/**
	 * @see java.sql.Statement#getMoreResults()
	 */
	@Override
	public boolean getMoreResults() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		// Always false, since a statement here yields at most one result.
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	/**
	 * @see java.sql.Statement#addBatch(java.lang.String)
	 */
	@Override
	public void addBatch(String sql) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * @see java.sql.Statement#clearBatch()
	 */
	@Override
	public void clearBatch() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * @see java.sql.Statement#executeBatch()
	 */
	@Override
	public int[] executeBatch() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		// An empty array, so callers that loop over batch counts see nothing to process.
		return new int[0];
	}

	/**
	 * @see java.sql.Statement#getMoreResults(int)
	 */
	@Override
	public boolean getMoreResults(int current) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		// Unlike the no-argument form, this one returns false without adding a warning.
		return false;
	}

	/**
	 * @see java.sql.Statement#getGeneratedKeys()
	 */
	@Override
	public java.sql.ResultSet getGeneratedKeys() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		// Returns null, so callers must handle a missing key result set.
		return null;
	}

	/**
	 * @see java.sql.Statement#executeUpdate(java.lang.String, int)
	 */
	@Override
	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		// Reports zero rows and ignores the SQL, so no request reaches the server.
		return 0;
	}

	/**
	 * @see java.sql.Statement#executeUpdate(java.lang.String, int[])
	 */
	@Override
	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}
	/**
	 * @see java.sql.Statement#executeUpdate(java.lang.String, java.lang.String[])
	 */
	@Override
	public int executeUpdate(String sql, String[] columnNames) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	/**
	 * @see java.sql.Statement#execute(java.lang.String, int)
	 */
	@Override
	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		// Returns false without sending the SQL, which a caller would otherwise read as a query
		// that produced no result set.
		return false;
	}

	/**
	 * @see java.sql.Statement#execute(java.lang.String, int[])
	 */
	@Override
	public boolean execute(String sql, int[] columnIndexes) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	/**
	 * @see java.sql.Statement#execute(java.lang.String, java.lang.String[])
	 */
	@Override
	public boolean execute(String sql, String[] columnNames) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	/**
	 * @see java.sql.Statement#setPoolable(boolean)
	 */
	@Override
	public void setPoolable(boolean poolable) throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * @see java.sql.Statement#isPoolable()
	 */
	@Override
	public boolean isPoolable() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		// Only reports false; setPoolable stores nothing for it to read.
		return false;
	}

	/**
	 * @see java.sql.Statement#closeOnCompletion()
	 */
	@Override
	public void closeOnCompletion() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * @see java.sql.Statement#isCloseOnCompletion()
	 */
	@Override
	public boolean isCloseOnCompletion() throws SQLException {
		this.onMethodCall(methodCallOf(this));
		this.addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		// Returns false, matching closeOnCompletion, which records no setting.
		return false;
	}

}
