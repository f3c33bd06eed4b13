// Part of the stand-in for the vendor JDBC driver: the vendor's SQL dialect, as the code gives it, in the form
// PostgreSQL runs, as the vendor's database would have run it. Every statement text the driver is handed passes
// through translate() once (then from a cache): names holding '#' are quoted, a block of procedure calls becomes
// calls of functions (OracleDriver.block), any other PL/SQL block PL/pgSQL (Plsql), and a statement that JSqlParser
// parses (a qualified column named as one of its keywords, o.output, and a table named outer, as the vendor's database
// allows and PostgreSQL reserves, quoted) has these rewritten: (+) outer joins
// to LEFT JOIN ... ON (also a condition in parentheses, or one, as LIKE, that the parser takes no (+) in),
// SYSDATE/SYSTIMESTAMP to the current time, USER to the session's user (upper case), SELECT UNIQUE to SELECT
// DISTINCT, TO_CHAR(t, 'TZR') to the session's time zone, MINUS to EXCEPT, ROWNUM in a WHERE to LIMIT and in a
// select list to row_number(), DECODE to CASE, NVL
// to COALESCE, a || b to concat(a, b) (a NULL joined as an empty string), a / b to an exact division, a - b of two
// dates to their difference in days (pg_temp.days), a FROM subquery without alias gets one, a table in parentheses
// (FROM (t) x) is the table, :name binds become ?, seq.NEXTVAL and seq.CURRVAL to nextval('seq') and
// currval('seq'), pkg.name that names no table of the statement to the package's function pkg.name(), TABLE(CAST(x
// AS type)) becomes unnest(CAST(x AS type)), CONNECT BY over one table or subquery (also one outer-joined to
// others, START WITH and CONNECT BY naming its columns only) becomes a recursive query (ORDER SIBLINGS BY: in the
// order of each row's path of keys, ROWNUM of the select counting in that order), and a hex string literal compared
// with a GUID column (named ...guid) becomes bytea's hex form of it. The vendor's other functions (TO_DATE,
// ADD_MONTHS, ...) and dual come from the orafce extension in the database. A LIKE's JDBC escape, {escape '#'}, is
// written ESCAPE '#' first. A statement that does not parse, or needs none of this, goes on as it is.
package oracle.jdbc.driver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.jsqlparser.expression.Alias;
import net.sf.jsqlparser.expression.DoubleValue;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.expression.Function;
import net.sf.jsqlparser.expression.JdbcNamedParameter;
import net.sf.jsqlparser.expression.JdbcParameter;
import net.sf.jsqlparser.expression.NullValue;
import net.sf.jsqlparser.expression.NumericBind;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.OracleHierarchicalExpression;
import net.sf.jsqlparser.expression.StringValue;
import net.sf.jsqlparser.expression.operators.arithmetic.Concat;
import net.sf.jsqlparser.expression.operators.arithmetic.Division;
import net.sf.jsqlparser.expression.operators.arithmetic.Subtraction;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.relational.ComparisonOperator;
import net.sf.jsqlparser.expression.operators.relational.EqualsTo;
import net.sf.jsqlparser.expression.operators.relational.GreaterThan;
import net.sf.jsqlparser.expression.operators.relational.GreaterThanEquals;
import net.sf.jsqlparser.expression.operators.relational.InExpression;
import net.sf.jsqlparser.expression.operators.relational.MinorThan;
import net.sf.jsqlparser.expression.operators.relational.MinorThanEquals;
import net.sf.jsqlparser.expression.operators.relational.OldOracleJoinBinaryExpression;
import net.sf.jsqlparser.expression.operators.relational.ParenthesedExpressionList;
import net.sf.jsqlparser.expression.operators.relational.SupportsOldOracleJoinSyntax;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.parser.ParserKeywordsUtils;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.delete.Delete;
import net.sf.jsqlparser.statement.select.ExceptOp;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.Limit;
import net.sf.jsqlparser.statement.select.MinusOp;
import net.sf.jsqlparser.statement.select.OrderByElement;
import net.sf.jsqlparser.statement.select.ParenthesedFromItem;
import net.sf.jsqlparser.statement.select.ParenthesedSelect;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.select.SetOperation;
import net.sf.jsqlparser.statement.select.SetOperationList;
import net.sf.jsqlparser.statement.select.TableFunction;
import net.sf.jsqlparser.statement.select.WithItem;
import net.sf.jsqlparser.util.TablesNamesFinder;
import net.sf.jsqlparser.util.deparser.ExpressionDeParser;
import net.sf.jsqlparser.util.deparser.SelectDeParser;
import net.sf.jsqlparser.util.deparser.StatementDeParser;

final class VendorSql {
    private static final Map<String, VendorSql> CACHE = Collections.synchronizedMap(new LinkedHashMap<String, VendorSql>(256, 0.75f, true) {
        protected boolean removeEldestEntry(Map.Entry<String, VendorSql> e) {
            return size() > 4000;
        }
    });

    /** The SQL PostgreSQL runs. */
    final String sql;
    /** Where each bind of the given text (from 1) stands in sql, when a rewrite moved binds; else null. */
    final int[] binds;

