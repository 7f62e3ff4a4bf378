/*
 * A stand-in for the Triton server: the Marmot datasets it serves, kept in an in-memory H2
 * database loaded from a script. It answers each command the driver sends with a Result.
 */
package triton.server;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.h2.jdbcx.JdbcDataSource;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;

import triton.jdbc.common.exception.NotFoundException;
import triton.jdbc.common.exception.TritonSQLException;
import triton.jdbc.common.objects.ColumnInfo;
import triton.jdbc.common.objects.CommandType;
import triton.jdbc.common.objects.Message;
import triton.jdbc.common.objects.Result;
import triton.jdbc.common.objects.SQLTypes;
import triton.jdbc.common.objects.Tuple;
import triton.jdbc.common.objects.Value;
import triton.jdbc.common.tritoncode.TritonCode;

class Datasets {

	private static final byte[] FACTS = { CommandType.GET_ROW_COUNT, CommandType.GET_DATASET_ID, CommandType.GET_DIR_NAME,
			CommandType.GET_DATASET_TYPE, CommandType.GET_HDFS_PATH, CommandType.GET_GEOM_SRID, CommandType.GET_GEOM_ENVELOPE,
			CommandType.GET_GEOM_COLUMN_NAME, CommandType.GET_GEOM_INDEXED };
	private static final String[] COLUMNS = { "TABLE_CAT", "TABLE_SCHEM", "TABLE_NAME", "COLUMN_NAME", "DATA_TYPE", "TYPE_NAME" };
	private static final Map<Integer, String> TYPES = Map.of(Types.TINYINT, "TINYINT", Types.SMALLINT, "SMALLINT",
			Types.INTEGER, "INTEGER", Types.BIGINT, "BIGINT", Types.REAL, "FLOAT", Types.FLOAT, "DOUBLE", Types.DOUBLE, "DOUBLE",
			Types.BOOLEAN, "BOOLEAN", Types.BINARY, "BINARY", Types.VARBINARY, "BINARY");
	private static final Map<String, Class<?>> CLASSES = Map.of("STRING", String.class, "TINYINT", Byte.class,
			"SMALLINT", Short.class, "INTEGER", Integer.class, "BIGINT", Long.class, "FLOAT", Float.class,
			"DOUBLE", Double.class, "BOOLEAN", Boolean.class, "BINARY", byte[].class);
	private static final String GEOMETRY_COLUMN = " FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?"
			+ " AND DATA_TYPE = 'GEOMETRY' ORDER BY ORDINAL_POSITION";

	private final Connection m_h2;
	private final int m_block;

	Datasets(String script, int block) throws SQLException {
		JdbcDataSource source = new JdbcDataSource();
		source.setURL("jdbc:h2:mem:");
		m_h2 = source.getConnection();
		m_block = block;
		update(null, "RUNSCRIPT FROM '" + script + "'");
		update(null, "CREATE SCHEMA TEMP");
		update(null, "SET SCHEMA_SEARCH_PATH PUBLIC, TEMP");
	}

	void close() throws SQLException {
		m_h2.close();
	}

	Result answer(byte command, UUID id, int repetition, String param) {
		try {
			switch (command) {
				case CommandType.QUERY:
					return repetition == 0 ? query(id, param) : block(id, table("TEMP", tempName(id)), repetition);
				case CommandType.GET_TABLES:
					return rows(id, "SELECT TABLE_CATALOG TABLE_CAT, TABLE_SCHEMA TABLE_SCHEM, TABLE_NAME, TABLE_TYPE"
							+ " FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC' ORDER BY TABLE_NAME", Integer.MAX_VALUE);
				case CommandType.GET_COLUMNS:
					return columns(id, table("PUBLIC", param));
				case CommandType.GET_DATASET_INFO_ALL:
					return facts(id, table("PUBLIC", param), FACTS);
				case CommandType.DELETE_TEMP_DATASET:
					return update(id, "DROP TABLE TEMP.\"" + table("TEMP", param) + "\"");
				default:
					return facts(id, table("PUBLIC", param), command);
			}
		} catch (TritonSQLException e) {
			return error(id, e);
		} catch (SQLException e) {
			return error(id, error(TritonCode.SYNTAX_ERROR, e.getMessage()));
		} catch (NotFoundException e) {
			return error(id, error(TritonCode.INTERNAL_SERVER_ERROR, e.getMessage()));
		}
	}

