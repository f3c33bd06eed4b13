// Part of the stand-in for the vendor JDBC driver's object values (STRUCT) and collections (ARRAY) on
// PostgreSQL, whose standard driver has no object values: rows and arrays of rows that the database hands
// back as text are read into STRUCTs, each attribute typed as the composite type's attribute is (numbers
// as BigDecimal, times as Timestamp, binary as byte[], rows as STRUCT, arrays as ARRAY). The one way the
// stand-in reads composite values; it writes them as their text in oracle.jdbc.HandOn.
package oracle.sql;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class RowText {
    private RowText() {
    }

    /** The parts of a row's or array's text: null for NULL (an empty unquoted part of a row). */
    static List<String> parts(String text, boolean array) {
        List<String> out = new ArrayList<String>();
        String body = text.trim();
        body = body.substring(1, body.length() - 1);
        if (array && body.isEmpty())
            return out;
        StringBuilder cur = new StringBuilder();
        boolean quoted = false, wasQuoted = false;
        int depth = 0;
        for (int i = 0; i <= body.length(); i++) {
            char c = i < body.length() ? body.charAt(i) : ',';
            if (quoted) {
                if (c == '\\' && i + 1 < body.length())
                    cur.append(body.charAt(++i));
                else if (c == '"' && i + 1 < body.length() && body.charAt(i + 1) == '"' && !array)
                    cur.append(body.charAt(++i));
                else if (c == '"')
                    quoted = false;
                else
                    cur.append(c);
            } else if (c == '"') {
                quoted = wasQuoted = true;
            } else if ((c == '{' || c == '(') && array) {
                depth++;
                cur.append(c);
            } else if ((c == '}' || c == ')') && array) {
                depth--;
                cur.append(c);
            } else if (c == ',' && depth == 0) {
                String s = cur.toString();
                out.add(!wasQuoted && (array ? s.equals("NULL") : s.isEmpty()) ? null : s);
                cur.setLength(0);
                wasQuoted = false;
            } else {
                cur.append(c);
            }
        }
        return out;
    }

    /** A row's text as a STRUCT of the named composite type. */
    static STRUCT struct(String typeName, String text, Connection conn) throws SQLException {
        List<String> parts = parts(text, false);
        String[][] attrs = typeName == null || conn == null ? null : attributes(typeName, conn);
        Object[] values = new Object[parts.size()];
        for (int i = 0; i < values.length; i++)
            values[i] = attrs == null || i >= attrs.length ? parts.get(i) : value(parts.get(i), attrs[i], conn);
        return new STRUCT(new StructDescriptor(conn, typeName), conn, values);
    }

    /** An element of an array of the named element type, read from its text. */
    static Object element(String elementType, Object e, Connection conn) throws SQLException {
        if (e == null || e instanceof Struct || !isRow(elementType, conn))
            return e;
        return struct(elementType, e.toString(), conn);
    }

    private static boolean isRow(String typeName, Connection conn) throws SQLException {
        return typeName != null && attributes(typeName, conn) != null;
    }

    // a part of a row's text as the value of an attribute of the given {name, type, category, element type}
    private static Object value(String s, String[] attr, Connection conn) throws SQLException {
        if (s == null)
            return null;
        switch (attr[2]) {
        case "N":
            return new BigDecimal(s);
        case "D":
            if (s.equals("infinity"))
                return new Timestamp(Long.MAX_VALUE); // an unbounded end, as HandOn binds it
            return Timestamp.valueOf(s.length() == 10 ? s + " 00:00:00" : s.replaceFirst("[+-]\\d\\d(:\\d\\d)?$", ""));
        case "C":
            return struct(attr[1], s, conn);
        case "A": {
            List<String> parts = parts(s, true);
            String[] et = new String[] { null, attr[3], category(attr[3], conn), null };
            // strings as String[], numbers as BigDecimal[], as the vendor driver gives a collection of them
            Object[] out = "S".equals(et[2]) ? new String[parts.size()] : "N".equals(et[2]) ? new BigDecimal[parts.size()] : new Object[parts.size()];
            for (int i = 0; i < out.length; i++)
                out[i] = value(parts.get(i), et, conn);
            return new ARRAY(new ArrayDescriptor(null, attr[3], "C".equals(et[2]) ? Types.STRUCT : Types.JAVA_OBJECT, conn), conn, out);
        }
        case "B":
            return Boolean.valueOf(s.startsWith("t"));
        default:
            return "bytea".equals(attr[1]) && s.startsWith("\\x") ? RAW.hexString2Bytes(s.substring(2)) : s;
        }
    }

    private static final Map<String, String[][]> TYPES = new ConcurrentHashMap<String, String[][]>();
    private static final String[][] NONE = new String[0][];

    /** The attributes {name, type, category, element type} of a composite type; null if it is none. */
    static String[][] attributes(String typeName, Connection conn) throws SQLException {
        String name = typeName.substring(typeName.lastIndexOf('.') + 1).replace("\"", "").toLowerCase();
        String[][] attrs = TYPES.get(name);
        if (attrs == null) {
            List<String[]> l = new ArrayList<String[]>();
            PreparedStatement ps = conn.prepareStatement(
                "select a.attname, t.typname, t.typcategory, e.typname from pg_type c"
                + " join pg_attribute a on a.attrelid = c.typrelid and a.attnum > 0 and not a.attisdropped"
                + " join pg_type t on t.oid = a.atttypid left join pg_type e on e.oid = t.typelem and t.typcategory = 'A'"
                + " where c.typname = ? and c.typtype = 'c' order by a.attnum");
            try {
                ps.setString(1, name);
                ResultSet rs = ps.executeQuery();
                while (rs.next())
                    l.add(new String[] { rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4) });
            } finally {
                ps.close();
            }
            attrs = l.isEmpty() ? NONE : l.toArray(new String[0][]);
            TYPES.put(name, attrs);
        }
        return attrs == NONE ? null : attrs;
    }

    private static final Map<String, String> COLLECTIONS = new ConcurrentHashMap<String, String>();

    /** The element type of a collection type that is a domain over an array type (the element of a collection of collections); null if none. */
    static String collectionElement(String typeName, Connection conn) throws SQLException {
        if (typeName == null || conn == null)
            return null;
        String name = typeName.substring(typeName.lastIndexOf('.') + 1).replace("\"", "").toLowerCase();
        String element = COLLECTIONS.get(name);
        if (element == null) {
            PreparedStatement ps = conn.prepareStatement("select e.typname from pg_type d join pg_type b on b.oid = d.typbasetype"
                + " join pg_type e on e.oid = b.typelem where d.typname = ? and d.typtype = 'd' and b.typcategory = 'A'");
            try {
                ps.setString(1, name);
                ResultSet rs = ps.executeQuery();
                element = rs.next() ? rs.getString(1) : "";
            } finally {
                ps.close();
            }
            COLLECTIONS.put(name, element);
        }
        return element.isEmpty() ? null : element;
    }

    /** A collection's text (an element of a collection of collections) as an ARRAY of its element type. */
    static ARRAY collection(String typeName, String elementType, String text, Connection conn) throws SQLException {
        return (ARRAY) value(text, new String[] { null, typeName, "A", elementType }, conn);
    }

    private static String category(String typeName, Connection conn) throws SQLException {
        if (typeName == null)
            return "S";
        PreparedStatement ps = conn.prepareStatement("select typcategory from pg_type where typname = ?");
        try {
            ps.setString(1, typeName);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : "S";
        } finally {
            ps.close();
        }
    }
}
