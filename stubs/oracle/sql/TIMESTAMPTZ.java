// Stand-in for the vendor JDBC driver's TIMESTAMPTZ: a date and time with its time-zone offset,
// handed on as a java.time.OffsetDateTime. Its byte form is its text form,
// "yyyy-MM-dd HH:mm:ss.S +HH:MM", in UTF-8.
package oracle.sql;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class TIMESTAMPTZ extends Datum {
    private static final DateTimeFormatter TEXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S xxx");

    TIMESTAMPTZ(Object v) {
        super(v instanceof java.util.Date
              ? new Timestamp(((java.util.Date) v).getTime()).toLocalDateTime()
                    .atZone(ZoneId.systemDefault()).toOffsetDateTime()
              : v);
    }

    public byte[] toBytes() {
        return TEXT.format((OffsetDateTime) value).getBytes(StandardCharsets.UTF_8);
    }

    public static String toString(Connection conn, byte[] bytes) throws SQLException {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static Timestamp toTimestamp(Connection conn, byte[] bytes) throws SQLException {
        try {
            return Timestamp.from(OffsetDateTime.parse(toString(conn, bytes), TEXT).toInstant());
        } catch (DateTimeParseException e) {
            throw new SQLException("Not a time stamp with time zone: " + toString(conn, bytes));
        }
    }

    public static java.util.Date toDate(Connection conn, byte[] bytes) throws SQLException {
        return toTimestamp(conn, bytes);
    }
}
