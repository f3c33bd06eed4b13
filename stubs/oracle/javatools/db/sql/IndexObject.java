// Stand-in for the IDE's database model IndexObject: one column expression of an index.
package oracle.javatools.db.sql;

public class IndexObject {
    private SQLFragment expression;

    public SQLFragment getExpression() {
        return expression;
    }

    public void setExpression(SQLFragment expression) {
        this.expression = expression;
    }
}
