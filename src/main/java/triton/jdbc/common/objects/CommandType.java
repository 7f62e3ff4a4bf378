/*
 * Defines the one-byte command codes carried at offset 2 of the message header. Helpers name a
 * code for logs and XML and classify it as a plain command, a query or a connection check. A new
 * code must be added to nameOf, and to isCommand if it is a command; otherwise it prints as
 * "UNKNOWN" and matches no classifier.
 */
package triton.jdbc.common.objects;

public class CommandType {

	/**
	 * This is the value a freshly built Header keeps until a real type is set.
	 */
	public static final byte UNDEFINED = -1;
	public static final byte CHECK_CONNECTION = 0x00;
	public static final byte METADATA = 0x01;
	public static final byte QUERY = 0x02;
	public static final byte GET_TABLES = 0x11;
	public static final byte GET_COLUMNS = 0x12;
	public static final byte GET_ROW_COUNT = 0x13;
	public static final byte GET_FILE_SIZE = 0x14;
	public static final byte GET_DATASET_ID = 0x15;
	public static final byte GET_DIR_NAME = 0x16;
	public static final byte GET_DATASET_TYPE = 0x17;
	public static final byte GET_HDFS_PATH = 0x18;
	public static final byte GET_SYSTEM_INFO = 0x21;
	public static final byte GET_CATALOG_NAME = 0x22;

	public static final byte GET_GEOM_SRID = 0x31;
	public static final byte GET_GEOM_ENVELOPE = 0x32;
	public static final byte GET_GEOM_COLUMN_NAME = 0x33;
	public static final byte GET_GEOM_INDEXED = 0x34;

	public static final byte GET_DATASET_INFO_ALL = 0x35;

	public static final byte DELETE_TEMP_DATASET = 0x41;

	/**
	 * Any byte without a case, such as 0x50, returns "UNKNOWN" instead of throwing.
	 */
	public static String nameOf(byte b) {
		switch (b) {
			case UNDEFINED: return "UNDEFINED";
			case CHECK_CONNECTION: return "CHECK_CONNECTION";
			case METADATA: return "METADATA";
			case QUERY: return "QUERY";
			case GET_TABLES: return "GET_TABLES";
			case GET_COLUMNS: return "GET_COLUMNS";
			case GET_ROW_COUNT: return "GET_ROW_COUNT";
			case GET_FILE_SIZE: return "GET_FILE_SIZE";
			case GET_DATASET_ID: return "GET_DATASET_ID";
			case GET_DIR_NAME: return "GET_DIR_NAME";
			case GET_DATASET_TYPE: return "GET_DATASET_TYPE";
			case GET_HDFS_PATH: return "GET_HDFS_PATH";
			case GET_GEOM_SRID: return "GET_GEOM_SRID";
			case GET_GEOM_ENVELOPE: return "GET_GEOM_ENVELOPE";
			case GET_GEOM_COLUMN_NAME: return "GET_GEOM_COLUMN_NAME";
			case GET_GEOM_INDEXED: return "GET_GEOM_INDEXED";
			case GET_DATASET_INFO_ALL: return "GET_DATASET_INFO_ALL";
			case DELETE_TEMP_DATASET: return "DELETE_TEMP_DATASET";
			case GET_SYSTEM_INFO: return "GET_SYSTEM_INFO";
			case GET_CATALOG_NAME: return "GET_CATALOG_NAME";
		}
		return "UNKNOWN";
	}

	/**
	 * Returns true for the GET_ lookups from 0x11 to 0x18 and from 0x31 to 0x35, plus
	 * DELETE_TEMP_DATASET. CHECK_CONNECTION, METADATA, QUERY, GET_SYSTEM_INFO, GET_CATALOG_NAME
	 * and UNDEFINED all return false.
	 */
	public static boolean isCommand(byte ct) {
		switch (ct) {
			case GET_TABLES:
			case GET_COLUMNS:
			case GET_ROW_COUNT:
			case GET_FILE_SIZE:
			case GET_DATASET_ID:
			case GET_DIR_NAME:
			case GET_DATASET_TYPE:
			case GET_HDFS_PATH:
			case GET_GEOM_SRID:
			case GET_GEOM_ENVELOPE:
			case GET_GEOM_COLUMN_NAME:
			case GET_GEOM_INDEXED:
			case DELETE_TEMP_DATASET:
			case GET_DATASET_INFO_ALL:
				return true;
		}
		return false;
	}
	
	/**
	 * True only for QUERY.
	 */
	public static boolean isQuery(byte ct) {
		switch (ct) {
			case QUERY:
				return true;
		}
		return false;
	}
	
	public static boolean isCheckConnection(byte ct) {
		switch (ct) {
			case CHECK_CONNECTION:
				return true;
		}
		return false;
	}
}
