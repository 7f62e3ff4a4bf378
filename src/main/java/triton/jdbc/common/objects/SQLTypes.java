/*
 * Maps between the driver's type names and java.sql.Types codes through two parallel arrays
 * matched by index. All seven ST_ geometry names share Types.OTHER, so only a name tells them
 * apart.
 */
package triton.jdbc.common.objects;

import java.sql.Types;

import triton.jdbc.common.exception.NotFoundException;

public class SQLTypes {

	/**
	 * Both arrays must keep the same length and order, since entry i of one pairs with entry i of
	 * the other.
	 */
	private static final String[] m_names = { "STRING", "TINYINT", "SMALLINT", "INTEGER", "BIGINT", "FLOAT", "DOUBLE", "BOOLEAN", "BINARY",
			"ST_GEOMETRY", "ST_POINT", "ST_LINESTRING", "ST_POLYGON", "ST_MULTIPOINT", "ST_MULTILINESTRING", "ST_MULTIPOLYGON" };
	private static final int[] m_codes = { Types.CHAR, Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT, Types.FLOAT, Types.DOUBLE, Types.BOOLEAN, Types.BINARY,
			Types.OTHER, Types.OTHER, Types.OTHER, Types.OTHER, Types.OTHER, Types.OTHER, Types.OTHER };

	/**
	 * Matching ignores case, so "st_point" gives Types.OTHER. A null name matches nothing and
	 * throws NotFoundException.
	 */
	public static int typeCode(String name) throws NotFoundException {
		for (int i = 0; i < m_names.length; i++)
			if (m_names[i].equalsIgnoreCase(name))
				return m_codes[i];
		throw new NotFoundException("Unknown type name: " + name);
	}

	/**
	 * The first match wins, so Types.OTHER always gives "ST_GEOMETRY" and Types.CHAR gives
	 * "STRING".
	 */
	public static String typeName(int code) throws NotFoundException {
		for (int i = 0; i < m_codes.length; i++)
			if (m_codes[i] == code)
				return m_names[i];
		throw new NotFoundException("Unknown type code: " + code);
	}

	public static boolean isGeometryType(String name) {
		// Only the prefix is checked, so "ST_ANY" is true though typeCode would reject it. A null
		// name throws NullPointerException.
		return name.toUpperCase().startsWith("ST_");
	}

}
