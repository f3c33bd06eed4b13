// Stand-in for the vendor SQL analysis library's QsmaSql: lays SQL text out for reading, one
// clause a line (SELECT, FROM, WHERE, AND, OR, GROUP BY, ...), long lines wrapped at a width.
package oracle.qsma;

import java.util.regex.Pattern;

public class QsmaSql {
    private static final Pattern CLAUSE = Pattern.compile(
        "\\s+(?=(?i:SELECT|FROM|WHERE|AND|OR|GROUP\\s+BY|ORDER\\s+BY|HAVING|UNION(?:\\s+ALL)?|INTERSECT|MINUS|"
        + "CONNECT\\s+BY|START\\s+WITH|VALUES|SET|INTO)\\b)");

    /** The SQL with each clause on its own line, indented by indent spaces, no line past width. */
    public String prettyPrint(String sql, int indent, int width) {
        String pad = " ".repeat(Math.max(0, indent));
        StringBuilder out = new StringBuilder();
        for (String clause : CLAUSE.split(sql.trim().replaceAll("\\s+", " "))) {
            String line = pad + clause;
            int lead = indent; // the line's leading spaces: the indent, then a wrapped line's four more
            while (width > indent + 10 && line.length() > width) {
                int cut = line.lastIndexOf(' ', width);
                if (cut < lead)
                    break;
                out.append(line, 0, cut).append('\n');
                line = pad + "    " + line.substring(cut + 1);
                lead = indent + 4;
            }
            out.append(line).append('\n');
        }
        return out.toString();
    }
}
