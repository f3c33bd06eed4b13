/*
 * Holds package-private PL/SQL call strings, each with three bind parameters, for background
 * image, graph property and node position lookups.
 */
package oracle.sysman.emSDK.topo;

public class TopoSql
{

  static final String GET_BACKGROUND_IMAGE_QUERY = "begin mgmt_topology.get_background_image(?, ?, ?); end;";

  static final String GET_GRAPH_PROPERTIES_QUERY = "begin em_topology.get_graph_properties(?, ?, ?); end;";

  static final String GET_NODE_POSITIONS_QUERY   = "begin em_topology.get_node_positions(?, ?, ?); end;";

  private TopoSql()
  {
  }

}
