/*
 * start runs before every test and builds a new server, URL and connection, so no test sees
 * another's rows or temporary datasets. stop turns off the static debug flag and shuts the server
 * down. ids drains a result set's ID column into a list. errorCode runs a call that must throw and
 * returns the SQLException's vendor code, so a test can compare codes in one line.
 */
package triton.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import triton.jdbc.api.DatabaseMetaData;
import triton.jdbc.api.ResultSetMetaData;
import triton.jdbc.common.objects.ColumnInfo;
import triton.jdbc.common.objects.CommandType;
import triton.jdbc.common.objects.Header;
import triton.jdbc.common.objects.MessageType;
import triton.jdbc.driver.TritonDriver;
import triton.server.TritonServer;

/**
 * Each job of the driver, through DriverManager, against the stand-in Triton server
 * serving stubs/datasets.sql in blocks of two rows.
 */
public class TritonDriverTest {

	private TritonServer server;
	private String url;
	private Connection conn;

	@Before
	public void start() throws Exception {
		// Port 0 binds a free port, which getPort reads back for the URL. Two rows a block makes
		// any result longer than two rows take several fetches.
		server = new TritonServer(0, "stubs/datasets.sql", 2);
		url = "jdbc:triton://localhost:" + server.getPort();
		conn = DriverManager.getConnection(url);
	}

	@After
	public void stop() throws Exception {
		// The debug flag is static on TritonDriver, so it is cleared here to keep one test's
		// tracing out of the next.
		TritonDriver.setDebugMode(false);
		server.close();
	}

	/**
	 * Reads from the current row to the end, so the result set is spent afterwards. Order is the
	 * order the rows arrive in.
	 */
	private List<Integer> ids(ResultSet rs) throws SQLException {
		List<Integer> ids = new ArrayList<Integer>();
		while (rs.next())
			ids.add(rs.getInt("ID"));
		return ids;
	}

	private static int errorCode(ThrowingRunnable call) {
		try {
			call.run();
		} catch (SQLException e) {
			return e.getErrorCode();
		}
		fail("no SQLException");
		// Never reached, since fail throws an AssertionError, but the compiler still needs a
		// return.
		return 0;
	}

	private interface ThrowingRunnable {
		void run() throws SQLException;
	}

