package oracle.sysman.eml.bam.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLPrintDriver;

import org.apache.log4j.Category;
import org.w3c.dom.Element;

public class JmsEncoder
{
  private Context _ctxt;
  
  	private static final Category m_log = Category
	  .getInstance(JmsEncoder.class);
 
  
  /**
   * Should we send this as an object message or text
   */
  private static boolean _sendAsObjectMessage = false;
  
  public JmsEncoder()
  {
  }
  /**
   * A naming failure is only logged, leaving the context null so later send or receive calls fail
   * with a NullPointerException wrapped in a RuntimeException.
   */
  public JmsEncoder(String _jndiProviderURL, String _jndiUserName, String _jndiPassword)
  {
    //put the appropriate context in the hashtable
    Hashtable props = new Hashtable();
    props.put(Context.INITIAL_CONTEXT_FACTORY
               ,"com.evermind.server.rmi.RMIInitialContextFactory");
    props.put(Context.PROVIDER_URL, _jndiProviderURL);
    props.put(Context.SECURITY_PRINCIPAL, _jndiUserName);
    props.put(Context.SECURITY_CREDENTIALS, _jndiPassword);

    try {
      _ctxt = new InitialContext(props);
    } catch (NamingException ne) {
      m_log.error(ne);
    }
  }
  
  /**
   * 
   * sends a JMS message passed in my the Element.
   * Assumes no username and password in context
   * 
   * @param e
   * @param connectionFactory
   * @param destination
   */
  public void sendViaJmsMessage(Element e, String connectionFactory, String destination)
  {
    sendViaJmsMessage(e, connectionFactory, destination, null, null);
  }
  
