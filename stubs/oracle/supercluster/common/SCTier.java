// Stand-in for the SuperCluster tier API's SCTier: a tier of members that discover each other, as
// the cluster API's eONS resource hands it out.
package oracle.supercluster.common;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.ManageableEntity;
import oracle.eons.BridgeFilter;

public interface SCTier extends ManageableEntity {

    String getTierName() throws SCTierException;

    SCDiscoveryMethod discoveryMethod() throws SCTierException;

    InetAddress getMulticastAddress() throws SCTierException;

    int getMulticastPort() throws SCTierException;

    List<SCDiscoveryServer> discoveryServers() throws SCTierException;

    Map<String, Integer> memberList() throws SCTierException;

    boolean isClusterTier() throws SCTierException;

    List<BridgeFilter> getFilters(BridgeFilter.FILTERLOCATION location) throws SCTierException;

    void insertFilters(BridgeFilter.FILTERLOCATION location, List<BridgeFilter> filters) throws SCTierException;

    int port() throws SCTierException;

    Map<String, String> properties() throws SCTierException;

    void setProperties(Map<String, String> props) throws SCTierException;

    void setMulticastAddress(InetAddress mcastAddress) throws SCTierException;

    void setMulticastPort(String mcastPort) throws SCTierException;
}
