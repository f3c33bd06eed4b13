// Part of the stand-in for the vendor JDBC driver: an anonymous PL/SQL block that does more than call
// procedures (declarations, nested blocks, IF, INSERT ... RETURNING INTO, exception handlers) runs on
// PostgreSQL as a DO block of PL/pgSQL, which has the same block structure. Rewritten: RAW(n) declarations
// as bytea; the collection methods x.extend(n) (PL/pgSQL arrays grow as they are assigned), x.trim(n) and
// x.count; element assignments x(i) := v as x[i] := v; a statement that calls a package's procedure
// (pkg.proc(...);) as CALL pkg.proc(...), whose OUT arguments PL/pgSQL assigns back to the variables given;
// SQLCODE as the vendor's error number of an "ORA-nnnnn:" error (else 1); a string given alone to a function
// of the block's own (not a package's) as text, so that a collection's constructor (a function named as its
// type) is called rather than taken as a cast. A block with bind variables goes on unchanged.
package oracle.jdbc.driver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Plsql {
    private static final Pattern BLOCK = Pattern.compile("\\s*(BEGIN|DECLARE)\\b.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern QUOTED = Pattern.compile("'(?:[^']|'')*'");
    private static final int FLAGS = Pattern.CASE_INSENSITIVE;
    private static final Pattern[] FROM = {
        Pattern.compile("\\bRAW\\s*\\(\\s*\\d+\\s*\\)", FLAGS),
        Pattern.compile("\\b(\\w+)\\.extend\\s*\\([^;]*\\)\\s*;", FLAGS),
        Pattern.compile("\\b(\\w+)\\.trim\\s*\\(([^;]*)\\)\\s*;", FLAGS),
        Pattern.compile("\\b(\\w+)\\.count\\b", FLAGS),
        Pattern.compile("(^|;|\\bBEGIN\\b|\\bTHEN\\b|\\bELSE\\b|\\bLOOP\\b)(\\s*)(\\w+)\\s*\\(\\s*(\\w+)\\s*\\)\\s*:=", FLAGS),
        Pattern.compile("(^|;|\\bBEGIN\\b|\\bTHEN\\b|\\bELSE\\b|\\bLOOP\\b)(\\s*)(\\w+\\.\\w+\\s*\\()", FLAGS),
        Pattern.compile("\\bSQLCODE\\b", FLAGS),
        Pattern.compile("(?<![\\w.])(\\w+)\\s*\\(\\s*('\\d+')\\s*\\)") };
    private static final String[] TO = {
        "bytea",
        "NULL;",
        "$1 := $1[1:cardinality($1) - ($2)];",
        "cardinality($1)",
        "$1$2$3[$4] :=",
        "$1$2CALL $3",
        "coalesce(-substring(SQLERRM from '^ORA-(\\\\d+)')::int, 1)",
        "$1($2::text)" };

    private Plsql() {
    }

    /** Whether the SQL is an anonymous PL/SQL block. */
    static boolean isBlock(String sql) {
        return BLOCK.matcher(sql).matches();
    }

    /** The block as a DO block of PL/pgSQL; unchanged when it has bind variables. */
    static String translate(String sql) {
        // the string literals stand aside while the code around them is rewritten
        Matcher q = QUOTED.matcher(sql);
        StringBuffer code = new StringBuffer();
        java.util.List<String> literals = new java.util.ArrayList<String>();
        while (q.find()) {
            literals.add(q.group());
            q.appendReplacement(code, "'" + (literals.size() - 1) + "'");
        }
        q.appendTail(code);
        String s = code.toString();
        if (s.indexOf('?') >= 0 || s.indexOf(':') >= 0 && s.matches("(?s).*:\\w.*"))
            return sql;
        for (int i = 0; i < FROM.length; i++)
            s = FROM[i].matcher(s).replaceAll(TO[i]);
        Matcher back = Pattern.compile("'(\\d+)'").matcher(s);
        StringBuffer out = new StringBuffer("DO $plsql$ ");
        while (back.find())
            back.appendReplacement(out, Matcher.quoteReplacement(literals.get(Integer.parseInt(back.group(1)))));
        back.appendTail(out);
        return out.append(" $plsql$").toString();
    }
}