	/**
	 * A SELECT's rows go into a temporary table (schema TEMP, on the search path), read from in blocks;
	 * anything else runs for its update count.
	 */
	private Result query(UUID id, String sql) throws SQLException, NotFoundException {
		if (!sql.trim().toUpperCase().startsWith("SELECT"))
			return update(id, sql);
		update(id, "CREATE TABLE TEMP.\"" + tempName(id) + "\" AS " + sql);
		return block(id, tempName(id), 0);
	}

	private Result block(UUID id, String temp, int repetition) throws SQLException, NotFoundException {
		Result result = rows(id, "SELECT * FROM TEMP.\"" + temp + "\" ORDER BY _ROWID_ OFFSET " + (long) repetition * m_block + " ROWS", m_block);
		String geometry = geometryColumn("TEMP", temp);
		if (!geometry.isEmpty()) {
			result.setDefaultGeomColName(geometry);
			result.setDefaultGeomColSRID(first("SELECT GEOMETRY_SRID" + GEOMETRY_COLUMN, "TEMP", temp));
		}
		result.setTempDatasetName(temp);
		return result;
	}

	private Result update(UUID id, String sql) throws SQLException {
		try (Statement stmt = m_h2.createStatement()) {
			return new Result(id, List.of(), List.of(), false, stmt.executeUpdate(sql), success());
		}
	}

	private Result rows(UUID id, String sql, int limit) throws SQLException, NotFoundException {
		try (Statement stmt = m_h2.createStatement(); ResultSet rs = stmt.executeQuery(sql)) {
			List<ColumnInfo> columns = describe(rs.getMetaData());
			List<Tuple> tuples = new ArrayList<Tuple>();
			while (tuples.size() < limit && rs.next()) {
				List<Value> values = new ArrayList<Value>();
				for (ColumnInfo column : columns)
					values.add(new Value(value(rs, column)));
				tuples.add(new Tuple(values));
			}
			return new Result(id, columns, tuples, rs.next(), -1, success());
		}
	}

	private Result columns(UUID id, String table) throws SQLException, NotFoundException {
		List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
		for (String name : COLUMNS)
			columns.add(column(columns.size() + 1, name, name.equals("DATA_TYPE") ? "INTEGER" : "STRING"));
		List<Tuple> tuples = new ArrayList<Tuple>();
		try (Statement stmt = m_h2.createStatement(); ResultSet rs = stmt.executeQuery("SELECT * FROM PUBLIC.\"" + table + "\" WHERE FALSE")) {
			for (ColumnInfo c : describe(rs.getMetaData()))
				tuples.add(new Tuple(List.of(new Value(m_h2.getCatalog()), new Value("PUBLIC"), new Value(table),
						new Value(c.getSchemaColumnName()), new Value(c.getCode()), new Value(c.getColumnType()))));
		}
		return new Result(id, columns, tuples, false, -1, success());
	}

	private Result facts(UUID id, String table, byte... commands) throws SQLException, NotFoundException {
		List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
		List<Value> values = new ArrayList<Value>();
		for (byte command : commands) {
			columns.add(column(columns.size() + 1, CommandType.nameOf(command).substring(4), "STRING"));
			values.add(new Value(fact(command, table)));
		}
		return new Result(id, columns, List.of(new Tuple(values)), false, -1, success());
	}

	private String fact(byte command, String table) throws SQLException {
		switch (command) {
			case CommandType.GET_ROW_COUNT:
				return first("SELECT COUNT(*) FROM PUBLIC.\"" + table + "\"");
			case CommandType.GET_DATASET_ID:
			case CommandType.GET_DIR_NAME:
			case CommandType.GET_DATASET_TYPE:
			case CommandType.GET_HDFS_PATH:
				return first("SELECT " + CommandType.nameOf(command).substring(4) + " FROM MARMOT.DATASETS WHERE DATASET_NAME = ?", table);
			case CommandType.GET_GEOM_SRID:
				return first("SELECT GEOMETRY_SRID" + GEOMETRY_COLUMN, "PUBLIC", table);
			case CommandType.GET_GEOM_COLUMN_NAME:
				return geometryColumn("PUBLIC", table);
			case CommandType.GET_GEOM_ENVELOPE:
				return envelope(table, geometryColumn("PUBLIC", table));
			case CommandType.GET_GEOM_INDEXED:
				return first("SELECT COUNT(*) > 0 FROM INFORMATION_SCHEMA.INDEXES I JOIN INFORMATION_SCHEMA.INDEX_COLUMNS C"
						+ " ON I.INDEX_SCHEMA = C.INDEX_SCHEMA AND I.INDEX_NAME = C.INDEX_NAME WHERE I.INDEX_TYPE_NAME = 'SPATIAL INDEX'"
						+ " AND C.TABLE_SCHEMA = 'PUBLIC' AND C.TABLE_NAME = ? AND C.COLUMN_NAME = ?",
						table, geometryColumn("PUBLIC", table));
		}
		throw error(TritonCode.NOT_SUPPORTED, CommandType.nameOf(command));
	}