    private VendorSql(String sql, int[] binds) {
        this.sql = sql;
        this.binds = binds;
    }

    /** The SQL PostgreSQL runs for a statement text the code hands the driver (callable: for prepareCall). */
    static VendorSql translate(String sql, boolean callable) {
        String key = (callable ? "call:" : "sql:") + sql;
        VendorSql t = CACHE.get(key);
        if (t == null) {
            String s = OracleDriver.block(OracleDriver.names(sql), callable);
            t = s.startsWith("{") ? new VendorSql(s, null) : Plsql.isBlock(s) ? new VendorSql(Plsql.translate(s), null) : dialect(s);
            CACHE.put(key, t);
        }
        return t;
    }

    /** A statement with the vendor's syntax rewritten; unchanged when it does not parse or holds none. */
    static VendorSql dialect(String sql) {
        Statement st;
        // the JDBC escape of a LIKE's escape character, {escape '#'}, as the SQL it stands for: ESCAPE '#'
        Matcher x = LIKE_ESCAPE.matcher(sql);
        StringBuffer escaped = new StringBuffer();
        while (x.find())
            x.appendReplacement(escaped, Matcher.quoteReplacement(x.group(1) == null ? x.group() : "ESCAPE " + x.group(1)));
        sql = x.appendTail(escaped).toString();
        try {
            st = CCJSqlParserUtil.parse(sql);
        } catch (Exception e) {
            // a column named as one of the parser's keywords (o.output), or a table named outer (FROM t outer, outer.c): the
            // name quoted, as PostgreSQL takes it unquoted
            Matcher m = KEYWORD_COLUMN.matcher(sql);
            StringBuffer quoted = new StringBuffer();
            while (m.find()) {
                String name = m.group(1) != null ? m.group(1) : m.group(2);
                m.appendReplacement(quoted, Matcher.quoteReplacement(name == null ? m.group() : '"' + name.toLowerCase() + '"'));
            }
            // b.x (+) in a condition the parser takes no (+) in (LIKE, BETWEEN, ...): each marked column as OUTER_JOINED(b.x)
            m = OUTER_MARK.matcher(m.appendTail(quoted).toString());
            StringBuffer marked = new StringBuffer();
            while (m.find())
                m.appendReplacement(marked, Matcher.quoteReplacement(m.group(1) == null ? m.group() : OUTER_JOINED + "(" + m.group(1) + ")"));
            try {
                st = CCJSqlParserUtil.parse(m.appendTail(marked).toString());
                sql = quoted.toString();
            } catch (Exception again) {
                return new VendorSql(sql, null);
            }
        }
        // the binds in the order given, then as printed after the rewrite
        StringBuilder given = new StringBuilder();
        Rewrite g = new Rewrite(given, false);
        st.accept(new StatementDeParser(g, g.selects, given));
        StringBuilder out = new StringBuilder();
        Rewrite r = new Rewrite(out, true);
        r.names = names(st);
        if (st instanceof Delete && !((Delete) st).isHasFrom()) {
            ((Delete) st).setHasFrom(true); // DELETE t WHERE ...
            r.changed = true;
        }
        try {
            st.accept(new StatementDeParser(r, r.selects, out));
        } catch (Untranslatable e) {
            return new VendorSql(sql, null);
        }
        // a bind followed by a name ("?and") is one token to PostgreSQL once the bind is numbered
        if (!r.changed && !sql.matches("(?s).*\\?[A-Za-z_].*"))
            return new VendorSql(sql, null);
        int[] binds = new int[g.binds.size() + 1];
        boolean moved = false;
        Set<Integer> taken = new HashSet<Integer>();
        for (int i = 1; i < binds.length; i++)
            taken.add(binds[i] = r.binds.indexOf(g.binds.get(i - 1)) + 1);
        for (int i = 1; i < binds.length; i++) {
            // a bind made anew (CONNECT BY): a named one where a bind of that name stands that none took, else where it stood
            for (int at = 1; binds[i] == 0 && at <= r.binds.size(); at++)
                if (!taken.contains(at) && g.binds.get(i - 1) instanceof JdbcNamedParameter && r.binds.get(at - 1) instanceof JdbcNamedParameter
                    && ((JdbcNamedParameter) g.binds.get(i - 1)).getName().equalsIgnoreCase(((JdbcNamedParameter) r.binds.get(at - 1)).getName()))
                    taken.add(binds[i] = at);
            binds[i] = binds[i] > 0 ? binds[i] : i;
            moved |= binds[i] != i;
        }
        return new VendorSql(out.toString(), moved ? binds : null);
    }

    /**
     * A string literal or quoted name, a qualified column's name that the parser takes as a keyword (but a sequence's NEXTVAL),
     * or the name outer (not OUTER JOIN's).
     */
    private static final Pattern KEYWORD_COLUMN;
    static {
        StringBuilder words = new StringBuilder();
        for (String k : ParserKeywordsUtils.getReservedKeywords(ParserKeywordsUtils.RESTRICTED_COLUMN))
            if (k.matches("[A-Z_]+") && !k.equals("NEXTVAL"))
                words.append(words.length() == 0 ? "" : "|").append(k);
        KEYWORD_COLUMN = Pattern.compile("'(?:[^']|'')*'|\"[^\"]*\"|(?<=[\\w$#\"]\\.)(" + words + ")\\b(?!\\s*[(.])|\\b(OUTER)\\b(?!\\s+JOIN\\b)",
                                     Pattern.CASE_INSENSITIVE);
    }

