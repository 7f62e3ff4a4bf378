/*
 * Combines the dataset and geometry metadata interfaces and adds one lookup returning a string map
 * for the same four arguments.
 */
package triton.jdbc.api;

import java.sql.SQLException;
import java.util.Map;

public interface IMarmotMetadata extends IMarmotDatabaseMetadata, IGeometryDatabaseMetadata {

	
	 public Map<String, String> getDatasetInfoAll(
			 		String catalog,
			        String schemaPattern,
			        String tableName,
			        String columnName
			    ) throws SQLException;

}
