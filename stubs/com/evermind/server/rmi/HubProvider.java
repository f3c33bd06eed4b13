// Stand-in for a data hub's server, as far as the console uses it: its JMS provider, an Apache ActiveMQ broker on a
// loopback port (kept in memory), which the naming stand-in beside it reaches at the hub's provider URL.
// java -cp $CP com.evermind.server.rmi.HubProvider 61641
package com.evermind.server.rmi;

import org.apache.activemq.broker.BrokerService;

public class HubProvider {
    public static BrokerService start(int port) throws Exception {
        BrokerService broker = new BrokerService();
        broker.setBrokerName("hub" + port);
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.addConnector("tcp://127.0.0.1:" + port);
        broker.start();
        return broker;
    }

    public static void main(String[] args) throws Exception {
        BrokerService broker = start(Integer.parseInt(args[0]));
        System.out.println("JMS provider at tcp://127.0.0.1:" + args[0]);
        broker.waitUntilStopped();
    }
}
