/*
 * Declares spatial lookups on a database's metadata: an SRID, an envelope, a geometry column name
 * and whether a spatial index exists. Each takes the same catalog, schema pattern, table and
 * column arguments.
 */
package triton.jdbc.api;

import java.sql.SQLException;

public interface IGeometryDatabaseMetadata {
	
    String getSRID(
    	String catalog,
        String schemaPattern,
        String tableName,
        String columnName
    ) throws SQLException;

	String getEnvelope(
    	String catalog,
        String schemaPattern,
        String tableName,
        String columnName
    ) throws SQLException;
	
	String getGeometryColumnName(
	    	String catalog,
	        String schemaPattern,
	        String tableName,
	        String columnName
	) throws SQLException;

	boolean isSpatiallyIndexed(
	    	String catalog,
	        String schemaPattern,
	        String tableName,
	        String columnName
	) throws SQLException;
}
