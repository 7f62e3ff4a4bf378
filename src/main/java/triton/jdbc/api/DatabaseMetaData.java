/*
 * Serves JDBC database metadata for a Triton connection. It answers most capability questions with
 * fixed values and forwards driver and product facts to static TritonDriver getters. Table,
 * column, row-count, geometry and dataset lookups each send a command tagged with a fresh random
 * UUID through the connection's server connector. Each deserializes the reply into a Result,
 * rethrows an error result as its SQLException, and otherwise wraps the tuples in a ResultSet or
 * reads one value from them. The instance keeps the connection given at construction, the latest
 * table listing and the ID of the last successful reply. Most methods first report themselves
 * through onMethodCall.
 */
package triton.jdbc.api;

import java.io.IOException;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import triton.jdbc.common.objects.CommandType;
import triton.jdbc.common.objects.Result;
import triton.jdbc.common.serializer.DefaultJavaSerializer;
import triton.jdbc.driver.TritonDriver;
import triton.jdbc.logger.ILogger;

public class DatabaseMetaData implements java.sql.DatabaseMetaData, IMarmotMetadata, ILogger {
	/**
	 * Holds the latest table listing built by preFetchTables and handed out by getTables. Each
	 * fetch assigns a new ResultSet object here, so a caller holding an earlier listing keeps the
	 * old object. The field stays null when no connection was given.
	 */
	private ResultSet tableResultSet = null;
	/**
	 * Carries every remote lookup through its server connector. It is set only by the one-argument
	 * constructor and is null after the no-argument one; then preFetchTables does nothing, and the
	 * methods that call getServerConnector throw NullPointerException on the dereference.
	 */
	private Connection m_connection;
	/**
	 * Holds the ID taken by setID from the most recent successful server Result. Each lookup that
	 * calls setID overwrites it, while getColumns and any failed lookup leave it unchanged.
	 */
	private UUID m_id = null;
	
	/**
	 * Builds an instance without a connection. m_connection stays null, so the preFetchTables call
	 * only reports itself and returns, and tableResultSet stays null.
	 */
	public DatabaseMetaData() throws SQLException {
		preFetchTables(null);
	}
	
	/**
	 * The connection must be stored before preFetchTables runs, because that method returns early
	 * while m_connection is null. A server error or transport failure during this prefetch makes
	 * the constructor itself throw SQLException.
	 */
	public DatabaseMetaData(Connection connection) throws SQLException {
		onMethodCall(methodCallOf(this));
		m_connection = connection;
		
		preFetchTables(null);
	}
	
	/**
	 * Called only after a reply has passed its error check, so an error reply never replaces the
	 * stored ID.
	 */
	private void setID(UUID id) {
		m_id = id;
	}
	
	/**
	 * Each request gets its own random UUID, passed to requestCommand together with the command
	 * type and argument.
	 */
	private UUID createID() {
		return UUID.randomUUID();
	}
	