    /** A string literal, or the JDBC escape {escape 'c'} (its character's literal in group 1). */
    private static final Pattern LIKE_ESCAPE = Pattern.compile("'(?:[^']|'')*'|\\{\\s*escape\\s+('(?:[^']|'')*')\\s*\\}", Pattern.CASE_INSENSITIVE);

    /** A string literal, or a column marked (+) (its name in group 1). */
    private static final Pattern OUTER_MARK = Pattern.compile("'(?:[^']|'')*'|((?:(?:[\\w$#]+|\"[^\"]*\")\\.)*(?:[\\w$#]+|\"[^\"]*\"))\\s*\\(\\+\\)");
    /** The function a column marked (+) is wrapped in when the parser takes no (+) where it stands; printed as the column. */
    private static final String OUTER_JOINED = "OUTER_JOINED";

    /** For a query of one table, SELECT ... FROM t WHERE w: UPDATE t SET c = ? WHERE w, c its column at that position; else null. */
    static String update(String sql, int column) {
        try {
            PlainSelect ps = (PlainSelect) CCJSqlParserUtil.parse(sql);
            Expression c = ps.getSelectItems().get(column - 1).getExpression();
            if (!(ps.getFromItem() instanceof Table) || ps.getJoins() != null || !(c instanceof Column) || binds(ps.getSelectItems().toString()))
                return null;
            return "UPDATE " + ps.getFromItem() + " SET " + ((Column) c).getColumnName() + " = ?"
                + (ps.getWhere() == null ? "" : " WHERE " + ps.getWhere());
        } catch (Exception e) {
            return null;
        }
    }

    /** The names (and aliases) the statement gives its tables, subqueries, table functions and WITH queries, in lower case; null if unknown. */
    private static Set<String> names(Statement st) {
        final Set<String> names = new HashSet<String>();
        TablesNamesFinder<Void> finder = new TablesNamesFinder<Void>() {
            private void add(String name, Alias alias) {
                if (name != null)
                    names.add(name.toLowerCase());
                if (alias != null)
                    names.add(alias.getName().toLowerCase());
            }

            public <S> Void visit(Table t, S context) {
                add(t.getName(), t.getAlias());
                return super.visit(t, context);
            }

            public <S> Void visit(ParenthesedSelect s, S context) {
                add(null, s.getAlias());
                return super.visit(s, context);
            }

            public <S> Void visit(ParenthesedFromItem p, S context) {
                add(null, p.getAlias());
                return super.visit(p, context);
            }

            public <S> Void visit(TableFunction f, S context) {
                add(null, f.getAlias());
                return super.visit(f, context);
            }

            public <S> Void visit(WithItem<?> w, S context) {
                add(null, w.getAlias());
                return super.visit(w, context);
            }
        };
        try {
            finder.getTables(st);
        } catch (UnsupportedOperationException e) {
            return null; // a statement of a kind it does not know (SET ...): names nothing
        }
        return names;
    }

    private static class Untranslatable extends RuntimeException {
        Untranslatable() {
            super(null, null, false, false);
        }
    }

    /** Prints a statement as PostgreSQL takes it, rewriting each select before it is printed. */
    private static final class Rewrite extends ExpressionDeParser {
        final SelectDeParser selects;
        final List<Expression> binds = new ArrayList<Expression>(); // as printed
        boolean changed;
        /** The names of the statement's tables, subqueries and WITH queries (lower case): what a column's qualifier may name. */
        Set<String> names;
        private final boolean rewrite;
        private int aliases;

        Rewrite(StringBuilder out, final boolean rewrite) {
            this.rewrite = rewrite;
            selects = new SelectDeParser(this, out) {
                public <S> StringBuilder visit(PlainSelect ps, S context) {
                    if (rewrite)
                        rewrite(ps);
                    return super.visit(ps, context);
                }

                public <S> StringBuilder visit(SetOperationList list, S context) {
                    if (!rewrite)
                        return super.visit(list, context);
                    // a member given a LIMIT (ROWNUM) keeps it in parentheses, not the whole
                    for (int i = 0; i < list.getSelects().size(); i++)
                        if (list.getSelects().get(i) instanceof PlainSelect) {
                            PlainSelect ps = (PlainSelect) list.getSelects().get(i);
                            rewrite(ps);
                            if (ps.getLimit() != null)
                                list.getSelects().set(i, new ParenthesedSelect().withSelect(ps));
                        }
                    List<SetOperation> ops = list.getOperations();
                    for (int i = 0; i < ops.size(); i++)
                        if (ops.get(i) instanceof MinusOp) {
                            ops.set(i, new ExceptOp());
                            changed = true;
                        }
                    return super.visit(list, context);
                }
            };
            setSelectVisitor(selects);
            setBuilder(out);
        }

