package oracle.sysman.eml.bam.util;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Category;
import org.w3c.dom.Element;

public class MsgUtil {

    private static final Category m_log = Category
            .getInstance(MsgUtil.class);

    /**
     * sends the securityfilter strings
     * 
     */
    public static void sendSecurityFilter(JmsEncoder jmsEncoder,
            String sessionName, String userNames) {
        // Failures are printed and swallowed, so callers never learn that the filter was not sent.
        try {
            Hashtable base = new Hashtable();
            base.put("SessionName", sessionName);

            // User names are split on commas, each producing one SecurityFilter element carrying
            // the same SessionName, all in one message.
            sendMessageRecursively(jmsEncoder, base, userNames, ",",
                    "UserName", "SecurityFilter",
                    "jms/EMSYSSecurityFilterTopic");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Splits the values by the delimiters and sends one element per value in a single message.
     * 
     * @param jmsEncoder
     * @param base
     * @param values
     * @param delimiters
     * @param valueTag
     * @param elementTag
     * @param topicName
     */
    public static void sendMessageRecursively(JmsEncoder jmsEncoder, 
                                              Hashtable base, 
                                              String values, 
                                              String delimiters, 
                                              String valueTag,
                                              String elementTag,
                                              String topicName) {
      
      String [] valueArray = null;

      // A null string yields a null array, which the overload below turns into a single element
      // holding only the base values.
      if ( values != null ) {
        //before doing a tokenizer, check that it
        //is not null.
        StringTokenizer st = new StringTokenizer(values, delimiters);
        // StringTokenizer drops empty tokens, so "a,,b" gives two values, and a string of only
        // delimiters gives an empty array treated like null.
        valueArray = new String[st.countTokens()];
        int i=0;
        while(st.hasMoreTokens()) {
          valueArray[i++] = st.nextToken();
        }
      }

      sendMessageRecursively(jmsEncoder, base, valueArray, valueTag, elementTag, topicName);
    }
    
    /**
     * Sends the members in batches of up to 100 elements per message.
     * 
     * @param jmsEncoder
     * @param members
     * @param topicName
     * @return number of members sent
     */
    public static int sendMessagesInBatch(JmsEncoder jmsEncoder, 
                                          List members,                                              
                                          String topicName) throws Exception {
      
      int size = members.size();
      if (size == 0 ) {
        return 0;
      }

      int msgsSent = 0;
      int batchSize = 0;
      Element xEle = null;
      
      while ( msgsSent < size ) {
        // Batches are at most 100 members; e.g. 250 members send 100, 100 and 50, pausing two
        // seconds between batches but not after the last.
        if ((size - msgsSent) <= 100) {
          batchSize = size - msgsSent;
        } else {
          batchSize = 100;
        }

        // subList is a view backed by the list, and appending its nodes moves them under the new
        // root, so the list's nodes end up reparented.
        xEle = ElementMarshaller.createMetricRootDocument("http://xmlns.oracle.com/EnterpriseManager/DataExchange/10203/OutboundData/", "EMSYSData", members.subList(msgsSent, msgsSent + batchSize));
        if (xEle != null) {
          jmsEncoder.sendViaJmsMessage(xEle, "jms/EMSYSTopicConnectionFactory", topicName);
        }

        msgsSent += batchSize;

        //give breathing room back again to other threads.
        if (msgsSent < size) {
          Thread.sleep(2*1000);
        }
      }
      
      return msgsSent;
    }
    
    /**
     * Creates one element per value (or one for the base alone) and sends them in a single message.
     * 
     * @param jmsEncoder
     * @param base
     * @param values
     * @param valueTag
     * @param elementTag
     * @param topicName
     */
    public static void sendMessageRecursively(JmsEncoder jmsEncoder, 
                                              Hashtable base, 
                                              String [] values, 
                                              String valueTag,
                                              String elementTag,
                                              String topicName) {
      try {
        List elements = new ArrayList();

        if (values != null && values.length > 0) {
          for (int i=0; i < values.length; i++ ) {
            //create a separate ht copy with each value.
            Hashtable child = (Hashtable)base.clone();

            child.put(valueTag, values[i]);

            //Make the element for this value.
            elements.add( ElementMarshaller.createSingleMetricElement(elementTag, child));
          }
        } else {
          elements.add( ElementMarshaller.createSingleMetricElement(elementTag, base));
        }

        //Create the complete document for the message.
        Element ele = ElementMarshaller.createMetricRootDocument("http://xmlns.oracle.com/EnterpriseManager/DataExchange/10203/OutboundData/", "EMSYSData", elements);

        //send the message.
        jmsEncoder.sendViaJmsMessage(ele,
                "jms/EMSYSTopicConnectionFactory",
                topicName);

        if (m_log.isDebugEnabled())
            m_log.debug("Messages were sent successfully");
      } catch (Exception e) {
        // Errors, including send failures, are only logged; the caller cannot tell whether the
        // message went out.
        m_log.error(e);
      }

    }

}