	@Test
	public void connect() throws Exception {
		// The object DriverManager hands back is the driver's own Connection class, so this driver
		// took the URL.
		assertTrue(conn instanceof triton.jdbc.api.Connection);
		assertEquals("Connected to Server localhost:" + server.getPort(), conn.getWarnings().getMessage());
		// Under JDBC a timeout of 0 means no limit.
		assertTrue(conn.isValid(0));
		conn.close();
		assertTrue(conn.isClosed());

		// Building a Header from raw bytes must not throw, and a newly made one reports major
		// version 2.
		new Header(new byte[] { 1, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
		assertEquals(2, new Header(CommandType.QUERY, MessageType.REQUEST, UUID.randomUUID(), 0, 0).getVersionMajor());
	}

	@Test
	public void queryReadsTypedValuesByIndexAndLabel() throws Exception {
		ResultSet rs = conn.createStatement().executeQuery(
				"SELECT ID, NAME, FLOORS, HEIGHT, AREA, BUILT, PUBLIC_USE FROM BUILDINGS WHERE ID = 3");
		assertTrue(rs.next());
		// Columns are read by 1-based index or by label, each through a different typed getter.
		assertEquals(3, rs.getInt(1));
		assertEquals("Harbor Tower", rs.getString("NAME"));
		assertEquals(31, rs.getShort("FLOORS"));
		assertEquals(121.75, rs.getDouble("HEIGHT"), 0);
		assertEquals(2500.0f, rs.getFloat("AREA"), 0);
		assertEquals(2015L, rs.getLong(6));
		assertFalse(rs.getBoolean("PUBLIC_USE"));
		// Only row 3 matches, so the second next returns false.
		assertFalse(rs.next());
	}

	@Test
	public void blocksAreFetchedUntilNoMoreRecordEachTimeAStatementRuns() throws Exception {
		Statement stmt = conn.createStatement();
		// With two rows a block, IDs 1 to 5 arrive as 2, 2 and 1 rows. Running the query twice on
		// one Statement checks that the second run starts again from the first block.
		for (int run = 0; run < 2; run++)
			assertEquals(Arrays.asList(1, 2, 3, 4, 5), ids(stmt.executeQuery("SELECT ID FROM BUILDINGS ORDER BY ID")));
		// execute returns true for a SELECT, and its rows are then taken from getResultSet.
		assertTrue(stmt.execute("SELECT ID FROM BUILDINGS ORDER BY ID"));
		assertEquals(Arrays.asList(1, 2, 3, 4, 5), ids(stmt.getResultSet()));
	}

	@Test
	public void updatesReturnTheirCount() throws Exception {
		Statement stmt = conn.createStatement();
		// ID < 3 matches two districts. getUpdateCount then repeats the count of the last run.
		assertEquals(2, stmt.executeUpdate("UPDATE DISTRICTS SET POPULATION = POPULATION + 1 WHERE ID < 3"));
		assertEquals(2, stmt.getUpdateCount());
		// execute gives false for a statement that yields a count rather than rows.
		assertFalse(stmt.execute("DELETE FROM DISTRICTS WHERE ID = 3"));
		assertEquals(1, stmt.getUpdateCount());
		// The populations searched for are the ones the update left on IDs 1 and 2, one more than
		// before, so only those rows match. After a query, getUpdateCount is -1, as JDBC requires.
		assertEquals(Arrays.asList(1, 2), ids(stmt.executeQuery("SELECT ID FROM DISTRICTS WHERE POPULATION IN (120501, 84201)")));
		assertEquals(-1, stmt.getUpdateCount());
	}

	@Test
	public void preparedStatementRunsAgainWithNewParameters() throws Exception {
		// The table has one column for each setter tested below.
		conn.createStatement().executeUpdate("CREATE TABLE NOTES (ID INTEGER, BIG BIGINT, D DOUBLE PRECISION, F REAL, OK BOOLEAN, TXT VARCHAR(20))");
		PreparedStatement insert = conn.prepareStatement("INSERT INTO NOTES VALUES (?, ?, ?, ?, ?, ?)");
		insert.setInt(1, 1);
		// 10000000000 is beyond int range, so it has to pass whole through setLong and come back
		// through getLong.
		insert.setLong(2, 10000000000L);
		insert.setDouble(3, 0.25);
		insert.setFloat(4, 1.5f);
		insert.setBoolean(5, true);
		// The apostrophe checks that a string parameter reaches the server intact.
		insert.setString(6, "it's");
		assertEquals(1, insert.executeUpdate());
		// After clearParameters, every placeholder is set again before the second insert.
		insert.clearParameters();
		insert.setInt(1, 2);
		insert.setLong(2, 7);
		insert.setDouble(3, 2.5);
		insert.setFloat(4, 3.5f);
		insert.setBoolean(5, false);
		// setNull must store SQL NULL, which getObject reads back as null.
		insert.setNull(6, Types.VARCHAR);
		assertEquals(1, insert.executeUpdate());

		ResultSet rs = conn.createStatement().executeQuery("SELECT * FROM NOTES ORDER BY ID");
		assertTrue(rs.next());
		assertEquals(10000000000L, rs.getLong("BIG"));
		assertEquals("it's", rs.getString("TXT"));
		assertTrue(rs.next());
		assertEquals(2, rs.getInt("ID"));
		assertEquals(7L, rs.getLong("BIG"));
		assertEquals(2.5, rs.getDouble("D"), 0);
		assertEquals(3.5f, rs.getFloat("F"), 0);
		assertFalse(rs.getBoolean("OK"));
		assertNull(rs.getObject("TXT"));
	}

	@Test
	public void callableStatementRunsLikeAPreparedOne() throws Exception {
		// A CallableStatement with a ? placeholder binds and runs as a PreparedStatement would.
		CallableStatement call = conn.prepareCall("SELECT NAME FROM BUILDINGS WHERE ID = ?");
		call.setInt(1, 2);
		ResultSet rs = call.executeQuery();
		assertTrue(rs.next());
		assertEquals("Central Library", rs.getString(1));
	}

	@Test
	public void resultMetadataDescribesColumnsAndGeometry() throws Exception {
		// The cast to the driver's ResultSetMetaData gives access to the geometry methods.
		ResultSetMetaData md = (ResultSetMetaData) conn.createStatement()
				.executeQuery("SELECT ID, NAME, GEOM FROM BUILDINGS").getMetaData();
		assertEquals(3, md.getColumnCount());
		assertEquals("NAME", md.getColumnName(2));
		assertEquals(Types.INTEGER, md.getColumnType(1));
		// A string column reports Types.CHAR and a geometry column Types.OTHER, as SQLTypes maps
		// STRING and the ST_ names. The exact geometry kind shows only in the type name.
		assertEquals(Types.CHAR, md.getColumnType(2));
		assertEquals(Types.OTHER, md.getColumnType(3));
		assertEquals("ST_POINT", md.getColumnTypeName(3));
		// GEOM is the third selected column, so its index is 3. Its SRID comes back as text.
		assertEquals("GEOM", md.getGeometryColumnName());
		assertEquals(3, md.getGeometryColumnIndex());
		assertEquals("5186", md.getGeometryColumnSRID());
		assertEquals(Arrays.asList("GEOM"), md.getGeometryColumns());
		assertTrue(md.isGeometryColumn(3));
		assertFalse(md.isGeometryColumn("NAME"));

		// clone must keep the ordinal and the output name, here the third constructor argument, G.
		ColumnInfo copy = new ColumnInfo(3, "GEOM", "G", "ST_POINT", Types.OTHER).clone();
		assertEquals(3, copy.getOrdinal());
		assertEquals("G", copy.getOutputColumnName());
	}

	@Test
	public void databaseMetadataListsTablesColumnsAndVersions() throws Exception {
		java.sql.DatabaseMetaData md = conn.getMetaData();
		// Null patterns list every table the server reports, in name order, through a forward-only
		// result set.
		ResultSet tables = md.getTables(null, null, null, null);
		List<String> names = new ArrayList<String>();
		while (tables.next())
			names.add(tables.getString("TABLE_NAME"));
		assertEquals(Arrays.asList("BUILDINGS", "DISTRICTS"), names);
		assertEquals(ResultSet.TYPE_FORWARD_ONLY, tables.getType());
		// The pattern DIST% leaves DISTRICTS alone.
		tables = md.getTables(null, null, "DIST%", null);
		assertTrue(tables.next());
		assertEquals("DISTRICTS", tables.getString("TABLE_NAME"));
		assertFalse(tables.next());
		assertTrue(md.supportsResultSetConcurrency(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY));

		// DISTRICTS columns come in table order: ID as INTEGER, NAME with type name STRING, then a
		// BIGINT, and nothing after.
		ResultSet columns = md.getColumns(null, null, "DISTRICTS", null);
		assertTrue(columns.next());
		assertEquals("ID", columns.getString("COLUMN_NAME"));
		assertEquals(Types.INTEGER, columns.getInt("DATA_TYPE"));
		assertTrue(columns.next());
		assertEquals("NAME", columns.getString("COLUMN_NAME"));
		assertEquals("STRING", columns.getString("TYPE_NAME"));
		assertTrue(columns.next());
		assertEquals(Types.BIGINT, columns.getInt("DATA_TYPE"));
		assertFalse(columns.next());

		assertEquals("triton", md.getDatabaseProductName());
		// The version 0.9 yields major 0 and minor 9, both from the metadata and from the driver
		// found for the URL.
		assertEquals("0.9", md.getDatabaseProductVersion());
		assertEquals(0, md.getDatabaseMajorVersion());
		assertEquals(9, md.getDatabaseMinorVersion());
		assertEquals(TritonDriver.class.getName(), md.getDriverName());
		// A DatabaseMetaData built without a connection still names the driver class.
		assertEquals(TritonDriver.class.getName(), new DatabaseMetaData().getDriverName());
		assertEquals("0.9", md.getDriverVersion());
		assertEquals(9, DriverManager.getDriver(url).getMinorVersion());
	}

	@Test
	public void marmotDatasetFacts() throws Exception {
		DatabaseMetaData md = (DatabaseMetaData) conn.getMetaData();
		// BUILDINGS has five rows, the same five IDs the block test reads.
		assertEquals(5, md.getRowCount(null, null, "BUILDINGS", null));
		assertEquals("city/buildings", md.getDatasetID(null, null, "BUILDINGS", null));
		assertEquals("city", md.getDirName(null, null, "BUILDINGS", null));
		assertEquals("FILE", md.getDatasetType(null, null, "BUILDINGS", null));
		assertEquals("/user/marmot/datasets/city/buildings", md.getHDFSPath(null, null, "BUILDINGS", null));
		// getDatasetInfoAll returns every fact at once, keyed by names such as ROW_COUNT and
		// GEOM_INDEXED. Every value is a string, so the count is "3" and the flag "FALSE".
		Map<String, String> all = md.getDatasetInfoAll(null, null, "DISTRICTS", null);
		assertEquals("3", all.get("ROW_COUNT"));
		assertEquals("city/districts", all.get("DATASET_ID"));
		assertEquals("FALSE", all.get("GEOM_INDEXED"));
	}

	@Test
	public void geometryDatasetFacts() throws Exception {
		DatabaseMetaData md = (DatabaseMetaData) conn.getMetaData();
		assertEquals("5186", md.getSRID(null, null, "BUILDINGS", null));
		// The envelope is a closed WKT polygon, so its first and last points are the same.
		assertEquals("POLYGON ((197800 450600, 197800 452300, 199100 452300, 199100 450600, 197800 450600))",
				md.getEnvelope(null, null, "BUILDINGS", null));
		assertEquals("GEOM", md.getGeometryColumnName(null, null, "BUILDINGS", null));
		// Of the two tables, only BUILDINGS is spatially indexed.
		assertTrue(md.isSpatiallyIndexed(null, null, "BUILDINGS", null));
		assertFalse(md.isSpatiallyIndexed(null, null, "DISTRICTS", null));
	}

	@Test
	public void closingAResultSetDeletesItsTemporaryDataset() throws Exception {
		Statement stmt = conn.createStatement();
		triton.jdbc.api.ResultSet rs = (triton.jdbc.api.ResultSet) stmt.executeQuery("SELECT ID FROM DISTRICTS");
		// Each query's rows sit in a temporary dataset named in the result metadata. Counting that
		// dataset gives the three DISTRICTS rows.
		String temp = rs.getMetadataEntry(ResultSetMetaData.MetaDataEntry.TEMP_DATASET_NAME);
		ResultSet count = stmt.executeQuery("SELECT COUNT(*) FROM " + temp);
		assertTrue(count.next());
		assertEquals(3L, count.getLong(1));
		rs.close();
		// A second close must not throw.
		rs.close();
		// After close the dataset is gone, so querying it fails with the same code as malformed
		// SQL.
		assertEquals(20001, errorCode(() -> stmt.executeQuery("SELECT COUNT(*) FROM " + temp)));
	}

	@Test
	public void debugModePrintsTheCallerOfEachTracedCall() throws Exception {
		// System.out is swapped for a buffer to catch the trace and is put back in finally, even
		// if the call throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			TritonDriver.setDebugMode(true);
			conn.createStatement();
		} finally {
			System.setOut(out);
		}
		// The trace names this test method as the caller and Connection.createStatement as the
		// call. The printed text serves as the failure message.
		assertTrue(printed.toString(), printed.toString().contains(
				"[DEBUG][Method] " + getClass().getName() + ".debugModePrintsTheCallerOfEachTracedCall <<INVOKE>> Connection.createStatement"));
	}

	@Test
	public void connectionErrors() throws Exception {
		try {
			// A URL with another scheme must be refused, and the message names that scheme.
			DriverManager.getConnection("jdbc:mysql://localhost:" + server.getPort());
			fail("connected with a wrong scheme");
		} catch (SQLException e) {
			assertEquals("Invalid JDBC Scheme: mysql", e.getMessage());
		}
		// Scroll-insensitive result sets are not offered, so this createStatement fails.
		assertEquals(10004, errorCode(() -> conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)));
		server.close();
		// With the server closed, isValid returns false instead of throwing, and a new connection
		// fails.
		assertFalse(conn.isValid(0));
		assertEquals(11001, errorCode(() -> DriverManager.getConnection(url)));
	}