        public <S> StringBuilder visit(Column c, S context) {
            Table t = c.getTable();
            if (rewrite && t != null && t.getName() != null && c.getColumnName().matches("(?i)NEXTVAL|CURRVAL")
                && (names == null || !names.contains(t.getName().toLowerCase()))) {
                changed = true; // seq.NEXTVAL, a sequence's next (or this session's current) value
                return builder.append(c.getColumnName().toLowerCase()).append("('").append(t.getFullyQualifiedName()).append("')");
            }
            if (rewrite && names != null && t != null && t.getName() != null && t.getSchemaName() == null && !names.contains(t.getName().toLowerCase())) {
                changed = true; // pkg.func, a package's function (or constant) named without arguments
                return builder.append(t.getName()).append('.').append(c.getColumnName()).append("()");
            }
            String name = !rewrite ? "" : c.getTable() == null || c.getTable().getName() == null ? c.getColumnName().toUpperCase() : "";
            String pg = name.equals("SYSDATE") ? "sysdate()" : name.equals("SYSTIMESTAMP") ? "statement_timestamp()"
                : name.equals("ROWNUM") ? "row_number() over ()" : name.equals("USER") ? "upper(session_user)" : null;
            if (pg == null)
                return super.visit(c, context);
            changed = true;
            return builder.append(pg);
        }

        /**
         * DECODE(x, a1, r1, ..., [d]) as the CASE it stands for (orafce's DECODE takes only arguments of one
         * type, the vendor's converts them): x compared once, or, to find a NULL, with IS NOT DISTINCT FROM.
         */
        public <S> StringBuilder visit(Function f, S context) {
            List<?> a = f.getParameters();
            if (rewrite && OUTER_JOINED.equals(f.getName()) && a != null && a.size() == 1)
                return ((Expression) a.get(0)).accept(this, context); // its column, in the ON of the join outerJoins made
            if (rewrite && f.isUnique()) { // count(UNIQUE x)
                f.setUnique(false);
                f.setDistinct(true);
                changed = true;
            }
            if (rewrite && "TO_CHAR".equalsIgnoreCase(f.getName()) && a != null && a.size() == 2
                && a.get(1) instanceof StringValue && "TZR".equalsIgnoreCase(((StringValue) a.get(1)).getValue())) {
                changed = true; // a time's zone region: the session's zone, in which PostgreSQL gives its times
                return builder.append("current_setting('TimeZone')");
            }
            if (rewrite && "NVL".equalsIgnoreCase(f.getName()) && a != null && a.size() == 2) {
                f.setName("COALESCE"); // orafce's NVL too takes only arguments of one type
                changed = true;
            }
            if (!rewrite || !"DECODE".equalsIgnoreCase(f.getName()) || a == null || a.size() < 3)
                return super.visit(f, context);
            changed = true;
            Expression x = (Expression) a.get(0);
            boolean nulls = false;
            for (int i = 1; i + 1 < a.size(); i += 2)
                nulls |= a.get(i) instanceof NullValue;
            boolean once = !nulls || binds(x);
            builder.append("CASE");
            if (once) {
                builder.append(' ');
                x.accept(this, context);
            }
            for (int i = 1; i + 1 < a.size(); i += 2) {
                builder.append(" WHEN ");
                if (!once) {
                    x.accept(this, context);
                    builder.append(" IS NOT DISTINCT FROM ");
                }
                ((Expression) a.get(i)).accept(this, context);
                builder.append(" THEN ");
                ((Expression) a.get(i + 1)).accept(this, context);
            }
            if (a.size() % 2 == 0) {
                builder.append(" ELSE ");
                ((Expression) a.get(a.size() - 1)).accept(this, context);
            }
            return builder.append(" END");
        }

        /** a / b as the vendor divides numbers, exactly (1/24 is an hour in days), not as integers. */
        public <S> StringBuilder visit(Division d, S context) {
            if (!rewrite)
                return super.visit(d, context);
            changed = true;
            d.getLeftExpression().accept(this, context);
            builder.append(" / CAST(");
            d.getRightExpression().accept(this, context);
            return builder.append(" AS numeric)");
        }

        /**
         * a - b as the vendor's database subtracts: of two dates, a number of days (DATE - DATE), not PostgreSQL's
         * interval; pg_temp.days, which the driver makes on connecting, gives an interval in days and any other value as
         * it is. Less a number literal, the value is no difference of dates.
         */
        public <S> StringBuilder visit(Subtraction s, S context) {
            if (!rewrite || s.getRightExpression() instanceof LongValue || s.getRightExpression() instanceof DoubleValue)
                return super.visit(s, context);
            changed = true;
            builder.append("pg_temp.days(");
            super.visit(s, context);
            return builder.append(')');
        }

        /**
         * a || b || ... as the vendor joins strings, a NULL as an empty string: concat(a, b, ...) (a bind as text,
         * as concat takes a value of any type).
         */
        public <S> StringBuilder visit(Concat c, S context) {
            if (!rewrite)
                return super.visit(c, context);
            changed = true;
            builder.append("concat(");
            operands(c, context);
            return builder.append(')');
        }

