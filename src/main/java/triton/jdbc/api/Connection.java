/*
 * Implements the JDBC Connection over one TritonServerConnector, which is created and probed in
 * the constructor and can be reached through getServerConnector by the statements and metadata
 * objects this connection creates. Result-set type, concurrency, holdability, auto-commit and
 * isolation come from driver-wide settings in TritonDriver rather than per-connection state.
 * Overloads that take such options proceed only when every option matches those settings, and
 * throw otherwise. Operations marked not supported record an SQLWarning instead of throwing, when
 * TritonDriver enables warning handling, and return null, false or 0. Closing only flips a flag
 * that several getters and isValid check.
 */
package triton.jdbc.api;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import triton.jdbc.common.exception.TritonSQLException;
import triton.jdbc.common.tritoncode.TritonCode;
import triton.jdbc.driver.TritonDriver;
import triton.jdbc.driver.TritonServerConnector;
import triton.jdbc.logger.ILogger;

public class Connection implements java.sql.Connection,ILogger {

	private String m_host;
	private int m_port;
	private Properties properties;
	/**
	 * Head of the warning chain returned by getWarnings; null when nothing has been added or after
	 * clearWarnings.
	 */
	private SQLWarning m_warnings = null;
	/**
	 * Reported by isReadOnly; it starts false and setReadOnly only records a warning.
	 */
	private boolean readOnly = false;

	/**
	 * Created once in the constructor; isValid reuses it as its probe.
	 */
	private TritonServerConnector m_serverConnector;
	/**
	 * Set by close; read by isValid and by the getters that throw CONNECTION_CLOSED.
	 */
	private boolean m_isClosed = false;


	public Connection(String host, int port) throws SQLException
	{
		// Delegates with an empty Properties, so this form takes the same connect-and-probe path.
		this(host, port, new Properties());
	}

	public Connection(String host, int port, Properties props) throws SQLException {
		onMethodCall(methodCallOf(this));
		m_host = host;
		m_port = port;
		properties = props;
		m_serverConnector = new TritonServerConnector(m_host, m_port);
		try {
			// If prepareConnection throws, construction fails and no Connection is returned.
			// Otherwise its returned text becomes the first warning on the chain, if warning
			// handling is on.
			String s = m_serverConnector.prepareConnection();
			addWarning(s);

		} catch (Exception e)
		{
			onError(methodCallOf(this),e.getMessage());
			e.printStackTrace();
			// Rethrown as is after logging, so the caller sees the original exception.
			throw e;
		}
	}

	public TritonServerConnector getServerConnector() {
		onMethodCall(methodCallOf(this));
		return m_serverConnector;
	}

	/**
	 * Wraps the message in an SQLWarning only when TritonDriver.getHandleWarning() is true.
	 * Otherwise the message is dropped, so every not-supported call below leaves no trace in
	 * getWarnings in that mode.
	 */
	protected void addWarning(String s)
	{
		if (TritonDriver.getHandleWarning())
		{
			addWarning(new SQLWarning(s));
		}
	}
	/**
	 * The first warning becomes the head, and later ones go through setNextWarning, which appends
	 * at the end of the chain. Adding A, then B, then C therefore gives getWarnings A, with B and
	 * C reached in that order.
	 */
	protected void addWarning(SQLWarning w)
	{
		if (m_warnings == null)
			m_warnings = w;
		else
			m_warnings.setNextWarning(w);
	}

