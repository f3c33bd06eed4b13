/*
 * A trace-tree node for one J2EE component call, identified by a type string and a name, together
 * with the sensor that last reported on it. getType maps a type string to an integer category by
 * prefix. computeFromChild uses that category to roll each child's JDBC and EJB time into this
 * node's totals. Those totals hold -1 until something is added, and resetChildDependentData sets
 * them back to -1. count records the constructor call plus each resetStartTime whose sensor is
 * countable, and getChildNode finds a direct child by type and name.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;

public class J2EEComponent extends TraceTreeNode
{
   private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance("console.csm.target");

   public static final String REQUEST_BEGIN = "RequestBegin";
   public static final String OC4J_SERVLET = "OC4J_SERVLET";
   public static final String OC4J_JSP = "OC4J_JSP"; 
   public static final String OC4J_EJB = "OC4J_EJB"; 
   public static final String JDBC_STATEMENT = "JDBC_STATEMENT";
   public static final String JDBC_CONNECTION = "JDBC_CONNECTION";
   public static final String JDBC_CONNECTION_SOURCE = "JDBC_CONNECTIONSOURCE";
   public static final String JDBC_DATA_SOURCE = "JDBC_DATASOURCE";
   public static final String JDBC_DRIVER = "JDBC_DRIVER";
   public static final String CREATE_CONN_SENSOR = "ConnectionCreate";
   public static final String EJB_WRAPPER_SENSOR = "wrapper";
   public static final String EJB_CLIENT_SENSOR = "client";

   public static final int SERVLETJSP_TYPE = 1;
   public static final int EJB_TYPE = 2;
   public static final int JDBC_CONN_DATASOURCE_TYPE = 3;
   public static final int JDBC_CONNECTION_TYPE = 4;
   public static final int JDBC_STATEMENT_TYPE = 5;
   public static final int OTHER = 6;

   public static final int COMPUTE_JDBC_EJB = 1;

   /**
    * -1 means nothing has been accumulated yet; the getters report it as 0, while dump shows the
    * raw value.
    */
   private long totalJDBCTime = -1;
   private long totalEJBTime = -1;
   
   private String type =  null;
   private String name  =  null;
   private String sensor = null;
   /**
    * This is an instance counter, so every node starts at 1 once it is constructed.
    */
   private int count = 0;


   public J2EEComponent(String inType, String inName, String inSensor, long inTime) throws java.lang.Exception
   {
      super(inTime);

      if (inType == null || inName == null)
      {
        throw new java.lang.Exception("Invalid Arguments ( type, noun) " + inType + ", " + inName);
      }

      this.type = inType;
      this.name = inName;
      this.sensor = inSensor;
      count++;
      
   }

   /**
    * When requestBegin is false, type, name and sensor stay null.
    */
   public J2EEComponent(String url, long inTime, boolean requestBegin) throws java.lang.Exception
   {
      
      super(inTime);

      if (url == null)
      {
        throw new java.lang.Exception("Invalid Arguments for RequestBegin J2EEComponent( url) " + url);
      }

      if (requestBegin)
      {
        this.type = REQUEST_BEGIN;
        this.name = url;
        this.sensor = REQUEST_BEGIN;
      }
      

      count++;
   }

   public String getName()
   {
      return this.name;
   }

   public String getTypeString()
   {
      return this.type;
   }

   public String getSensor()
   {
       return sensor;
   }

   public void setSensor(String inSensor)
   {
      if (inSensor != null)
      {
         this.sensor = inSensor;
      }
   }
   
   /**
    * The sensor is set before the countable check because subclasses decide countability from the
    * current sensor; a null sensor keeps the previous one. The node then gets the new start time
    * and is reopened.
    */
   public void resetStartTime(String sensor, long inTime)
   {
      setSensor(sensor);
      
      if (isCountableSensor())
      {
         count++;
      }

      setStartTime(inTime);
      setIsOpen(true);
   }

   public boolean isCountableSensor()
   {
      return true;
   }

   public int getCount()
   {
      return count;
   }

   public String getNodeDump()
   {
      String str = "Type, Noun, Sensor : " + type + ", " + name + ", " + sensor;
      return str;
   }

   /**
    * Null arguments return null. The scan covers only direct children, returns the first match,
    * and casts every child to J2EEComponent.
    */
   public J2EEComponent getChildNode(String inType, String inNoun)
   {
      if (inType == null || inNoun == null)
      {
         return null;
      }

      J2EEComponent comp = null;
      ArrayList childList = getChildNodeList();

      if (childList != null)
      {
         for (int i = 0; i < childList.size(); i++)
         {
             comp = (J2EEComponent) childList.get(i);

             if (comp.getTypeString().equals(inType) && comp.getName().equals(inNoun))
             {
                 return comp;
             }
         }
      }
      
      return null;
   }

 
   public long getTotalJDBCTime()
   {
      if (totalJDBCTime == -1)
      {
         return 0;
      }
      
      return totalJDBCTime;
   }

   public long getTotalEJBTime()
   {  
      if (totalEJBTime == -1)
      {
         return 0;
      }
      
      return totalEJBTime;
   }

   protected void computeFromChild( TraceTreeNode node)
   {
      if (node == null)
      {
         return;
      }

      // The child is cast to J2EEComponent, so a child of any other TraceTreeNode type throws
      // ClassCastException here.
      J2EEComponent jeeComp = (J2EEComponent) node;
      int typeInt = getType(jeeComp.getTypeString());

      // Accumulate JDBC and EJB time of the child into this node
      switch (typeInt)
      {
         // A JDBC child adds its own pure time plus the JDBC time already rolled up beneath it.
         // For example, statements of 30 and 20 under a connection take the connection's total
         // from -1 to 30 and then to 50.
         case JDBC_CONN_DATASOURCE_TYPE :
         case JDBC_CONNECTION_TYPE :
         case JDBC_STATEMENT_TYPE : { 
            if (totalJDBCTime == -1)
            {
               totalJDBCTime = jeeComp.getPureNodeTime() + jeeComp.getTotalJDBCTime();
            }

            else
            {
               totalJDBCTime = jeeComp.getPureNodeTime() + jeeComp.getTotalJDBCTime() + totalJDBCTime;
            }
            
            break;
         }
         
         // An EJB child with pure time 100, no EJB time below it and 40 of JDBC time below it adds
         // 100 to totalEJBTime and 40 to totalJDBCTime. Servlet, JSP and other children add
         // nothing.
         case EJB_TYPE : {
            
            if (totalEJBTime == -1)
            {
               totalEJBTime = jeeComp.getPureNodeTime() + jeeComp.getTotalEJBTime();
            }

            else
            {
               totalEJBTime = jeeComp.getPureNodeTime() + jeeComp.getTotalEJBTime() + totalEJBTime;
            }
            
            // The JDBC time accumulated under the EJB is carried up as well.
            if (totalJDBCTime == -1)
            {
               totalJDBCTime = jeeComp.getTotalJDBCTime();
            }

            else
            {
               totalJDBCTime = jeeComp.getTotalJDBCTime() + totalJDBCTime;
            }

         }
      }
   } 
   
   protected void resetChildDependentData()
   {
      totalEJBTime = -1; //reset to a value that indicates that we have not calculated total.
      totalJDBCTime = -1; 
   }

   /**
    * Equality here compares type and name only; sensor, times and count are ignored.
    */
   public boolean isEquals(J2EEComponent comp)
   {
      if (comp == null)
      {
         return false;
      }

      if (type.equals(comp.getTypeString()) && name.equals(comp.getName()))
      {
        return true;
      }

      return false;
   }

   /**
    * The arguments come as name then type, the reverse of getChildNode's order.
    */
   public boolean isEquals(String inName, String inType)
   {
       if (inName == null || inType == null)
       {
           return false;
       }

       if (type.equals(inType) && name.equals(inName))
       {
           return true;
       }

       return false;
   }

   /**
    * Matching is by prefix and ignores case, and the order of the tests matters.
    * JDBC_CONNECTIONSOURCE is tested before JDBC_CONNECTION because it starts with it, so
    * "jdbc_connectionsource1" gives JDBC_CONN_DATASOURCE_TYPE (3), not JDBC_CONNECTION_TYPE (4).
    * Null gives -1, and an unmatched string gives OTHER.
    */
   public static int getType(String typeStr)
   {
       if (typeStr == null)
       {
           return -1;
       }

       if (typeStr.toUpperCase().startsWith(OC4J_SERVLET) || 
           typeStr.toUpperCase().startsWith(OC4J_JSP)
          )
       {
           return SERVLETJSP_TYPE;
       }

       else if (typeStr.toUpperCase().startsWith(OC4J_EJB))
       {
           return EJB_TYPE;
       }

       else if (  typeStr.toUpperCase().startsWith(JDBC_CONNECTION_SOURCE) ||
                  typeStr.toUpperCase().startsWith(JDBC_DATA_SOURCE) ||
                  typeStr.toUpperCase().startsWith(JDBC_DRIVER)
               )
       {
           return JDBC_CONN_DATASOURCE_TYPE;
       }

       else if (typeStr.toUpperCase().startsWith(JDBC_CONNECTION))
       {
           return JDBC_CONNECTION_TYPE;
       }

       else if (typeStr.toUpperCase().startsWith(JDBC_STATEMENT))
       {
           return JDBC_STATEMENT_TYPE;
       }

       return OTHER;
   }  

   /**
    * The type must equal OC4J_SERVLET ignoring case, and the trimmed name must end in
    * "/SERVLETS/JSP" ignoring case; for example, "oc4j_servlet" with " /app/servlets/jsp " gives
    * true.
    */
   public static boolean isJSPServlet(String inTypeStr, String inName)
   {
       if (inTypeStr == null || inName == null)
       {
           return false;
       }  

       if ((inTypeStr.toUpperCase().equals(OC4J_SERVLET)) &&
            (inName.trim().toUpperCase().endsWith("/SERVLETS/JSP")))
       {
            return true;
       }

       return false;
   }

     /**
      * Nothing is written, including the TraceTreeNode part, unless debug is enabled on the chosen
      * log.
      */
     public void dump(org.apache.log4j.Category log, int level)
   {
      if (log == null)
      {
         log = m_log;
      }

  if (log.isDebugEnabled())
{
         String levelStr = getLevelPrefixStr(level);
         
         log.debug(levelStr + "Type = "  + type);
         log.debug(levelStr + "Name = " + name);
         log.debug(levelStr + "Sensor = " + sensor);
         log.debug(levelStr + "Count = " + count);
         log.debug(levelStr + "Total JDBC Time = " + totalJDBCTime);
         log.debug(levelStr + "Total EJB Time = " + totalEJBTime);

         super.dump(log, level);
      }
   }

}