	@Test
	public void queryErrors() throws Exception {
		Statement stmt = conn.createStatement();
		try {
			stmt.executeQuery("SELEC ID FROM BUILDINGS");
			fail("bad SQL ran");
		} catch (SQLException e) {
			assertEquals(20001, e.getErrorCode());
			// The message carries the SQL that failed.
			assertTrue(e.getMessage(), e.getMessage().contains("SELEC ID FROM BUILDINGS"));
		}
		ResultSet rs = stmt.executeQuery("SELECT NAME FROM DISTRICTS");
		assertTrue(rs.next());
		// Reading text as an int, naming an unknown column and running null SQL each give their
		// own code.
		assertEquals(20008, errorCode(() -> rs.getInt("NAME")));
		assertEquals(20005, errorCode(() -> rs.getInt("NOPE")));
		assertEquals(20003, errorCode(() -> stmt.executeQuery(null)));
	}

	@Test
	public void metadataOfAnUnknownTable() throws Exception {
		DatabaseMetaData md = (DatabaseMetaData) conn.getMetaData();
		try {
			md.getRowCount(null, null, "NOPE", null);
			fail("counted an unknown table");
		} catch (SQLException e) {
			assertEquals(30002, e.getErrorCode());
			assertEquals("Table [NOPE] does not exist", e.getMessage());
		}
		// An unknown table throws the same code for column lists as for row counts.
		assertEquals(30002, errorCode(() -> md.getColumns(null, null, "NOPE", null)));
	}

	@Test
	public void callableOnlyCallsWarnNotSupported() throws Exception {
		CallableStatement call = conn.prepareCall("SELECT 1");
		// Out parameters are not supported, but the calls do not throw. getString returns null,
		// and each call adds a warning to the chain in call order.
		call.registerOutParameter(1, Types.INTEGER);
		assertNull(call.getString(1));
		assertEquals("[CallableStatement.registerOutParameter] is not supported", call.getWarnings().getMessage());
		assertEquals("[CallableStatement.getString] is not supported", call.getWarnings().getNextWarning().getMessage());
	}

}