        private <S> void operands(Expression e, S context) {
            boolean bind = e instanceof JdbcParameter || e instanceof JdbcNamedParameter || e instanceof NumericBind;
            if (e instanceof Concat) {
                operands(((Concat) e).getLeftExpression(), context);
                builder.append(", ");
                operands(((Concat) e).getRightExpression(), context);
            } else {
                builder.append(bind ? "CAST(" : "");
                e.accept(this, context);
                builder.append(bind ? " AS text)" : "");
            }
        }

        /** A GUID column IN hex string literals: the literals as GUIDs (guid). */
        public <S> StringBuilder visit(InExpression in, S context) {
            if (rewrite && in.getRightExpression() instanceof ParenthesedExpressionList)
                for (Object e : (ParenthesedExpressionList<?>) in.getRightExpression())
                    guid(in.getLeftExpression(), (Expression) e);
            return super.visit(in, context);
        }

        public <S> StringBuilder visit(EqualsTo e, S context) {
            if (rewrite) {
                guid(e.getLeftExpression(), e.getRightExpression());
                guid(e.getRightExpression(), e.getLeftExpression());
            }
            return super.visit(e, context);
        }

        /**
         * A GUID column (the vendor's RAW, bytea here; named ...guid) compared with a hex string literal, which
         * the vendor's database converts to RAW: the literal in bytea's hex form.
         */
        private void guid(Expression column, Expression value) {
            if (column instanceof Column && ((Column) column).getColumnName().toLowerCase().endsWith("guid")
                && value instanceof StringValue && ((StringValue) value).getValue().matches("([0-9A-Fa-f]{2})+")) {
                ((StringValue) value).setValue("\\x" + ((StringValue) value).getValue());
                changed = true;
            }
        }

        /** START WITH and CONNECT BY, as given: their binds in the order they stand (the deparser prints them as text). */
        public <S> StringBuilder visit(OracleHierarchicalExpression h, S context) {
            if (rewrite)
                return super.visit(h, context);
            for (Expression e : h.isConnectFirst() ? Arrays.asList(h.getConnectExpression(), h.getStartExpression())
                     : Arrays.asList(h.getStartExpression(), h.getConnectExpression()))
                if (e != null)
                    e.accept(this, context);
            return builder;
        }

        public <S> StringBuilder visit(JdbcParameter p, S context) {
            binds.add(p);
            return super.visit(p, context);
        }

        public <S> StringBuilder visit(JdbcNamedParameter p, S context) {
            binds.add(p);
            if (!rewrite)
                return super.visit(p, context);
            changed = true;
            return builder.append('?');
        }

        public <S> StringBuilder visit(NumericBind p, S context) {
            binds.add(p);
            if (!rewrite)
                return super.visit(p, context);
            changed = true;
            return builder.append('?');
        }

        private void rewrite(PlainSelect ps) {
            if (ps.getDistinct() != null && ps.getDistinct().isUseUnique()) {
                ps.getDistinct().setUseUnique(false);
                changed = true;
            }
            ps.setFromItem(unwrap(ps.getFromItem()));
            for (Join j : ps.getJoins() == null ? Collections.<Join>emptyList() : ps.getJoins())
                j.setRightItem(unwrap(j.getRightItem()));
            List<FromItem> items = fromItems(ps);
            nameOnce(ps, items);
            for (FromItem f : items) {
                if (f.getAlias() == null && (f instanceof ParenthesedSelect || f instanceof TableFunction)) {
                    f.setAlias(new Alias(f instanceof TableFunction ? "column_value" : "subquery" + ++aliases));
                    changed = true;
                }
                if (f instanceof TableFunction && "TABLE".equalsIgnoreCase(((TableFunction) f).getFunction().getName())) {
                    ((TableFunction) f).getFunction().setName("unnest");
                    changed = true;
                }
            }
            if (ps.getWhere() != null) {
                List<Expression> where = new ArrayList<Expression>();
                conjuncts(ps.getWhere(), where);
                int before = where.size();
                outerJoins(ps, items, where);
                rowLimit(ps, where);
                if (where.size() != before || ps.getOracleHierarchical() == null && changedJoins)
                    ps.setWhere(and(where));
            }
            changedJoins = false;
            if (ps.getOracleHierarchical() != null)
                hierarchy(ps);
        }

        private boolean changedJoins;

        /** FROM (t) x: one table in parentheses, which PostgreSQL takes only of a join, as the table (named x). */
        private FromItem unwrap(FromItem f) {
            if (!(f instanceof ParenthesedFromItem) || ((ParenthesedFromItem) f).getJoins() != null && !((ParenthesedFromItem) f).getJoins().isEmpty())
                return f;
            FromItem t = ((ParenthesedFromItem) f).getFromItem();
            if (!(t instanceof Table) || t.getAlias() != null && f.getAlias() != null)
                return f;
            if (f.getAlias() != null)
                t.setAlias(f.getAlias());
            changed = true;
            return t;
        }