	/**
	 * Asks the server for the table list and stores it in tableResultSet. With a null pattern
	 * every returned tuple is kept. Otherwise the pattern is read like a JDBC LIKE pattern, where
	 * % matches any run of characters and _ exactly one. Tuples whose name does not match the
	 * whole pattern are removed before the ResultSet is built.
	 */
	private void preFetchTables(String tableNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		// With no connection there is nothing to ask, and tableResultSet and m_id keep their
		// current values.
		if (m_connection == null)
			return;
		try {
			UUID id = createID();
			// The third argument is the fixed text DATABASE_NAME, not the caller's pattern, so
			// narrowing by tableNamePattern happens only locally below.
			byte[] response = m_connection.getServerConnector().requestCommand(id, CommandType.GET_TABLES, "DATABASE_NAME");
			// Failures while sending or deserializing surface as ClassNotFoundException or
			// IOException and are handled by the catch at the end.
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			// Filtering is skipped for an error reply, whose tuples stay untouched before the
			// exception below.
			if (tableNamePattern != null && !result.isError()) {
				// Pattern.quote wraps the text in \Q...\E so regex characters match literally.
				// Each % then closes the quote, inserts .* and reopens it, and each _ does the
				// same with a single dot. Example: ab%c_d becomes \Qab\E.*\Qc\E.\Qd\E, which
				// matches abXYZcQd but not abcd, because the dot still needs one character before
				// the final d.
				Pattern name = Pattern.compile(Pattern.quote(tableNamePattern).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q"));
				// The name compared is the value at index 2 of each tuple. String.valueOf turns a
				// null value into the text null. matches() requires the whole name to fit the
				// pattern, not just a prefix.
				result.getTuples().removeIf(t -> !name.matcher(String.valueOf(t.get(2).valueAsObject())).matches());
			}
			// The listing is assigned before the error check, so an error reply still replaces
			// tableResultSet with a ResultSet built from that error Result before the SQLException
			// is thrown.
			tableResultSet = new ResultSet(result);
			if(result.isError()) {
				// The SQLException built from the server message is not one of the caught types,
				// so it leaves the method as is rather than being wrapped again; the same holds in
				// every lookup below.
				throw result.getMessage().toSQLException();
			}
			// Runs only once the error check has passed, keeping m_id tied to the last successful
			// reply.
			setID(result.getID());
			
		} catch (ClassNotFoundException|IOException e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
	}
	
	@Override
	public java.sql.Connection getConnection() throws SQLException {
		onMethodCall(methodCallOf(this));
		return m_connection;
	}

	/**
	 * Refetches from the server on every call, so each call costs a round trip and overwrites
	 * tableResultSet. Only tableNamePattern is applied; catalog, schemaPattern and types are
	 * ignored. The returned object is the one now held in tableResultSet.
	 */
	@Override
	public java.sql.ResultSet getTables(String catalog, String schemaPattern,
			String tableNamePattern, String[] types) throws SQLException {
		onMethodCall(methodCallOf(this));
		preFetchTables(tableNamePattern);
		return tableResultSet;
	}

	/**
	 * Sends tableNamePattern to the server as given, without the local % and _ translation that
	 * getTables applies. catalog, schemaPattern and columnNamePattern are ignored. Unlike the
	 * other lookups it does not update m_id, and it builds a fresh ResultSet per call instead of
	 * caching one. It requires an instance built with a connection.
	 */
	@Override
	public java.sql.ResultSet getColumns(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		
		try {
			UUID id = createID();
			byte[] response = m_connection.getServerConnector().requestCommand(id, CommandType.GET_COLUMNS, tableNamePattern);
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			if(result.isError()) {
				throw result.getMessage().toSQLException();
			}
			return new ResultSet(result);
		} catch (ClassNotFoundException|IOException e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
	}

	/**
	 * Driver identity comes from static TritonDriver getters, so every instance reports the same
	 * values regardless of which connection it belongs to.
	 */
	@Override
	public String getDriverVersion() throws SQLException {
		onMethodCall(methodCallOf(this));
		return TritonDriver.getDriverVersion();
	}

	/**
	 * Major and minor numbers come from separate TritonDriver getters; they are not parsed out of
	 * the getDriverVersion text.
	 */
	@Override
	public int getDriverMajorVersion() {
		onMethodCall(methodCallOf(this));
		return TritonDriver.getMajorDriverVersion();
	}

	@Override
	public int getDriverMinorVersion() {
		onMethodCall(methodCallOf(this));
		return TritonDriver.getMinorDriverVersion();
	}
	
	@Override
	public String getDriverName() throws SQLException {
		onMethodCall(methodCallOf(this));
		return TritonDriver.getDriverName();
	}

	/**
	 * Unlike most methods here, the product name and version getters also pass their result to
	 * onMethodReturn before returning it.
	 */
	@Override
	public String getDatabaseProductName() throws SQLException {
		onMethodCall(methodCallOf(this));
		String name = TritonDriver.getDatabaseProductName();
		onMethodReturn(methodCallOf(this), name);
		return name;
	}

	@Override
	public String getDatabaseProductVersion() throws SQLException {
		onMethodCall(methodCallOf(this));
		String ver = TritonDriver.getDatabaseProductVersion();
		onMethodReturn(methodCallOf(this), ver);
		return ver;
	}

	/**
	 * The database major and minor versions also come from TritonDriver, without a return report.
	 */
	@Override
	public int getDatabaseMajorVersion() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		return TritonDriver.getDatabaseMajorVersion();
	}

	@Override
	public int getDatabaseMinorVersion() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		return TritonDriver.getDatabaseMinorVersion();
	}

	/**
	 * Together with its three neighbors, this answer set claims that nulls sort low:
	 * nullsAreSortedLow returns true, and the high, at-start and at-end answers return false.
	 */
	@Override
	public boolean nullsAreSortedHigh() throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public boolean nullsAreSortedLow() throws SQLException {
		onMethodCall(methodCallOf(this));
		return true;
	}

	@Override
	public boolean nullsAreSortedAtStart() throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public boolean nullsAreSortedAtEnd() throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	/**
	 * Both local-file answers are false, so the driver does not claim to keep tables in files on
	 * the client.
	 */
	@Override
	public boolean usesLocalFiles() throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public boolean usesLocalFilePerTable() throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	/**
	 * Callers quote identifiers with a double quote. The same one-character string is also
	 * reported to onMethodReturn.
	 */
	@Override
	public String getIdentifierQuoteString() throws SQLException {
		onMethodCall(methodCallOf(this));
		onMethodReturn(methodCallOf(this), "\"");
		return "\"";
	}

	@Override
	public boolean supportsColumnAliasing() throws SQLException {
		onMethodCall(methodCallOf(this));
		return true;
	}

	@Override
	public boolean supportsExpressionsInOrderBy() throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public boolean supportsGroupBy() throws SQLException {
		onMethodCall(methodCallOf(this));
		return true;
	}

	/**
	 * Reports the slash as the only character allowed in unquoted identifier names beyond letters,
	 * digits and underscore.
	 */
	@Override
	public String getExtraNameCharacters() throws SQLException {
		onMethodCall(methodCallOf(this));
		return "/";
	}

	/**
	 * Reports no transaction support. The default isolation is TRANSACTION_NONE and
	 * supportsTransactions is false, which supportsTransactionIsolationLevel mirrors by accepting
	 * only that level.
	 */
	@Override
	public int getDefaultTransactionIsolation() throws SQLException {
		onMethodCall(methodCallOf(this));
		return Connection.TRANSACTION_NONE;
	}

	@Override
	public boolean supportsTransactions() throws SQLException {
		onMethodCall(methodCallOf(this));
		return false;
	}

	/**
	 * Example: TRANSACTION_NONE (0) gives true, while TRANSACTION_READ_COMMITTED (2) or any other
	 * value gives false.
	 */
	@Override
	public boolean supportsTransactionIsolationLevel(int level)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		if(level == Connection.TRANSACTION_NONE)
			return true;
		
		return false;
	}