	/**
	 * The envelope of all the column's geometries, as WKT.
	 */
	private String envelope(String table, String column) throws SQLException {
		if (column.isEmpty())
			return "";
		Envelope envelope = new Envelope();
		try (Statement stmt = m_h2.createStatement(); ResultSet rs = stmt.executeQuery("SELECT \"" + column + "\" FROM PUBLIC.\"" + table + "\" WHERE \"" + column + "\" IS NOT NULL")) {
			while (rs.next())
				envelope.expandToInclude(rs.getObject(1, Geometry.class).getEnvelopeInternal());
		}
		return new GeometryFactory().toGeometry(envelope).toText();
	}

	/**
	 * The first value of the first row as text, or "" where there is none.
	 */
	private String first(String sql, String... params) throws SQLException {
		try (PreparedStatement stmt = m_h2.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				stmt.setString(i + 1, params[i]);
			try (ResultSet rs = stmt.executeQuery()) {
				String value = rs.next() ? rs.getString(1) : null;
				return value == null ? "" : value;
			}
		}
	}

	/**
	 * The name of the table's first geometry column, or "" where it has none.
	 */
	private String geometryColumn(String schema, String table) throws SQLException {
		return first("SELECT COLUMN_NAME" + GEOMETRY_COLUMN, schema, table);
	}

	/**
	 * The table's name as H2 holds it, matched without regard to case.
	 */
	private String table(String schema, String name) throws SQLException {
		String table = first("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ? AND UPPER(TABLE_NAME) = UPPER(?)", schema, name);
		if (table.isEmpty())
			throw error(TritonCode.TABLE_NOT_EXISTS, name);
		return table;
	}

	private static String tempName(UUID id) {
		return "TEMP_" + id.toString().replace("-", "").toUpperCase();
	}

	private static List<ColumnInfo> describe(ResultSetMetaData md) throws SQLException, NotFoundException {
		List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			String h2Type = md.getColumnTypeName(i);
			String type = h2Type.startsWith("GEOMETRY") ? "ST_" + h2Type.replaceFirst("^GEOMETRY\\((\\w+).*", "$1")
					: TYPES.getOrDefault(md.getColumnType(i), "STRING");
			columns.add(new ColumnInfo(i, md.getColumnName(i), md.getColumnLabel(i), type, SQLTypes.typeCode(type)));
		}
		return columns;
	}

	private static ColumnInfo column(int ordinal, String name, String type) throws NotFoundException {
		return new ColumnInfo(ordinal, name, name, type, SQLTypes.typeCode(type));
	}

	/**
	 * The value as the Java class that its type's valueAsX expects; a geometry as WKT.
	 */
	private static Object value(ResultSet rs, ColumnInfo column) throws SQLException {
		if (SQLTypes.isGeometryType(column.getColumnType())) {
			Geometry geometry = rs.getObject(column.getOrdinal(), Geometry.class);
			return geometry == null ? null : geometry.toText();
		}
		return rs.getObject(column.getOrdinal(), CLASSES.get(column.getColumnType()));
	}

	private static Message success() {
		return new Message(true, TritonCode.SUCCESS.description(), TritonCode.SUCCESS.code());
	}

	private static TritonSQLException error(TritonCode code, String param) {
		return new TritonSQLException(code, param);
	}

	private static Result error(UUID id, TritonSQLException e) {
		return new Result(id, List.of(), List.of(), false, -1, new Message(false, e.getMessage(), e.getErrorCode()));
	}

}