	/**
	 * Only sets the closed flag. Afterwards getHoldability, getAutoCommit,
	 * getTransactionIsolation, isReadOnly and nativeSQL throw CONNECTION_CLOSED, and isValid
	 * returns false. Calling it again leaves the flag true.
	 */
	@Override
	public void close() throws SQLException {
		onMethodCall(methodCallOf(this));
		try {
			m_isClosed = true;
		}
		catch (Exception e)
		{
			onError(methodCallOf(this),e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public boolean isClosed() throws SQLException {
		onMethodCall(methodCallOf(this));
		try
		{
			return m_isClosed;
		} catch (Exception e)
		{
			onError(methodCallOf(this),e.getMessage());
			e.printStackTrace();
			return true;
		}
	}

	/**
	 * A closed connection returns false without touching the connector. Otherwise
	 * prepareConnection is run again as a probe on each call. An SQLException from it is logged
	 * and turned into false rather than propagated.
	 */
	@Override
	public boolean isValid(int timeout) throws SQLException {
		onMethodCall(methodCallOf(this));
		try
		{
			if (m_isClosed)
				return false;
			m_serverConnector.prepareConnection();
			return true;
		} catch (SQLException e) {
			onError(methodCallOf(this),e.getMessage());
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public java.sql.Statement createStatement() throws SQLException {
		onMethodCall(methodCallOf(this));
		// The return is logged before the Statement is built, and each call yields a new Statement
		// bound to this connection.
		onMethodReturn(methodCallOf(this),"triton.jdbc.api.Statement");
		return new Statement(this);
	}

	@Override
	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		onMethodCall(methodCallOf(this));
		// Only the driver-wide type and concurrency are accepted. If either differs, for example
		// the right type with another concurrency, a NOT_SUPPORTED SQLException naming this method
		// is thrown rather than a warning.
		if (resultSetType==TritonDriver.getResultSetType() && resultSetConcurrency==TritonDriver.getResultSetConcurrency())
			return createStatement();
		else
			throw TritonSQLException.NOT_SUPPORTED(methodNameOf(this));
	}

	@Override
	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		// Same rule as the two-argument form, with holdability also required to equal
		// TritonDriver.getResultSetHoldability().
		if (resultSetType==TritonDriver.getResultSetType()
				&& resultSetConcurrency==TritonDriver.getResultSetConcurrency()
				&& resultSetHoldability==TritonDriver.getResultSetHoldability()
		)
			return createStatement();
		else
			throw TritonSQLException.NOT_SUPPORTED(methodNameOf(this));
	}

	@Override
	public java.sql.DatabaseMetaData getMetaData() throws SQLException {
		onMethodCall(methodCallOf(this));
		try {
			onMethodReturn(methodCallOf(this),"triton.jdbc.api.DatabaseMetaData");
			// Builds a new DatabaseMetaData on every call, so two calls never return the same
			// instance.
			return new DatabaseMetaData(this);
		} catch (SQLException e) {
			throw e;
		}
	}

	@Override
	public int getHoldability() throws SQLException {
		// Reports the driver-wide holdability, which is also the only holdability the
		// createStatement and prepare overloads accept.
		onMethodCall(methodCallOf(this));
		if (isClosed())
			throw TritonSQLException.CONNECTION_CLOSED();
		else
		{
			int h = TritonDriver.getResultSetHoldability();
			onMethodReturn(methodCallOf(this), String.valueOf(h));
			return h;
		}
	}

	@Override
	public boolean getAutoCommit() throws SQLException {
		// The value comes from TritonDriver; setAutoCommit leaves it as is.
		onMethodCall(methodCallOf(this));
		if (isClosed())
			throw TritonSQLException.CONNECTION_CLOSED();
		else
			return TritonDriver.getAutoCommit();
	}

	@Override
	public void setTransactionIsolation(int level) throws SQLException {
		onMethodCall(methodCallOf(this));
		// Any level is accepted, with at most a warning recorded, and getTransactionIsolation
		// still reports TRANSACTION_NONE.
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public int getTransactionIsolation() throws SQLException {
		onMethodCall(methodCallOf(this));
		if (isClosed())
			throw TritonSQLException.CONNECTION_CLOSED();
		else
			return TRANSACTION_NONE;
	}

	@Override
	public boolean isReadOnly() throws SQLException {
		onMethodCall(methodCallOf(this));
		if (isClosed())
			throw TritonSQLException.CONNECTION_CLOSED();
		else
			return readOnly;
	}

	@Override
	public String nativeSQL(String sql) throws SQLException {
		// No translation is applied, and the given string itself is returned.
		onMethodCall(methodCallOf(this));
		if (isClosed())
			throw TritonSQLException.CONNECTION_CLOSED();
		else
			return sql;
	}

	@Override
	public SQLWarning getWarnings() throws SQLException {
		// Only the head is returned; later warnings are reached through getNextWarning on it.
		onMethodCall(methodCallOf(this));
		return m_warnings;
	}

	@Override
	public void clearWarnings() throws SQLException {
		onMethodCall(methodCallOf(this));
		m_warnings = null;
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Warns and returns null for any interface, so callers must check the result before use.
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		onMethodCall(methodCallOf(this));


	}

	//Do nothing calls

	@Override
	public void commit() throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void rollback() throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setReadOnly(boolean readOnly) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setCatalog(String catalog) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public String getCatalog() throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Map<String, Class<?>> getTypeMap() throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setHoldability(int holdability) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * No savepoint object is created, so callers get null and must not pass it on expecting a real
	 * savepoint.
	 */
	@Override
	public Savepoint setSavepoint() throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Savepoint setSavepoint(String name) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public void rollback(Savepoint savepoint) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public Clob createClob() throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Blob createBlob() throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public NClob createNClob() throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public SQLXML createSQLXML() throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public void setClientInfo(String name, String value) throws SQLClientInfoException {
		// Declared to throw SQLClientInfoException, but the only work here is logging and
		// addWarning, which raises no checked exception.
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setClientInfo(Properties properties) throws SQLClientInfoException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public String getClientInfo(String name) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Properties getClientInfo() throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public void setSchema(String schema) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public String getSchema() throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public void abort(Executor executor) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public int getNetworkTimeout() throws SQLException {
		// Returns 0 after the warning, whatever setNetworkTimeout was given.
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
		// Each call builds a new PreparedStatement over this connection, with the SQL passed
		// through as given.
		onMethodCall(methodCallOf(this));
		return new PreparedStatement(sql, this);
	}

	@Override
	public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
		onMethodCall(methodCallOf(this));
		return new CallableStatement(sql,this);
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		onMethodCall(methodCallOf(this));
		// Same driver-wide check as createStatement. On a match it delegates to
		// prepareStatement(sql), which records its own call, so one request produces two call
		// entries.
		if (resultSetType==TritonDriver.getResultSetType() && resultSetConcurrency==TritonDriver.getResultSetConcurrency())
			return prepareStatement(sql);
		else
			throw TritonSQLException.NOT_SUPPORTED(methodNameOf(this));
	}

	@Override
	public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		onMethodCall(methodCallOf(this));
		// On a match this delegates to prepareCall(sql), which builds a new CallableStatement; a
		// mismatch throws NOT_SUPPORTED.
		if (resultSetType==TritonDriver.getResultSetType() && resultSetConcurrency==TritonDriver.getResultSetConcurrency())
			return prepareCall(sql);
		else
			throw TritonSQLException.NOT_SUPPORTED(methodNameOf(this));
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		onMethodCall(methodCallOf(this));
		if (resultSetType==TritonDriver.getResultSetType()
				&& resultSetConcurrency==TritonDriver.getResultSetConcurrency()
				&& resultSetHoldability==TritonDriver.getResultSetHoldability()
		)
			return prepareStatement(sql);
		else
			throw TritonSQLException.NOT_SUPPORTED(methodNameOf(this));
	}

	@Override
	public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		onMethodCall(methodCallOf(this));
		if (resultSetType==TritonDriver.getResultSetType()
				&& resultSetConcurrency==TritonDriver.getResultSetConcurrency()
				&& resultSetHoldability==TritonDriver.getResultSetHoldability()
		)
			return prepareCall(sql);
		else
			throw TritonSQLException.NOT_SUPPORTED(methodNameOf(this));
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		// Generated-key and column-selection variants are not supported; after the warning, null
		// is returned instead of a statement.
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}
}
