/*
 * Declares accessors that let a result set's metadata report its geometry column, that column's
 * SRID and the list of geometry columns.
 */
package triton.jdbc.api;

import java.sql.SQLException;
import java.util.List;

public interface IGeometryResultsetMetadata {
        String getGeometryColumnName();
        int getGeometryColumnIndex();
        List<String> getGeometryColumns();
        String getGeometryColumnSRID();
        /**
         * Geometry columns can be tested by index or by name, and both forms may throw
         * SQLException.
         */
        boolean isGeometryColumn(int columnIndex) throws SQLException;
        boolean isGeometryColumn(String columnName) throws SQLException;
}