	/**
	 * Only forward-only result sets are claimed; TYPE_SCROLL_INSENSITIVE and TYPE_SCROLL_SENSITIVE
	 * get false. The constants are read through the package's own ResultSet type.
	 */
	@Override
	public boolean supportsResultSetType(int type) throws SQLException {
		onMethodCall(methodCallOf(this));
		if(type == ResultSet.TYPE_FORWARD_ONLY)
			return true;
		
		return false;
	}

	/**
	 * Returns true only for the pair forward-only plus read-only. Any other combination, including
	 * forward-only with CONCUR_UPDATABLE, gives false. The outcome is reported to onMethodReturn
	 * as the text true or false.
	 */
	@Override
	public boolean supportsResultSetConcurrency(int type, int concurrency)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		if(type == ResultSet.TYPE_FORWARD_ONLY && concurrency == ResultSet.CONCUR_READ_ONLY) {
			onMethodReturn(methodCallOf(this), "true");
			return true; 
		}
		onMethodReturn(methodCallOf(this), "false");
		return false;
	}

	/**
	 * Answers false for every holdability value, including the one getResultSetHoldability
	 * reports.
	 */
	@Override
	public boolean supportsResultSetHoldability(int holdability)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		//TODO: finish holdability
		return false;
	}

	/**
	 * The default holdability is read from TritonDriver, not from m_connection.
	 */
	@Override
	public int getResultSetHoldability() throws SQLException {
		onMethodCall(methodCallOf(this));
		return TritonDriver.getResultSetHoldability();
	}

	/**
	 * Reports the database as writable and logs that answer through onMethodReturn.
	 */
	@Override
	public boolean isReadOnly() throws SQLException {
		onMethodCall(methodCallOf(this));
		onMethodReturn(methodCallOf(this), "false");
		return false;
	}

	/**
	 * The URL and user name are read from TritonDriver, not from m_connection.
	 */
	@Override
	public String getURL() throws SQLException {
		onMethodCall(methodCallOf(this));
		return TritonDriver.getURL();
	}

	@Override
	public String getUserName() throws SQLException {
		onMethodCall(methodCallOf(this));
		return TritonDriver.getUserName();
	}

	/**
	 * Null is returned for the keyword list and for the four function lists below. JDBC describes
	 * these as comma-separated strings, so callers that split them must handle null.
	 */
	@Override
	public String getSQLKeywords() throws SQLException {
		onMethodCall(methodCallOf(this));
		//TODO: Need to query the driver to get the list of SQL keywords.
		return null;
	}

	@Override
	public String getNumericFunctions() throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}

	@Override
	public String getStringFunctions() throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}

	@Override
	public String getSystemFunctions() throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}

	@Override
	public String getTimeDateFunctions() throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}

	/**
	 * The schema, catalog and table-type listings return null instead of an empty ResultSet, so
	 * JDBC tools that iterate them must check for null first.
	 */
	@Override
	public java.sql.ResultSet getSchemas() throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}

	@Override
	public java.sql.ResultSet getCatalogs() throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}

	@Override
	public java.sql.ResultSet getTableTypes() throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}

    /**
     * unwrap returns null for any interface, and isWrapperFor answers false for any, so callers
     * cannot reach this class through the wrapper API.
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
	 * From here to getMaxUserNameLength every answer is a fixed false, null or 0, each given after
	 * an onMethodCall report.
	 */
	@Override
	public boolean allProceduresAreCallable() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean allTablesAreSelectable() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	/**
	 * All identifier-case answers are false, so no stored-case convention, upper, lower or mixed,
	 * quoted or not, is claimed.
	 */
	@Override
	public boolean supportsMixedCaseIdentifiers() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean storesUpperCaseIdentifiers() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean storesLowerCaseIdentifiers() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean storesMixedCaseIdentifiers() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	/**
	 * A null escape string tells callers that no escape character is offered for the % and _
	 * wildcards in pattern arguments.
	 */
	@Override
	public String getSearchStringEscape() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public boolean supportsAlterTableWithAddColumn() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsAlterTableWithDropColumn() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean nullPlusNonNullIsNull() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	/**
	 * Both supportsConvert overloads answer false, the second one for every fromType and toType
	 * pair.
	 */
	@Override
	public boolean supportsConvert() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsConvert(int fromType, int toType)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsTableCorrelationNames() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsDifferentTableCorrelationNames() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsOrderByUnrelated() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsGroupByUnrelated() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsGroupByBeyondSelect() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsLikeEscapeClause() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsMultipleResultSets() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsMultipleTransactions() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsNonNullableColumns() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	/**
	 * No SQL grammar level is claimed, not even the minimum grammar or ANSI-92 entry level.
	 */
	@Override
	public boolean supportsMinimumSQLGrammar() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsCoreSQLGrammar() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsExtendedSQLGrammar() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsANSI92EntryLevelSQL() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsANSI92IntermediateSQL() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsANSI92FullSQL() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsIntegrityEnhancementFacility() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsOuterJoins() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsFullOuterJoins() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsLimitedOuterJoins() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	/**
	 * The schema, procedure and catalog terms and the catalog separator are null, in line with the
	 * false answers on schema and catalog use around them.
	 */
	@Override
	public String getSchemaTerm() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public String getProcedureTerm() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public String getCatalogTerm() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public boolean isCatalogAtStart() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public String getCatalogSeparator() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public boolean supportsSchemasInDataManipulation() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsSchemasInProcedureCalls() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsSchemasInTableDefinitions() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsSchemasInIndexDefinitions() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsCatalogsInDataManipulation() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsCatalogsInProcedureCalls() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsCatalogsInTableDefinitions() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsPositionedDelete() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsPositionedUpdate() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsSelectForUpdate() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsStoredProcedures() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsSubqueriesInComparisons() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsSubqueriesInExists() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsSubqueriesInIns() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsSubqueriesInQuantifieds() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsCorrelatedSubqueries() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsUnion() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsUnionAll() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	/**
	 * Under JDBC, a result of 0 from any getMax method means there is no limit or the limit is
	 * unknown.
	 */
	@Override
	public int getMaxBinaryLiteralLength() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxCharLiteralLength() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	/**
	 * This is the only limit getter that also reports its value through onMethodReturn, as the
	 * text 0.
	 */
	@Override
	public int getMaxColumnNameLength() throws SQLException {
		onMethodCall(methodCallOf(this));
		onMethodReturn(methodCallOf(this), "0");
		
		return 0;
	}

	@Override
	public int getMaxColumnsInGroupBy() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxColumnsInIndex() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxColumnsInOrderBy() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxColumnsInSelect() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxColumnsInTable() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxConnections() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxCursorNameLength() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxIndexLength() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxSchemaNameLength() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxProcedureNameLength() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxCatalogNameLength() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxRowSize() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public int getMaxStatementLength() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxStatements() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxTableNameLength() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxTablesInSelect() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getMaxUserNameLength() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	/**
	 * The answers on data definition inside transactions are all false, consistent with
	 * supportsTransactions.
	 */
	@Override
	public boolean supportsDataDefinitionAndDataManipulationTransactions()
			throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsDataManipulationTransactionsOnly()
			throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	/**
	 * Each listing method from here to getIndexInfo returns null rather than a ResultSet for every
	 * argument, so callers must test the result before iterating.
	 */
	@Override
	public java.sql.ResultSet getProcedures(String catalog, String schemaPattern,
			String procedureNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getProcedureColumns(String catalog,
			String schemaPattern, String procedureNamePattern,
			String columnNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getColumnPrivileges(String catalog, String schema,
			String table, String columnNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getTablePrivileges(String catalog,
			String schemaPattern, String tableNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getBestRowIdentifier(String catalog, String schema,
			String table, int scope, boolean nullable) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getVersionColumns(String catalog, String schema,
			String table) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getPrimaryKeys(String catalog, String schema, String table)
			throws SQLException {
		onMethodCall(methodCallOf(this));

		
		return null;
	}

	@Override
	public java.sql.ResultSet getImportedKeys(String catalog, String schema, String table)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getExportedKeys(String catalog, String schema, String table)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getCrossReference(String parentCatalog,
			String parentSchema, String parentTable, String foreignCatalog,
			String foreignSchema, String foreignTable) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getTypeInfo() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getIndexInfo(String catalog, String schema, String table,
			boolean unique, boolean approximate) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	/**
	 * Each visibility and detection answer is false for every result-set type passed in.
	 */
	@Override
	public boolean ownUpdatesAreVisible(int type) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean ownDeletesAreVisible(int type) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean ownInsertsAreVisible(int type) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean othersUpdatesAreVisible(int type) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean othersDeletesAreVisible(int type) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean othersInsertsAreVisible(int type) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean updatesAreDetected(int type) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean deletesAreDetected(int type) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean insertsAreDetected(int type) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	/**
	 * Batch updates, savepoints, named parameters, multiple open results and generated keys are
	 * all reported as unsupported.
	 */
	@Override
	public boolean supportsBatchUpdates() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public java.sql.ResultSet getUDTs(String catalog, String schemaPattern,
			String typeNamePattern, int[] types) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public boolean supportsSavepoints() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsNamedParameters() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsMultipleOpenResults() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsGetGeneratedKeys() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public java.sql.ResultSet getSuperTypes(String catalog, String schemaPattern,
			String typeNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getSuperTables(String catalog, String schemaPattern,
			String tableNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getAttributes(String catalog, String schemaPattern,
			String typeNamePattern, String attributeNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	/**
	 * 0 is reported for both JDBC version numbers and for getSQLStateType.
	 */
	@Override
	public int getJDBCMajorVersion() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getJDBCMinorVersion() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public int getSQLStateType() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return 0;
	}

	@Override
	public boolean locatorsUpdateCopy() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean supportsStatementPooling() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	/**
	 * Returns null instead of a RowIdLifetime constant, so callers must handle null before
	 * comparing.
	 */
	@Override
	public RowIdLifetime getRowIdLifetime() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	/**
	 * The two-argument getSchemas, like the no-argument one, returns null for any catalog and
	 * pattern.
	 */
	@Override
	public java.sql.ResultSet getSchemas(String catalog, String schemaPattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	@Override
	public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	/**
	 * The client-info, function and pseudo-column listings also return null for every argument.
	 */
	@Override
	public java.sql.ResultSet getClientInfoProperties() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getFunctions(String catalog, String schemaPattern,
			String functionNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getFunctionColumns(String catalog, String schemaPattern,
			String functionNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public java.sql.ResultSet getPseudoColumns(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return null;
	}

	@Override
	public boolean generatedKeyAlwaysReturned() throws SQLException {
		onMethodCall(methodCallOf(this));
		
		
		return false;
	}

	/**
	 * Sends GET_GEOM_SRID with tableNamePattern as given; catalog, schemaPattern and
	 * columnNamePattern are not sent. Unlike the sibling single-value lookups, an
	 * IndexOutOfBoundsException raised in the try block is also caught and wrapped as
	 * SQLException.
	 */
	@Override
	public String getSRID(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		try {
			UUID id = createID();
			byte[] response = m_connection.getServerConnector().requestCommand(id, CommandType.GET_GEOM_SRID, tableNamePattern);
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			if(result.isError()) {
				throw result.getMessage().toSQLException();
			}
			// The reply ID is stored only after the error check, so a failed request leaves m_id
			// at its previous value.
			setID(result.getID());
			return result.getSingleValueAsString();
		} catch (ClassNotFoundException|IOException|IndexOutOfBoundsException e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
	}

	/**
	 * Uses the same request, error and ID steps as getSRID with GET_GEOM_ENVELOPE. The reply's
	 * single value is returned as text without parsing, and only tableNamePattern reaches the
	 * server.
	 */
	@Override
	public String getEnvelope(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		
		try {
			UUID id = createID();
			byte[] response = m_connection.getServerConnector().requestCommand(id, CommandType.GET_GEOM_ENVELOPE, tableNamePattern);
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			if(result.isError()) {
				throw result.getMessage().toSQLException();
			}
			setID(result.getID());
			return result.getSingleValueAsString();
		} catch (ClassNotFoundException|IOException e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
	}

	/**
	 * Returns the single string value of a GET_GEOM_COLUMN_NAME reply. columnNamePattern is not
	 * sent, so it cannot narrow the request.
	 */
	@Override
	public String getGeometryColumnName(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
	
		try {
			UUID id = createID();
			byte[] response = m_connection.getServerConnector().requestCommand(id, CommandType.GET_GEOM_COLUMN_NAME, tableNamePattern);
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			if(result.isError()) {
				throw result.getMessage().toSQLException();
			}
			setID(result.getID());
			return result.getSingleValueAsString();
		} catch (ClassNotFoundException|IOException e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
	}

	/**
	 * Reads the single value of a GET_GEOM_INDEXED reply and turns that text into a boolean.
	 */
	@Override
	public boolean isSpatiallyIndexed(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		try {
			UUID id = createID();
			byte[] response = m_connection.getServerConnector().requestCommand(id, CommandType.GET_GEOM_INDEXED, tableNamePattern);
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			if(result.isError()) {
				throw result.getMessage().toSQLException();
			}
			setID(result.getID());
			String b = result.getSingleValueAsString();
			// The comparison ignores case: TRUE or true gives true and FALSE gives false. Any
			// other text falls through to the false at the end, so an unexpected reply cannot be
			// told apart from FALSE.
			if(b.equalsIgnoreCase("TRUE"))
				return true;
			else if(b.equalsIgnoreCase("FALSE"))
				return false;
		} catch (ClassNotFoundException|IOException e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
		return false;
	}

	/**
	 * Parses the single string value of a GET_ROW_COUNT reply as a long; for example, 12345
	 * becomes 12345L. Text that is not a decimal long throws NumberFormatException, which is
	 * unchecked and not in the catch list, so it reaches the caller unwrapped.
	 */
	@Override
	public long getRowCount(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		try {
			UUID id = createID();
			byte[] response = m_connection.getServerConnector().requestCommand(id, CommandType.GET_ROW_COUNT, tableNamePattern);
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			if(result.isError()) {
				throw result.getMessage().toSQLException();
			}
			setID(result.getID());
			return Long.parseLong(result.getSingleValueAsString());
		} catch (ClassNotFoundException|IOException e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
	}
	/**
	 * Returns the single value of a GET_DATASET_ID reply as text. Like the other dataset lookups,
	 * it sends only tableNamePattern.
	 */
	@Override
	public String getDatasetID(String catalog, String schemaPattern, String tableNamePattern,String columnNamePattern) 
			throws SQLException {
		onMethodCall(methodCallOf(this));
		try {
			UUID id = createID();
			byte[] response = m_connection.getServerConnector().requestCommand(id, CommandType.GET_DATASET_ID, tableNamePattern);
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			if(result.isError()) {
				throw result.getMessage().toSQLException();
			}
			setID(result.getID());
			return result.getSingleValueAsString();
		} catch (ClassNotFoundException|IOException e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
	}

	/**
	 * Returns the single value of a GET_DIR_NAME reply for the table named by tableNamePattern,
	 * with m_id updated on success.
	 */
	@Override
	public String getDirName(String catalog, String schemaPattern, String tableNamePattern,String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		try {
			UUID id = createID();
			byte[] response = m_connection.getServerConnector().requestCommand(id, CommandType.GET_DIR_NAME, tableNamePattern);
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			if(result.isError()) {
				throw result.getMessage().toSQLException();
			}
			setID(result.getID());
			return result.getSingleValueAsString();
		} catch (ClassNotFoundException|IOException e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
	}

	/**
	 * Follows the same request, error check and ID update as its neighbors, using
	 * GET_DATASET_TYPE.
	 */
	@Override
	public String getDatasetType(String catalog, String schemaPattern, String tableNamePattern,
			String columnNamePattern) throws SQLException {
		try {
			UUID id = createID();
			byte[] response = m_connection.getServerConnector().requestCommand(id, CommandType.GET_DATASET_TYPE, tableNamePattern);
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			if(result.isError()) {
				throw result.getMessage().toSQLException();
			}
			setID(result.getID());
			return result.getSingleValueAsString();
		} catch (ClassNotFoundException|IOException e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
	}

	/**
	 * Returns the single value of a GET_HDFS_PATH reply as text, for the table named by
	 * tableNamePattern.
	 */
	@Override
	public String getHDFSPath(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern)
			throws SQLException {
		onMethodCall(methodCallOf(this));
		try {
			UUID id = createID();
			byte[] response = m_connection.getServerConnector().requestCommand(id, CommandType.GET_HDFS_PATH, tableNamePattern);
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			if(result.isError()) {
				throw result.getMessage().toSQLException();
			}
			setID(result.getID());
			return result.getSingleValueAsString();
		} catch (ClassNotFoundException|IOException e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
	}

	/**
	 * Where the other dataset lookups read one value, this one returns the map that
	 * getMultipleValuesAsMap builds from the whole reply, so one request yields all of that
	 * reply's entries.
	 */
	@Override
	public Map<String, String> getDatasetInfoAll(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern) throws SQLException {
		onMethodCall(methodCallOf(this));
		try {
			UUID id = createID();
			byte[] response = m_connection.getServerConnector().requestCommand(id, CommandType.GET_DATASET_INFO_ALL, tableNamePattern);
			Result result = DefaultJavaSerializer.getInstance().bytesToObject(response);
			if(result.isError()) {
				throw result.getMessage().toSQLException();
			}
			setID(result.getID());
			return result.getMultipleValuesAsMap();
		} catch (ClassNotFoundException|IOException e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
	}
}
