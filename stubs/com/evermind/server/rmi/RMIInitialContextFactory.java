// Stand-in for the application server's RMI naming context factory, through which the console reaches a data hub's
// JMS provider: here Apache ActiveMQ's JNDI (ActiveMQInitialContextFactory) at the provider URL's host and port, over
// ActiveMQ's TCP transport. Creating the context reaches the provider, as the server's naming does, so a provider that
// does not answer fails it. The hub's topic connection factory, jms/EMSYSTopicConnectionFactory as the code names it,
// is ActiveMQ's connection factory; any other name is the provider's topic of that name. A connection opened with a
// user name carries it as its client identifier from its first session on, which a durable subscription needs.
package com.evermind.server.rmi;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.naming.CommunicationException;
import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.jndi.ActiveMQInitialContextFactory;
import org.apache.activemq.jndi.ReadOnlyContext;
import org.apache.activemq.management.JMSStatsImpl;
import org.apache.activemq.transport.Transport;
import org.apache.activemq.util.IdGenerator;

public class RMIInitialContextFactory extends ActiveMQInitialContextFactory {
    public static final String FACTORY = "jms/EMSYSTopicConnectionFactory";

    public Context getInitialContext(Hashtable environment) throws NamingException {
        Hashtable env = new Hashtable(environment);
        String url = String.valueOf(environment.get(Context.PROVIDER_URL));
        try {
            URI uri = new URI(url);
            if (uri.getHost() == null || uri.getPort() < 0)
                throw new ConfigurationException("No provider's host and port in " + url);
            env.put(Context.PROVIDER_URL, "tcp://" + uri.getHost() + ":" + uri.getPort());
        } catch (URISyntaxException e) {
            throw new ConfigurationException(e.getMessage());
        }
        env.put("connectionFactoryNames", FACTORY);
        Context context = super.getInitialContext(env);
        try {
            ((ActiveMQConnectionFactory) context.lookup(FACTORY)).createConnection().close();
        } catch (JMSException e) {
            CommunicationException failed = new CommunicationException(e.getMessage());
            failed.setRootCause(e);
            throw failed;
        }
        return context;
    }

    protected ReadOnlyContext createContext(Hashtable environment, Map<String, Object> data) {
        return new ReadOnlyContext(environment, data) {
            public Object lookup(String name) throws NamingException {
                try {
                    return super.lookup(name);
                } catch (NameNotFoundException e) {
                    return createTopic(name);
                }
            }
        };
    }

    protected ActiveMQConnectionFactory createConnectionFactory(Hashtable environment) throws URISyntaxException {
        ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory() {
            public TopicConnection createTopicConnection(String user, String password) throws JMSException {
                HubConnection connection = (HubConnection) super.createTopicConnection(user, password);
                connection.clientID = user;
                return connection;
            }

            protected ActiveMQConnection createActiveMQConnection(Transport transport, JMSStatsImpl stats) throws Exception {
                return new HubConnection(transport, getClientIdGenerator(), getConnectionIdGenerator(), stats);
            }
        };
        Properties properties = new Properties();
        properties.putAll(environment);
        factory.setProperties(properties);
        // a durable subscriber's messages are pulled as it asks for them, so receiveNoWait finds what the hub holds (an
        // auto-acknowledging session's durable subscriber takes the optimized prefetch)
        factory.getPrefetchPolicy().setDurableTopicPrefetch(0);
        factory.getPrefetchPolicy().setOptimizeDurableTopicPrefetch(0);
        return factory;
    }

    /** A connection whose user, when it was opened with one, is its client identifier from its first session on. */
    static class HubConnection extends ActiveMQConnection {
        String clientID;

        HubConnection(Transport transport, IdGenerator clients, IdGenerator connections, JMSStatsImpl stats) throws Exception {
            super(transport, clients, connections, stats);
        }

        public TopicSession createTopicSession(boolean transacted, int acknowledgeMode) throws JMSException {
            if (clientID != null && !isUserSpecifiedClientID())
                setClientID(clientID);
            return super.createTopicSession(transacted, acknowledgeMode);
        }
    }
}
