/*
 * Acts as the JDBC Driver and registers itself with DriverManager when the class loads. Static
 * fields hold settings shared across the JVM: debug mode, warning handling, timeout, fetch
 * direction and fetch size. Fixed capabilities (forward-only, read-only, no auto-commit) are read
 * through static getters. connect records the URL, checks the protocol and scheme, and builds a
 * Connection from the host, port and properties. Each Driver method first reports its own call
 * through the ILogger callbacks. The version getters parse "major.minor" strings.
 */
package triton.jdbc.driver;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import triton.jdbc.common.utils.CommonUtils;
import triton.jdbc.logger.ILogger;

public class TritonDriver implements Driver, ILogger {
	private final static String m_productName = "triton";
	private final static String m_productVersion = "0.9";
	private final static String m_driverVersion = "0.9";

	private final static String m_versionInfo = "Triton JDBC Driver v 0.9 build 19.0827.14";

	/**
	 * These statics are shared by every connection in the JVM, so a setter call changes the value
	 * for all later readers.
	 */
	private static int m_timeOut = 0;
	private static int m_fetchDirection = ResultSet.FETCH_FORWARD;
	private static int m_fetchSize = 10000;
	/**
	 * Overwritten on each connect call, so these hold the most recent URL passed in, even one that
	 * then fails validation.
	 */
	private static String m_URL ;
	private static String m_userName ;

	private static boolean m_debugMode=false;
	private static boolean m_handleWarning=true;

	static {
		// Runs once when the class is initialised. A registration failure becomes a
		// RuntimeException, so the class fails to load instead of staying unregistered.
		try {
			DriverManager.registerDriver(new TritonDriver());
			ILogger.onMessage(CommonUtils.getCurrentTime()+ m_versionInfo + " is registered.");
		} catch (SQLException E) {
			throw new RuntimeException(
					CommonUtils.getCurrentTime()+TritonDriver.class.getName() + "register failed.");
		}
	}

	public static void setDebugMode(boolean b) {
		m_debugMode = b;
	}

	public static boolean getDebugMode() {
		return m_debugMode;
	}

	public static void setHandleWarning(boolean b) {
		m_handleWarning = b;
	}

	public static boolean getHandleWarning() {
		return m_handleWarning;
	}

	public static String getDriverName() {
		return TritonDriver.class.getName();
	}

	public static String getDriverVersion() { return m_driverVersion; }

	public static int getMajorDriverVersion() {
		String version = m_driverVersion;
		// split takes a regex, so the dot is escaped. "0.9" splits into ["0","9"], giving major 0
		// and minor 9.
		String[] verSpl = version.split("\\.");

		try {
			return Integer.parseInt(verSpl[0]);
		}
		catch (NumberFormatException e)	{
			e.printStackTrace();
			return 0;
		}
	}

	public static int getMinorDriverVersion() {
		String version = m_driverVersion;
		String[] verSpl = version.split("\\.");
		try {
			return Integer.parseInt(verSpl[1]);
		}
		catch (NumberFormatException e)	{
			e.printStackTrace();
			return 0;
		}
	}

	public static String getDatabaseProductName() {
		return m_productName;
	}

	public static String getDatabaseProductVersion() {
		return m_productVersion;
	}