        /**
         * FROM t x, (SELECT a, b ...) x: the vendor's database takes a name given twice, reading each column named
         * by it from the item that has the column. The subquery gets a name of its own, and the columns it
         * selects are read from it by that name.
         */
        private void nameOnce(PlainSelect ps, List<FromItem> items) {
            for (FromItem f : items) {
                if (!(f instanceof ParenthesedSelect) || f.getAlias() == null || !(((ParenthesedSelect) f).getSelect() instanceof PlainSelect))
                    continue;
                final String name = f.getAlias().getName();
                boolean twice = false;
                for (FromItem o : items)
                    twice |= o != f && name.equalsIgnoreCase(o.getAlias() != null ? o.getAlias().getName() : o instanceof Table ? ((Table) o).getName() : null);
                final Set<String> selected = new HashSet<String>();
                for (SelectItem<?> i : ((PlainSelect) ((ParenthesedSelect) f).getSelect()).getSelectItems())
                    if (i.getAlias() != null)
                        selected.add(i.getAlias().getName().toLowerCase());
                    else if (i.getExpression() instanceof Column)
                        selected.add(((Column) i.getExpression()).getColumnName().toLowerCase());
                    else
                        twice = false; // a column it selects has no name: which one it is cannot be told
                if (!twice)
                    continue;
                final String own = name + "_" + ++aliases;
                f.setAlias(new Alias(own));
                if (names != null)
                    names.add(own.toLowerCase());
                List<Expression> all = new ArrayList<Expression>();
                for (SelectItem<?> i : ps.getSelectItems())
                    all.add(i.getExpression());
                all.add(ps.getWhere());
                for (Join j : ps.getJoins() == null ? Collections.<Join>emptyList() : ps.getJoins())
                    all.addAll(j.getOnExpressions());
                all.add(ps.getHaving());
                if (ps.getGroupBy() != null)
                    all.add(ps.getGroupBy().getGroupByExpressionList());
                for (OrderByElement o : ps.getOrderByElements() == null ? Collections.<OrderByElement>emptyList() : ps.getOrderByElements())
                    all.add(o.getExpression());
                for (Expression e : all)
                    if (e != null)
                        e.accept(new ExpressionVisitorAdapter<Void>() {
                            public <S> Void visit(Column c, S context) {
                                if (c.getTable() != null && name.equalsIgnoreCase(c.getTable().getName())
                                    && selected.contains(c.getColumnName().toLowerCase()))
                                    c.setTable(new Table(own));
                                return null;
                            }
                        }, null);
                changed = true;
            }
        }

        /** FROM a, b WHERE a.x = b.x (+): each table marked (+) joins LEFT, ON its marked conditions. */
        private void outerJoins(PlainSelect ps, List<FromItem> items, List<Expression> where) {
            Map<FromItem, List<Expression>> on = new LinkedHashMap<FromItem, List<Expression>>();
            Map<FromItem, Set<FromItem>> needs = new LinkedHashMap<FromItem, Set<FromItem>>();
            for (int i = 0; i < where.size(); i++) {
                Expression c = where.get(i);
                int mark = c instanceof SupportsOldOracleJoinSyntax ? ((SupportsOldOracleJoinSyntax) c).getOldOracleJoinSyntax()
                    : SupportsOldOracleJoinSyntax.NO_ORACLE_JOIN;
                Set<FromItem> outer;
                if (mark != SupportsOldOracleJoinSyntax.NO_ORACLE_JOIN && c instanceof OldOracleJoinBinaryExpression) {
                    OldOracleJoinBinaryExpression b = (OldOracleJoinBinaryExpression) c;
                    boolean right = mark == SupportsOldOracleJoinSyntax.ORACLE_JOIN_LEFT; // a.x = b.x (+): LEFT
                    outer = tables(right ? b.getRightExpression() : b.getLeftExpression(), items);
                    b.setOldOracleJoinSyntax(SupportsOldOracleJoinSyntax.NO_ORACLE_JOIN);
                } else if ((outer = outerJoined(c, items)).isEmpty())
                    continue;
                if (outer.size() != 1 || ps.getJoins() == null)
                    throw new Untranslatable();
                FromItem o = outer.iterator().next();
                if (!on.containsKey(o)) {
                    on.put(o, new ArrayList<Expression>());
                    needs.put(o, new HashSet<FromItem>());
                }
                on.get(o).add(c);
                needs.get(o).addAll(tables(c, items));
                where.remove(i--);
            }
            if (on.isEmpty())
                return;
            for (Join j : ps.getJoins())
                if (!j.isSimple())
                    throw new Untranslatable();
            // the other tables first, then each outer one once all that its ON names stand before it
            List<FromItem> placed = new ArrayList<FromItem>();
            for (FromItem f : items)
                if (!on.containsKey(f))
                    placed.add(f);
            if (placed.isEmpty())
                throw new Untranslatable();
            List<Join> joins = new ArrayList<Join>();
            for (FromItem f : placed.subList(1, placed.size())) {
                Join j = new Join();
                j.setCross(true);
                j.setRightItem(f);
                joins.add(j);
            }
            while (!on.isEmpty()) {
                FromItem next = null;
                for (FromItem o : on.keySet()) {
                    Set<FromItem> n = new HashSet<FromItem>(needs.get(o));
                    n.remove(o);
                    if (placed.containsAll(n)) {
                        next = o;
                        break;
                    }
                }
                if (next == null)
                    throw new Untranslatable();
                Join j = new Join();
                j.setLeft(true);
                j.setRightItem(next);
                j.setOnExpressions(Collections.singletonList(and(on.remove(next))));
                joins.add(j);
                placed.add(next);
            }
            ps.setFromItem(placed.get(0));
            ps.setJoins(joins);
            changed = changedJoins = true;
        }

