// Part of the stand-in for the vendor JDBC driver: an anonymous PL/SQL block that does more than call
// procedures (declarations, nested blocks, IF, INSERT ... RETURNING INTO, exception handlers) runs on
// PostgreSQL as PL/pgSQL, which has the same block structure: without binds as a DO block, with binds as a
// function of the session whose parameters they are (Block), $1, $2, ... in the block's code. Rewritten: RAW(n)
// declarations as bytea, NUMBER as numeric; the collection methods x.extend(n) (PL/pgSQL arrays grow as they
// are assigned), x.trim(n) and x.count; element assignments x(i) := v as x[i] := v (a field of an element, x(i).f := v,
// as x[i].f := v); a statement that calls a
// package's procedure (pkg.proc(...);) as CALL pkg.proc(...), whose OUT arguments PL/pgSQL assigns back to the
// variables given, named arguments by position; SQL%NOTFOUND and SQL%FOUND as NOT FOUND and FOUND; SQLCODE as
// the vendor's error number of an "ORA-nnnnn:" error (else 1); an exception declared for a vendor error number (PRAGMA EXCEPTION_INIT) as PostgreSQL's condition of
// that error; a string given alone to a function of the block's own (not a package's) as text, so that a
// collection's constructor (a function named as its type) is called rather than taken as a cast. Each SQL
// statement of the block (also the query of OPEN c FOR) in PostgreSQL's dialect (VendorSql), and SELECT ... INTO
// as INTO STRICT: as the vendor's, it fails when it finds no row or more than one.
package oracle.jdbc.driver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Plsql {
    private static final Pattern BLOCK = Pattern.compile("\\s*(BEGIN|DECLARE)\\b.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern QUOTED = Pattern.compile("'(?:[^']|'')*'");
    private static final int FLAGS = Pattern.CASE_INSENSITIVE;
    private static final Pattern[] FROM = {
        Pattern.compile("\\bRAW\\s*\\(\\s*\\d+\\s*\\)", FLAGS),
        Pattern.compile("(?<![\\w.$])NUMBER\\b(?!\\s*\\.)", FLAGS),
        Pattern.compile("\\b(\\w+)\\.extend\\s*\\([^;]*\\)\\s*;", FLAGS),
        Pattern.compile("\\b(\\w+)\\.trim\\s*\\(([^;]*)\\)\\s*;", FLAGS),
        Pattern.compile("\\b(\\w+)\\.count\\b", FLAGS),
        Pattern.compile("(^|;|\\bBEGIN\\b|\\bTHEN\\b|\\bELSE\\b|\\bLOOP\\b)(\\s*)(\\w+)\\s*\\(\\s*(\\w+)\\s*\\)((?:\\.\\w+)*)\\s*:=", FLAGS),
        Pattern.compile("(^|;|\\bBEGIN\\b|\\bTHEN\\b|\\bELSE\\b|\\bLOOP\\b)(\\s*)(\\w+\\.\\w+\\s*\\()", FLAGS),
        Pattern.compile("([(,])\\s*\\w+\\s*=>\\s*"),
        Pattern.compile("\\bSQLCODE\\b", FLAGS),
        Pattern.compile("(?<![\\w.])(\\w+)\\s*\\(\\s*('\\d+')\\s*\\)"),
        Pattern.compile("\\bSQL\\s*%\\s*NOTFOUND\\b", FLAGS),
        Pattern.compile("\\bSQL\\s*%\\s*FOUND\\b", FLAGS) };
    private static final String[] TO = {
        "bytea",
        "numeric",
        "NULL;",
        "$1 := $1[1:cardinality($1) - ($2)];",
        "cardinality($1)",
        "$1$2$3[$4]$5 :=",
        "$1$2CALL $3",
        "$1",
        "coalesce(-substring(SQLERRM from '^ORA-(\\\\d+)')::int, 1)",
        "$1($2::text)",
        "NOT FOUND",
        "FOUND" };
    /** PostgreSQL's conditions of the vendor's error numbers that blocks name. */
    private static final Map<Integer, String> ERRORS = new HashMap<Integer, String>();
    static {
        ERRORS.put(-1, "unique_violation");
        ERRORS.put(-1403, "no_data_found");
    }
    private static final Pattern PRAGMA = Pattern.compile("PRAGMA\\s+EXCEPTION_INIT\\s*\\(\\s*(\\w+)\\s*,\\s*(-?\\d+)\\s*\\)\\s*;", FLAGS);
    private static final Pattern SQL = Pattern.compile("(.*?\\b(?:BEGIN|THEN|ELSE|LOOP)\\s+|\\s*)(OPEN\\s+\\S+\\s+FOR\\s+)?((?:SELECT|INSERT|UPDATE|DELETE)\\b.*)",
                                                       FLAGS | Pattern.DOTALL);
    private static final Pattern INTO = Pattern.compile("(SELECT\\b.*?)\\s+INTO\\s+(.+?)\\s+(FROM\\b.*)", FLAGS | Pattern.DOTALL);
    private static final Pattern BIND = Pattern.compile("\\$(\\d+)");

    private Plsql() {
    }

    /** Whether the SQL is an anonymous PL/SQL block. */
    static boolean isBlock(String sql) {
        return BLOCK.matcher(sql).matches();
    }

    /** The number of binds (?) of a block; -1 when it names its binds (:name). */
    static int binds(String sql) {
        String s = QUOTED.matcher(sql).replaceAll("''");
        return s.matches("(?s).*(?<!:):\\w.*") ? -1 : s.replaceAll("[^?]", "").length();
    }

    /** The block as a DO block of PL/pgSQL; unchanged when it has bind variables. */
    static String translate(String sql) {
        return binds(sql) != 0 ? sql : "DO $plsql$ " + code(sql) + " $plsql$";
    }

    /** The block's code in PL/pgSQL, its binds (?) as $1, $2, ... in order. */
    static String code(String sql) {
        // the string literals stand aside while the code around them is rewritten
        Matcher q = QUOTED.matcher(sql);
        StringBuffer code = new StringBuffer();
        List<String> literals = new ArrayList<String>();
        while (q.find()) {
            literals.add(q.group());
            q.appendReplacement(code, "'" + (literals.size() - 1) + "'");
        }
        q.appendTail(code);
        Matcher b = Pattern.compile("\\?").matcher(code.toString());
        StringBuffer numbered = new StringBuffer();
        for (int i = 1; b.find(); i++)
            b.appendReplacement(numbered, "\\$" + i);
        String s = b.appendTail(numbered).toString();
        for (int i = 0; i < FROM.length; i++)
            s = FROM[i].matcher(s).replaceAll(TO[i]);
        for (Matcher p = PRAGMA.matcher(s); p.find(); p = PRAGMA.matcher(s)) {
            String name = p.group(1), condition = ERRORS.get(Integer.parseInt(p.group(2)));
            s = s.replace(p.group(), "");
            if (condition != null)
                s = s.replaceAll("(?i)\\b" + name + "\\s+EXCEPTION\\s*;", "").replaceAll("(?i)\\bWHEN\\s+" + name + "\\b", "WHEN " + condition);
        }
        Matcher back = Pattern.compile("'(\\d+)'").matcher(s);
        StringBuffer out = new StringBuffer();
        while (back.find())
            back.appendReplacement(out, Matcher.quoteReplacement(literals.get(Integer.parseInt(back.group(1)))));
        back.appendTail(out);
        return statements(out.toString());
    }

    /** The code with each SQL statement in PostgreSQL's dialect, a SELECT INTO as INTO STRICT. */
    private static String statements(String code) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        boolean quoted = false;
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            quoted ^= c == '\'';
            if (c != ';' && i < code.length() - 1 || quoted)
                continue;
            String part = code.substring(from, c == ';' ? i : i + 1);
            Matcher m = SQL.matcher(part);
            if (m.matches()) {
                String sql = m.group(3), into = null;
                Matcher n = INTO.matcher(sql);
                if (n.matches()) {
                    sql = n.group(1) + " " + n.group(3);
                    into = n.group(2);
                }
                part = m.group(1) + (m.group(2) == null ? "" : m.group(2)) + dialect(sql) + (into == null ? "" : " INTO STRICT " + into);
            }
            out.append(part).append(c == ';' ? ";" : "");
            from = i + 1;
        }
        return out.toString();
    }

    /** A statement of the block, its binds $n, in PostgreSQL's dialect. */
    private static String dialect(String sql) {
        List<String> refs = new ArrayList<String>();
        Matcher m = BIND.matcher(sql);
        StringBuffer given = new StringBuffer();
        while (m.find()) {
            refs.add(m.group());
            m.appendReplacement(given, "?");
        }
        VendorSql t = VendorSql.dialect(m.appendTail(given).toString());
        // the binds where the rewrite put them, outside its string literals
        String[] at = new String[refs.size() + 1];
        for (int i = 1; i < at.length; i++)
            at[t.binds == null ? i : t.binds[i]] = refs.get(i - 1);
        StringBuilder out = new StringBuilder();
        boolean quoted = false;
        int n = 0;
        for (char c : t.sql.toCharArray()) {
            quoted ^= c == '\'';
            out.append(c == '?' && !quoted && n + 1 < at.length ? at[++n] : String.valueOf(c));
        }
        return out.toString();
    }
}