  /**
   * sends a JMS message passed in my the Element.
   * @param e
   * @param connectionFactory
   * @param destination
   * @param userName
   * @param password
   */
  public void sendViaJmsMessage(Element e, String connectionFactory, String destination, String userName, String password)
  {
    TopicConnectionFactory factory = null;
    TopicConnection connection = null;
    TopicSession session = null;
    Topic topic = null;
    TopicPublisher topicPublisher = null;
    Message message = null;
            
    //connect to the JMS topic
    try
    {
      factory = (TopicConnectionFactory)_ctxt.lookup(connectionFactory);
      
      if ( userName != null) {
        if (password == null) {
          throw new RuntimeException("Password has to be provided! when Username is not null!");
        }
        connection = factory.createTopicConnection( userName, password );
      } else {
        connection = factory.createTopicConnection();
      }
      topic = (Topic)_ctxt.lookup(destination);
      
      // A null element still performs both lookups and opens a connection, which the finally block
      // closes, so it works as a reachability check that sends nothing.
      if (e == null)
        return; 
      connection.start();
      //Get the topic connection, session and publisher
      session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);

      topicPublisher = session.createPublisher(topic);

      // This object message is replaced in both branches below, so only the branch choice decides
      // the message type.
      message = session.createObjectMessage();
      
      // The flag is static and never set here, so messages always go out as text.
      if(_sendAsObjectMessage)
      {
        message = session.createObjectMessage();
        ((ObjectMessage)message).setObject( (Serializable) e);
      }
      else
      {
        message = session.createTextMessage();
        ((TextMessage)message).setText(toString(e));
      }
      
      //sending message to the topic.
      topicPublisher.publish(message);
      if (m_log.isDebugEnabled()) {
        m_log.debug ("Message " + message + " sent via " + topic);
      }
    }
    catch(Exception ex)
    {
      m_log.error(ex, ex);
      throw new RuntimeException("Error Sending message "+ex.getMessage());
    }
    finally {
      // Session is closed before connection; a failure here replaces any exception already thrown
      // from the try block.
      try
      {
        if(session!=null)
          session.close();
        if(connection!=null)
          connection.close();
        
      }
      catch(Exception ex)
      {
        m_log.error(ex);
        throw new RuntimeException("Error sending message "+ex.getMessage());
      }
    }
  

}
  
  /**
   * Convert the element passed in to a string that can be sent as a JMS message.
   * 
   * @param input
   * @return String
   */
  private static String toString(Element input)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    XMLPrintDriver printDriver = new XMLPrintDriver(out);
    
    try
    {
      printDriver.printElement((XMLElement)input);
      printDriver.flush();
      printDriver.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }

    byte [] bytes = out.toByteArray();
    // Bytes are decoded as UTF-8, the printer's default output encoding.
    String str = (bytes == null ? "" : new String(bytes, java.nio.charset.Charset.forName("UTF-8")));
     
    // Only a leading declaration is removed, taking everything up to the first "?>"; the remaining
    // text starts at the root element.
    if(str.startsWith("<?xml version=")) {
      //strip the xml declaration
      str = str.substring(str.indexOf("?>")+2, str.length());
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Size of the document: "+str.length());
    	m_log.debug("Document being sent is: "+str);
    }

    return str;
  }
  
  
  /**
   * Using a synchronous call, receives pending messages passed in via a durable subscriber.
   * This was synchronous access for services to request info on demand and pending updates.  
   * 
   * NOTE: The caller has to pass the right username and password for the topic
   * 
   * @param connectionFactory
   * @param destination
   * @param subscriberName
   * @return
   * @throws Exception
   */
  public List receiveMsgsViaJmsTopic(String connectionFactory, String destination, String subscriberName)
  throws Exception {
    return receiveMsgsViaJmsTopic(connectionFactory, destination, subscriberName, null, null);
  }
    
  /**
   * Using a synchronous call, receives pending messages passed in via a durable subscriber.
   * This was synchronous access for services to request info on demand and pending updates.  
   * 
   * NOTE: The caller has to pass the right username and password for the topic
   * 
   * @param connectionFactory
   * @param destination
   * @param subscriberName
   * @param userName
   * @param password
   * @return
   * @throws Exception
   */
  public List receiveMsgsViaJmsTopic(String connectionFactory, String destination, String subscriberName, String userName, String password)
    throws Exception
  {

    TopicConnectionFactory factory = null;
    TopicConnection connection = null;
    TopicSession session = null;
    TopicSubscriber subscriber = null;
    Topic topic = null;
    Message msg = null;

    List result = new ArrayList();
    
    
    try
    {
      
      factory = (TopicConnectionFactory)_ctxt.lookup(connectionFactory);
      topic = (Topic)_ctxt.lookup(destination);

      // Username and password must be both given or both absent; a single one is rejected.
      if ((userName == null) && (password == null)) {
        //no username/password given
        connection = factory.createTopicConnection();
      } else if (userName != null && password != null) {
        //connect with the given username/password
        connection = factory.createTopicConnection(userName, password);
      } else {
        throw new RuntimeException("Both Username and Password have to be provided");
      }
      
      session = connection.createTopicSession (false, Session.AUTO_ACKNOWLEDGE);

      // A null or empty name gives a non-durable subscriber, which only sees messages published
      // after it is created, so such a call usually returns an empty list.
      if(subscriberName == null || subscriberName.length() == 0) {
        //synchronous read from a non-durable topic    
        subscriber = session.createSubscriber(topic);
      } else {
        //Create a durable topic subscriber and start it
        subscriber = session.createDurableSubscriber(topic, subscriberName);
      }
      // The connection must be started before receiving, otherwise receiveNoWait returns null at
      // once.
      connection.start();
      
      //receive the message from the topic
      while((msg = subscriber.receiveNoWait()) != null)
      {

        if(msg instanceof TextMessage)
        {
          result.add(((TextMessage)msg).getText());
          
          if(m_log.isDebugEnabled())
          {
            m_log.debug(((TextMessage)msg).getText());
          }
        }
        else
        {
          m_log.error("Unsupported Message Type received");
          // A non-text message aborts the drain and discards results gathered so far; with
          // AUTO_ACKNOWLEDGE the earlier ones are already consumed.
          throw new Exception("Unsupported Message Type received");
        }

      }
      
    }
    catch(Exception ex)
    {
      m_log.error(ex);
      // Rethrown as a plain Exception carrying only the text, so the original type and stack trace
      // are not passed to the caller.
      throw new Exception(ex.toString());
    }
    finally
    {
      try
      {
        if(session!=null)
          session.close();
        if(connection!=null)
          connection.close();
      }
      catch(Exception ex)
      {
        m_log.error(ex);
        throw new Exception(ex.toString());
      }
    }
    return result;


  }


  /**
   * A test method used to test the JNDI properties of this node.
   * 
   * @param jndiProviderURL
   * @param jndiUserName
   * @param jndiPassword
   * @param connectionFactory
   * @param destination
   * @param jmsUserName
   * @param jmsPassword
   * @param request
   * @return
     */
  public static String testJNDI(String jndiProviderURL, String jndiUserName, String jndiPassword,
                              String connectionFactory, String destination,
                              String jmsUserName, String jmsPassword, HttpServletRequest request) 
  {
    
    if (m_log.isDebugEnabled ()) {
      m_log.debug ("jndiProviderURL="+jndiProviderURL);
      m_log.debug ("jndiUserName="+jndiUserName);
      m_log.debug ("jndiPassword="+(jndiPassword == null ? null : "****"));
      m_log.debug ("connectionFactory="+connectionFactory);
      m_log.debug ("destination="+destination);
      m_log.debug ("jmsUserName="+jmsUserName);
      m_log.debug ("jmsPassword="+(jmsPassword == null ? null : "****"));
    }
    
    Hashtable props = new Hashtable();
    String result = null;
    boolean error = false;
    
    final ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), request);
    
    //put the appropriate context in the hashtable
    Context ctxt = null;
    props.put(Context.INITIAL_CONTEXT_FACTORY
               ,"com.evermind.server.rmi.RMIInitialContextFactory");
    props.put(Context.PROVIDER_URL, jndiProviderURL);
    props.put(Context.SECURITY_PRINCIPAL, jndiUserName);
    props.put(Context.SECURITY_CREDENTIALS, jndiPassword);
    
    try {
      ctxt = new InitialContext(props);
    } catch (NamingException ne) {
      error = true;
      result = rb.getString("JNDI_FAIL")+": "+ne.getMessage();
      m_log.error(ne, ne);
    }
    
    if (!error) {
      TopicConnectionFactory factory = null;
      Topic topic = null;

      try {
        factory = (TopicConnectionFactory) ctxt.lookup(connectionFactory);
        topic   = (Topic) ctxt.lookup(destination);
        // A connection is created only to prove the credentials are accepted; it is never started
        // and is closed at once.
        if (jmsUserName != null || jmsPassword != null) {
          factory.createTopicConnection(jmsUserName, jmsPassword).close(); //incase they provided username/password
        }
      } catch (Exception ex) {
        m_log.error(ex, ex);
        error = true;
        result = rb.getString("JNDI_FAIL")+": "+ex.getMessage();
      }
    }
    
    if (ctxt != null) {
      try {
        ctxt.close();
      } catch (NamingException ne) {
        m_log.error(ne);
      }
    }
    
    if (!error) {
      return rb.getString("JNDI_SUCCESS");
    } else {
      return result;
    }
  }
  
}
