/*
 * Builds a graph of two nodes linked both ways and collapses one of them through a TopoDataSource
 * whose initGraph does nothing. It checks that the collapsed node remains as the graph's only node
 * and is marked not expanded.
 */
package oracle.sysman.emSDK.topo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import javax.servlet.ServletRequest;

import org.junit.Test;

public class TopoDataSourceTest
{
    @Test
    public void collapsingANodeOfTwoThatDependOnEachOtherKeepsIt() throws Exception
    {
        Graph graph = new Graph();
        Node a = new Node(), b = new Node();
        graph.addNode(a);
        graph.addNode(b);
        graph.addLink(new Link(a, b));
        // The back link makes each node depend on the other, the case where collapsing a must not
        // remove a itself.
        graph.addLink(new Link(b, a));
        TopoDataSource ds = new TopoDataSource()
        {
            public void initGraph(ServletRequest request, Graph g) {}
        };
        ds.collapseNode(null, a);
        assertEquals(Arrays.asList(a), Arrays.asList(graph.getAllNodes()));
        assertFalse(a.isExpanded());
    }
}
