/*
 * Declares per-table dataset lookups, each taking the same catalog, schema pattern, table and
 * column arguments as the JDBC metadata queries.
 */
package triton.jdbc.api;

import java.sql.SQLException;

public interface IMarmotDatabaseMetadata {

		 String getDatasetID(
				 	String catalog,
			        String schemaPattern,
			        String tableName,
			        String columnName
			    ) throws SQLException;
		 
		 /**
		  * The row count is a long, unlike the string-valued lookups beside it.
		  */
		 long getRowCount(
				 	String catalog,
			        String schemaPattern,
			        String tableName,
			        String columnName
			    ) throws SQLException;
		 
		 String getDirName(
				 	String catalog,
			        String schemaPattern,
			        String tableName,
			        String columnName
			    ) throws SQLException;
		 
		 String getDatasetType(
				 	String catalog,
			        String schemaPattern,
			        String tableName,
			        String columnName
			    ) throws SQLException;
		 
		 /**
		  * Returns the dataset's HDFS location as a string.
		  */
		 String getHDFSPath(
				 	String catalog,
			        String schemaPattern,
			        String tableName,
			        String columnName
			    ) throws SQLException;
}
