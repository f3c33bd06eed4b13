// Stand-in for the database tool's PL/SQL source node: a text node holding PL/SQL.
package oracle.dbtools.raptor.navigator.plsql;

import oracle.ide.model.TextNode;

public class PlSqlNode extends TextNode {
}