        /** WHERE ... AND ROWNUM <= n: the first n rows. */
        private void rowLimit(PlainSelect ps, List<Expression> where) {
            for (int i = 0; i < where.size(); i++) {
                if (!(where.get(i) instanceof ComparisonOperator))
                    continue;
                ComparisonOperator c = (ComparisonOperator) where.get(i);
                boolean left = rownum(c.getLeftExpression());
                if (!left && !rownum(c.getRightExpression()))
                    continue;
                Expression n = left ? c.getRightExpression() : c.getLeftExpression();
                boolean below = left ? c instanceof MinorThan : c instanceof GreaterThan;
                boolean upTo = left ? c instanceof MinorThanEquals : c instanceof GreaterThanEquals;
                if (ps.getLimit() != null || !(below || upTo || c instanceof EqualsTo && n.toString().equals("1")))
                    throw new Untranslatable();
                if (below)
                    n = n instanceof LongValue ? new LongValue(((LongValue) n).getValue() - 1) : new Subtraction().withLeftExpression(n).withRightExpression(new LongValue(1));
                ps.setLimit(new Limit().withRowCount(n));
                where.remove(i--);
                changed = true;
            }
        }

        private static boolean rownum(Expression e) {
            return e instanceof Column && ((Column) e).getTable() == null && ((Column) e).getColumnName().equalsIgnoreCase("ROWNUM");
        }

        /**
         * SELECT ... FROM t WHERE w START WITH s CONNECT BY PRIOR a = b: t's rows from s on, each followed
         * by the rows whose b is its a, with their LEVEL, as a recursive query named as t is, filtered by w.
         */
        private void hierarchy(PlainSelect ps) {
            OracleHierarchicalExpression h = ps.getOracleHierarchical();
            FromItem t = ps.getFromItem();
            String name = t.getAlias() != null ? t.getAlias().getName() : t instanceof Table ? ((Table) t).getName() : null;
            // over t outer-joined to others: t's hierarchy, its rows joined to them (the vendor's joins first: the same
            // when they give a row one row at most), START WITH and CONNECT BY naming t's columns only
            List<Join> joins = ps.getJoins() == null ? Collections.<Join>emptyList() : ps.getJoins();
            boolean outer = true;
            for (Join j : joins)
                outer &= j.isLeft();
            // positional binds keep their order only when the START WITH or what follows it in the FROM and WHERE has none
            if (!outer || h.getStartExpression() == null || h.isNoCycle() || name == null
                || !joins.isEmpty() && !(only(h.getStartExpression(), name) && only(h.getConnectExpression(), name))
                || h.getStartExpression().toString().contains("?") && VendorSql.binds(joins + " " + ps.getWhere()))
                throw new Untranslatable();
            requalify(h.getStartExpression(), name, "hierarchy_row");
            List<Expression> connect = new ArrayList<Expression>();
            conjuncts(h.getConnectExpression(), connect);
            for (Expression c : connect) {
                int prior = c instanceof OldOracleJoinBinaryExpression ? ((OldOracleJoinBinaryExpression) c).getOraclePriorPosition()
                    : SupportsOldOracleJoinSyntax.NO_ORACLE_PRIOR;
                if (prior == SupportsOldOracleJoinSyntax.NO_ORACLE_PRIOR) {
                    requalify(c, name, "hierarchy_row");
                    continue;
                }
                OldOracleJoinBinaryExpression b = (OldOracleJoinBinaryExpression) c;
                boolean left = prior == SupportsOldOracleJoinSyntax.ORACLE_PRIOR_START;
                requalify(b.getLeftExpression(), name, left ? "hierarchy" : "hierarchy_row");
                requalify(b.getRightExpression(), name, left ? "hierarchy_row" : "hierarchy");
                b.setOraclePriorPosition(SupportsOldOracleJoinSyntax.NO_ORACLE_PRIOR);
            }
            // ORDER SIBLINGS BY: each row's path from the root, of its and its ancestors' keys (the row itself telling
            // siblings of equal keys apart), in ascending order
            String path = "";
            if (ps.isOracleSiblings()) {
                for (OrderByElement o : ps.getOrderByElements()) {
                    if (!o.isAsc() || o.getNullOrdering() != null)
                        throw new Untranslatable();
                    requalify(o.getExpression(), name, "hierarchy_row");
                    path += o.getExpression() + ", ";
                }
                path = "ROW(" + path + "hierarchy_row::text)";
                try {
                    ps.setOrderByElements(Collections.singletonList(new OrderByElement().withExpression(CCJSqlParserUtil.parseExpression(name
                        + ".hierarchy_path"))));
                    // ROWNUM in the select list counts the rows in that order
                    List<SelectItem<?>> items = ps.getSelectItems();
                    for (int i = 0; i < items.size(); i++)
                        if (rownum(items.get(i).getExpression()))
                            items.set(i, new SelectItem<Expression>(CCJSqlParserUtil.parseExpression("row_number() OVER (ORDER BY " + name
                                + ".hierarchy_path)"), items.get(i).getAlias()));
                } catch (Exception e) {
                    throw new Untranslatable();
                }
                ps.setOracleSiblings(false);
            }
            String source = t instanceof ParenthesedSelect ? ((ParenthesedSelect) t).getSelect().toString()
                : "SELECT * FROM " + t.withAlias(null);
            String sql = "SELECT * FROM (WITH RECURSIVE hierarchy_source AS (" + source + "), hierarchy AS (SELECT hierarchy_row.*, "
                + "1 AS level" + (path.isEmpty() ? "" : ", ARRAY[" + path + "] AS hierarchy_path") + " FROM hierarchy_source hierarchy_row WHERE "
                + h.getStartExpression() + " UNION ALL SELECT hierarchy_row.*, hierarchy.level + 1" + (path.isEmpty() ? "" : ", array_append(hierarchy.hierarchy_path, "
                + path + ")") + " FROM hierarchy_source hierarchy_row JOIN hierarchy ON " + and(connect) + ") SELECT * FROM hierarchy) " + name;
            if (names != null)
                names.addAll(Arrays.asList("hierarchy_source", "hierarchy", "hierarchy_row"));
            try {
                ps.setFromItem(((PlainSelect) CCJSqlParserUtil.parse(sql)).getFromItem());
            } catch (Exception e) {
                throw new Untranslatable();
            }
            ps.setOracleHierarchical(null);
            changed = true;
        }

