/*
 * Connects to the URL given as the first argument, or to a local default, and prints the
 * connection's first warning message. Then it lists each dataset name and prints every BUILDINGS
 * row with its geometry. Last, it reports that query's geometry column and SRID, and the table's
 * row count and envelope.
 */
package triton.example;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import triton.jdbc.api.DatabaseMetaData;
import triton.jdbc.api.ResultSetMetaData;

/**
 * A caller of the driver: lists the datasets, reads one query's rows and prints what the
 * metadata says of its geometry.
 */
public class TritonExample {

	public static void main(String[] args) throws Exception {
		String url = args.length > 0 ? args[0] : "jdbc:triton://localhost:9500";
		try (Connection conn = DriverManager.getConnection(url)) {
			System.out.println(conn.getWarnings().getMessage());

			// This is cast to the driver's own DatabaseMetaData, which is needed for the
			// getRowCount and getEnvelope calls below.
			DatabaseMetaData dbmd = (DatabaseMetaData) conn.getMetaData();
			ResultSet tables = dbmd.getTables(null, null, null, null);
			while (tables.next())
				System.out.println("dataset: " + tables.getString("TABLE_NAME"));

			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery("SELECT ID, NAME, HEIGHT, GEOM FROM BUILDINGS ORDER BY ID");
			while (rs.next())
				System.out.println(rs.getInt("ID") + " | " + rs.getString("NAME") + " | " + rs.getDouble("HEIGHT") + " | " + rs.getObject("GEOM"));

			// The result-set metadata is read here, before rs.close() below, while the result set
			// is still open.
			ResultSetMetaData rsmd = (ResultSetMetaData) rs.getMetaData();
			System.out.println("geometry column: " + rsmd.getGeometryColumnName() + ", SRID " + rsmd.getGeometryColumnSRID());
			rs.close();

			System.out.println("BUILDINGS rows: " + dbmd.getRowCount(null, null, "BUILDINGS", null));
			System.out.println("BUILDINGS envelope: " + dbmd.getEnvelope(null, null, "BUILDINGS", null));
		}
	}

}