	public static int getDatabaseMajorVersion() {
		String version = m_productVersion;
		if(version.isEmpty())
			return 0;

		// Unlike getMajorDriverVersion, a version without a dot, such as "1", returns 0 here
		// instead of being parsed.
		if(!version.contains(".")){
			return 0;
		}
		String[] verSpl = version.split("\\.");
		try {
			return Integer.parseInt(verSpl[0]);    				
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return 0;
	}

	public static int getDatabaseMinorVersion() {
		String version = m_productVersion;
		if(version.isEmpty())
			return 0;
		if(!version.contains(".")){
			return 0;
		}
		String[] verSpl = version.split("\\.");
		try {
			return Integer.parseInt(verSpl[1]);    				
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return 0;
	}

	public static int getTimeOut() {
		return m_timeOut;
	}
	public static void setTimeOut(int timeOut) {
		m_timeOut = timeOut;
	}
	/**
	 * Type, concurrency, holdability and auto-commit are fixed constants with no matching setter.
	 */
	public static int getResultSetType() throws SQLException {
		return ResultSet.TYPE_FORWARD_ONLY;
	}
	public static int getResultSetConcurrency() {
		return ResultSet.CONCUR_READ_ONLY;
	}
	public static int getResultSetHoldability() {
		return ResultSet.CLOSE_CURSORS_AT_COMMIT;
	}	
	public static boolean getAutoCommit() {
		return false;
	}
	public static int getFetchDirection() {
		return m_fetchDirection;
	}
	public static int getFetchSize() {
		return m_fetchSize;
	}
	/**
	 * Neither setter checks its argument; any int is stored as given.
	 */
	public static void setFetchDirection(int direction) {
		m_fetchDirection = direction;
	}
	public static void setFetchSize(int size) {
		m_fetchSize = size;
	}
	public static String getURL() {
		return m_URL;
	}
	public static String getUserName() {
		return m_userName;
	}

	@Override
	public boolean acceptsURL(String url) throws SQLException {
		onMethodCall(methodCallOf(this));
		// Leading whitespace is tolerated by trim, but the prefix comparison is case-sensitive.
		return url != null && url.trim().startsWith("jdbc:triton://");
	}

	@Override
	public Connection connect(String urlString, Properties info) throws SQLException {

		onMethodCall(methodCallOf(this));

		// Stored before any check, and the user name is reset to empty on every call.
		m_URL = urlString;
		m_userName = "";

		onCheckValue(methodNameOf(this),"URL",urlString);

		String protocol;

		try{ 
			protocol = urlString.substring(0, 4);
			onCheckValue(methodNameOf(this),"protocol",protocol);
			if (!"jdbc".equalsIgnoreCase(protocol))
				throw new SQLException("Invalid JDBC Protocol");
			URI uri = new URI(urlString.substring(5));
			String scheme = uri.getScheme();

			onCheckValue(methodNameOf(this),"uri",uri.toString());
			onCheckValue(methodNameOf(this),"scheme",scheme);

			// getScheme returns null when the remainder has no "scheme:" part, which is rejected
			// here.
			if (scheme == null || !scheme.toLowerCase().equalsIgnoreCase("triton"))
				throw new SQLException("Invalid JDBC Scheme: "+scheme);

			String host = uri.getHost();
			// URI.getPort gives -1 when the URL names no port, and that value is passed on
			// unchanged.
			int port = uri.getPort();
			// A null properties argument becomes an empty set, so the logging call and the
			// constructor always get an object.
			if (info == null) info = new Properties();

			onCheckValue(methodNameOf(this),"info",info.toString());

			try {
				// Both log calls run before the constructor, so a failure is reported afterwards
				// through onError.
				onMethodCall("triton.jdbc.api.Connection Constructor");
				onMethodReturn("triton.jdbc.api.Connection Constructor","triton.jdbc.api.Connection");
				return new triton.jdbc.api.Connection(host, port, info);
			}catch(Exception e) {
				onError(methodCallOf(this), e.getMessage());		
				e.printStackTrace();
				throw e;
			}

		} 
		catch (URISyntaxException e) {
			e.printStackTrace();
			throw new SQLException("Invalid JDBC URL: " + urlString, e);
		}
	}

	@Override
	public int getMajorVersion() {
		// Parses the driver version string the same way as getDatabaseMajorVersion: "0.9" gives 0,
		// and getMinorVersion gives 9.
		onMethodCall(methodCallOf(this));

		String version = m_driverVersion;
		if(version.isEmpty())
			return 0;

		if(!version.contains(".")){
			return 0;
		}

		String[] verSpl = version.split("\\.");
		try {
			return Integer.parseInt(verSpl[0]);    				
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return 0;
	}

	@Override
	public int getMinorVersion() {
		onMethodCall(methodCallOf(this));

		String version = m_driverVersion;
		if(version.isEmpty())
			return 0;

		if(!version.contains(".")){
			return 0;
		}
		String[] verSpl = version.split("\\.");
		try {
			return Integer.parseInt(verSpl[1]);    				
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return 0;
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		onMethodCall(methodCallOf(this));
		return null;
	}

	@Override
	public boolean jdbcCompliant() {
		onMethodCall(methodCallOf(this));
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {

		onMethodCall(methodCallOf(this));
		return null;
	}
}
