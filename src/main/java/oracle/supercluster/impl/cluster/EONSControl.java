package oracle.supercluster.impl.cluster;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The remote control of a standalone server (eONS, gossip discovery or SuperCluster
 * representative), as it is published in the RMI registry.
 */
public interface EONSControl extends Remote
{
  public void start() throws RemoteException;

  public boolean status() throws RemoteException;

  public void stop() throws RemoteException;
}
