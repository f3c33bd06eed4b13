// Stand-in for the database tool's code insight grammar: the kinds of phrase a completion snippet can stand for.
package oracle.dbtools.raptor.insight;

public class IdentifiersDb {
    public static final IdentifiersDb instance = new IdentifiersDb();

    public final String sim_expr = "sim_expr";
    public final String loop_stmt = "loop_stmt";
}
