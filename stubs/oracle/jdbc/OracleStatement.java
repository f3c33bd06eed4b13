// Stand-in for the vendor JDBC driver's OracleStatement: a java.sql.Statement with the vendor's
// extra calls. The stand-in driver (OracleConnectionWrapper's hand-on) implements it over any
// standard JDBC statement.
package oracle.jdbc;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

public interface OracleStatement extends java.sql.Statement {
    /** Tells the driver the type to fetch a column as; a hint that a standard driver does without. */
    void defineColumnType(int index, int type) throws SQLException;

    // The methods below came into java.sql after the vendor interfaces were written; a class
    // written against those interfaces does not implement them, and they are not supported there.
    default <T> T unwrap(Class<T> x) throws SQLException {
        throw new SQLFeatureNotSupportedException("unwrap");
    }

    default boolean isCloseOnCompletion() throws SQLException {
        throw new SQLFeatureNotSupportedException("isCloseOnCompletion");
    }

    default boolean isClosed() throws SQLException {
        throw new SQLFeatureNotSupportedException("isClosed");
    }

    default boolean isPoolable() throws SQLException {
        throw new SQLFeatureNotSupportedException("isPoolable");
    }

    default boolean isWrapperFor(Class<?> x) throws SQLException {
        throw new SQLFeatureNotSupportedException("isWrapperFor");
    }

    default void closeOnCompletion() throws SQLException {
        throw new SQLFeatureNotSupportedException("closeOnCompletion");
    }

    default void setPoolable(boolean x) throws SQLException {
        throw new SQLFeatureNotSupportedException("setPoolable");
    }
}
