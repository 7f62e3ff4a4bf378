/*
 * Gives the driver a JDBC CallableStatement whose SQL runs only through the inherited
 * PreparedStatement path. Each method declared here first reports the call through
 * onMethodCall(methodCallOf(this)). It then adds a warning built from TritonCode.NOT_SUPPORTED for
 * this statement and returns a neutral value: null for objects, 0 for numbers, false for booleans.
 * None of these methods stores its argument or keeps state, so out-parameter registration, named
 * parameters and out-value reads leave the statement as it was. Index-based setters and execution
 * are not overridden here, so they behave as in PreparedStatement.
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
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import triton.jdbc.common.tritoncode.TritonCode;

/**
 * Runs its SQL as a PreparedStatement does; the calls only a stored procedure
 * could answer add a NOT_SUPPORTED warning.
 */
public class CallableStatement extends PreparedStatement implements java.sql.CallableStatement {

	/**
	 * Holds no state of its own: sql and connection go straight to PreparedStatement, so
	 * preparation and execution are those of the superclass.
	 */
	public CallableStatement(String sql, Connection connection) {
		super(sql, connection);
	}

	/**
	 * Registers nothing, because parameterIndex and sqlType are not read. A later getter for the
	 * same index still returns its fixed default, not a value from execution.
	 */
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * The scale argument is ignored as well, so the two-argument and three-argument forms behave
	 * the same.
	 */
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * Always returns false, even right after a getter here returned null, so a caller who uses
	 * wasNull to spot SQL NULL is told the value was present. Example: getString(1) returns null,
	 * then wasNull() returns false.
	 */
	@Override
	public boolean wasNull() throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	/**
	 * Returns null for any index, including out-of-range or negative ones, because parameterIndex
	 * is never checked; the warning is the only sign that no out value was read.
	 */
	@Override
	public String getString(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * A false result here cannot be told apart from a real false out value; only the statement's
	 * warnings show that the read did not happen.
	 */
	@Override
	public boolean getBoolean(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	@Override
	public byte getByte(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	@Override
	public short getShort(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	/**
	 * Like the other numeric getters, this yields 0 whatever the index, so a caller summing out
	 * values silently adds 0 instead of failing.
	 */
	@Override
	public int getInt(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	@Override
	public long getLong(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	@Override
	public float getFloat(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	/**
	 * Returns 0.0, as getFloat does; no NaN or exception marks the missing value.
	 */
	@Override
	public double getDouble(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	/**
	 * This deprecated form ignores scale, and like the index-only getBigDecimal below it returns
	 * null.
	 */
	@Deprecated
	@Override
	public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * Returns null, not an empty array, so a caller that takes the length without a null check
	 * gets a NullPointerException.
	 */
	@Override
	public byte[] getBytes(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * The date and time getters share one pattern: the call is reported, the warning added and
	 * null returned, so no time zone is consulted.
	 */
	@Override
	public Date getDate(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Time getTime(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Timestamp getTimestamp(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * The untyped object getter returns null rather than a boxed default, unlike the primitive
	 * getters, which return 0 or false.
	 */
	@Override
	public Object getObject(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * The type map is never read, so custom type mappings have no effect on the null result.
	 */
	@Override
	public Object getObject(int parameterIndex, Map<String, Class<?>> map) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Ref getRef(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * The large-object and array getters return null, so no Blob, Clob, Ref or Array handle is
	 * ever handed out for the caller to free.
	 */
	@Override
	public Blob getBlob(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Clob getClob(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Array getArray(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * The Calendar-taking forms ignore cal, just as the one-argument forms have nothing to
	 * convert.
	 */
	@Override
	public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * The typeName form for user-defined types records nothing either.
	 */
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * Name-based registration mirrors the index form: parameterName is not looked up, so an
	 * unknown name raises nothing and the warning is the only effect.
	 */
	@Override
	public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * Returns null without parsing anything, so no MalformedURLException can arise here.
	 */
	@Override
	public URL getURL(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * The named setters start here, and only the String-named overloads are overridden in this
	 * class. The value is dropped: nothing in this class keeps it for a later execute.
	 */
	@Override
	public void setURL(String parameterName, URL val) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * Marks nothing as null; the sqlType code is not read.
	 */
	@Override
	public void setNull(String parameterName, int sqlType) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setBoolean(String parameterName, boolean x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setByte(String parameterName, byte x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setShort(String parameterName, short x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * Each primitive setter by name discards x. To pass a value, use the index-based setter
	 * inherited from PreparedStatement, which this class leaves in place.
	 */
	@Override
	public void setInt(String parameterName, int x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setLong(String parameterName, long x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setFloat(String parameterName, float x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setDouble(String parameterName, double x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * Drops the string; a null x is treated like any other value, since it is never touched.
	 */
	@Override
	public void setString(String parameterName, String x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setBytes(String parameterName, byte[] x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setDate(String parameterName, Date x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setTime(String parameterName, Time x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * The stream setters neither read nor close the stream, so it stays the caller's to close.
	 */
	@Override
	public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * All three setObject overloads by name ignore x, targetSqlType and scale alike.
	 */
	@Override
	public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setObject(String parameterName, Object x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * The Calendar forms of the named date setters ignore cal as well as the value.
	 */
	@Override
	public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * typeName is unused, as in the two-argument setNull.
	 */
	@Override
	public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * The named getters start here and repeat the index getters' defaults: null for references,
	 * and 0 or false for primitives.
	 */
	@Override
	public String getString(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public boolean getBoolean(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return false;
	}

	@Override
	public byte getByte(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	@Override
	public short getShort(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	/**
	 * An unknown parameterName is not detected; getInt returns 0 for it just as for a valid name.
	 */
	@Override
	public int getInt(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	@Override
	public long getLong(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	@Override
	public float getFloat(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	@Override
	public double getDouble(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return 0;
	}

	/**
	 * As with the index form, this returns null rather than an empty array.
	 */
	@Override
	public byte[] getBytes(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Date getDate(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Time getTime(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Timestamp getTimestamp(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Object getObject(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public BigDecimal getBigDecimal(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * Returns null without consulting the type map.
	 */
	@Override
	public Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Ref getRef(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Blob getBlob(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Clob getClob(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Array getArray(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Date getDate(String parameterName, Calendar cal) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Time getTime(String parameterName, Calendar cal) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * This is the last plain named getter, and it returns null just like getURL by index.
	 */
	@Override
	public URL getURL(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * The RowId getters by index and by name both return null, so no row identity is exposed.
	 */
	@Override
	public RowId getRowId(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public RowId getRowId(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * Keeps nothing, so the RowId is not bound.
	 */
	@Override
	public void setRowId(String parameterName, RowId x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * Like the other named setters, the national-character setters neither store the value nor
	 * read any length argument.
	 */
	@Override
	public void setNString(String parameterName, String value) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setNClob(String parameterName, NClob value) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * The length-taking Clob and Blob setters never read the reader or stream, so length is not
	 * checked against the data.
	 */
	@Override
	public void setClob(String parameterName, Reader reader, long length) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setNClob(String parameterName, Reader reader, long length) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * Both NClob getters, by index and by name, return null.
	 */
	@Override
	public NClob getNClob(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public NClob getNClob(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * setSQLXML accepts no SQLXML value, and the two getters below return none.
	 */
	@Override
	public void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public SQLXML getSQLXML(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public SQLXML getSQLXML(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * Returns null, the same as getString, for both index and name.
	 */
	@Override
	public String getNString(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public String getNString(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Reader getNCharacterStream(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Reader getNCharacterStream(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * The character-stream getters return null rather than an empty Reader, so callers must
	 * null-check before reading.
	 */
	@Override
	public Reader getCharacterStream(int parameterIndex) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	@Override
	public Reader getCharacterStream(String parameterName) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * The object forms of setBlob and setClob by name drop the object, and any resource it holds
	 * stays the caller's to free.
	 */
	@Override
	public void setBlob(String parameterName, Blob x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setClob(String parameterName, Clob x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * The long-length stream setters below match the int-length forms above: nothing is consumed.
	 */
	@Override
	public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * The length-less stream setters likewise leave the stream unread and open.
	 */
	@Override
	public void setAsciiStream(String parameterName, InputStream x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setNCharacterStream(String parameterName, Reader value) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * The Reader and InputStream forms of setClob, setBlob and setNClob by name consume nothing.
	 */
	@Override
	public void setClob(String parameterName, Reader reader) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setBlob(String parameterName, InputStream inputStream) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	@Override
	public void setNClob(String parameterName, Reader reader) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
	}

	/**
	 * Returns null for any requested type, so the type argument can never cause a
	 * ClassCastException here.
	 */
	@Override
	public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}

	/**
	 * This name-based generic form closes the set, and like every override in this class it
	 * returns its default after the warning.
	 */
	@Override
	public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
		onMethodCall(methodCallOf(this));
		addWarning(TritonCode.NOT_SUPPORTED.forAPINameOf(this));
		return null;
	}
}