        /** Whether each column the expression names is one of t, named so. */
        private static boolean only(Expression e, final String t) {
            final boolean[] only = { true };
            e.accept(new ExpressionVisitorAdapter<Void>() {
                public <S> Void visit(Column c, S context) {
                    only[0] &= c.getTable() != null && t.equalsIgnoreCase(c.getTable().getName());
                    return null;
                }
            }, null);
            return only[0];
        }

        /** The expression's columns of t (named so or not at all) read from the row of that name. */
        private static void requalify(Expression e, final String t, final String row) {
            e.accept(new ExpressionVisitorAdapter<Void>() {
                public <S> Void visit(Column c, S context) {
                    if (c.getTable() == null || c.getTable().getName() == null || c.getTable().getName().equalsIgnoreCase(t))
                        c.setTable(new Table(row));
                    return null;
                }
            }, null);
        }

        private static boolean binds(Expression e) {
            return VendorSql.binds(e.toString());
        }

        /** The FROM clause's items: its first, then each joined one. */
        private static List<FromItem> fromItems(PlainSelect ps) {
            List<FromItem> items = new ArrayList<FromItem>();
            if (ps.getFromItem() != null)
                items.add(ps.getFromItem());
            if (ps.getJoins() != null)
                for (Join j : ps.getJoins())
                    items.add(j.getRightItem());
            return items;
        }

        /** The FROM items of the columns that the condition marks (+) as OUTER_JOINED(b.x). */
        private static Set<FromItem> outerJoined(Expression e, final List<FromItem> items) {
            final Set<FromItem> found = new HashSet<FromItem>();
            e.accept(new ExpressionVisitorAdapter<Void>() {
                public <S> Void visit(Function f, S context) {
                    if (!OUTER_JOINED.equals(f.getName()))
                        return super.visit(f, context);
                    Set<FromItem> t = tables(f, items);
                    if (t.isEmpty())
                        throw new Untranslatable(); // a column of no table the FROM names
                    found.addAll(t);
                    return null;
                }
            }, null);
            return found;
        }

        /** The FROM items whose columns the expression names. */
        private static Set<FromItem> tables(Expression e, final List<FromItem> items) {
            final Set<FromItem> found = new HashSet<FromItem>();
            e.accept(new ExpressionVisitorAdapter<Void>() {
                public <S> Void visit(Column c, S context) {
                    String q = c.getTable() == null ? null : c.getTable().getName();
                    for (FromItem f : items) {
                        String n = f.getAlias() != null ? f.getAlias().getName() : f instanceof Table ? ((Table) f).getName() : null;
                        if (q != null && q.equalsIgnoreCase(n))
                            found.add(f);
                    }
                    return null;
                }
            }, null);
            return found;
        }
    }

    private static boolean binds(String sql) {
        return sql.matches("(?s).*[?:].*");
    }

    private static void conjuncts(Expression e, List<Expression> out) {
        if (e instanceof AndExpression) {
            conjuncts(((AndExpression) e).getLeftExpression(), out);
            conjuncts(((AndExpression) e).getRightExpression(), out);
        } else if (e instanceof ParenthesedExpressionList && ((ParenthesedExpressionList<?>) e).size() == 1
                   && (((ParenthesedExpressionList<?>) e).get(0) instanceof AndExpression
                       || ((ParenthesedExpressionList<?>) e).get(0) instanceof ComparisonOperator)) {
            // (a AND b), (a.x = b.x (+)), (ROWNUM <= n): conditions of their own, whose parentheses change nothing
            conjuncts((Expression) ((ParenthesedExpressionList<?>) e).get(0), out);
        } else {
            out.add(e);
        }
    }

    private static Expression and(List<Expression> es) {
        Expression all = null;
        for (Expression e : es)
            all = all == null ? e : new AndExpression(all, e);
        return all;
    }
}
