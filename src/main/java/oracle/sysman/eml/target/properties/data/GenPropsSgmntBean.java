package oracle.sysman.eml.target.properties.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.UIXTableData;
import oracle.sysman.eml.target.properties.PropertiesException;
import oracle.sysman.eml.target.properties.util.PropertiesUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// This object is the bean, controller and modeller for the generic properties 
// page segment.
public class GenPropsSgmntBean {

    public GenPropsSgmntBean(String tgtName, String tgtType,
                             HttpServletRequest request) {
        m_tgtName = tgtName;
        m_tgtType = tgtType;
        m_fatalError = false;
        refreshProps(request);
    }

    // Bring up to date with DB
    public void refreshProps(HttpServletRequest request) {
        Connection conn = null;
        PreparedStatement pStmt = null;
        try {
            conn = HomeUtil.getConnection(request);

            // Make this a read-only transaction
            pStmt = conn.prepareStatement("set transaction read only");
            pStmt.execute();

            if (m_tgtProps == null) {
                m_tgtProps = new TgtPropsBean(m_tgtName, m_tgtType, conn);
            } else {
                m_tgtProps.refreshFromDB(conn);
            }
        } catch (SQLException ex) {
            m_log.error("Failed to fetch data.", ex);
            String errMsg =
                PropertiesUtil.getMessage(request, "SQL_EXCEPTION", new Object[] { ex.getMessage() });
            addError(errMsg);
            m_fatalError = true;
        } catch (PropertiesException ex) {
            m_log.error("Failed to fetch data.", ex);
            String errMsg = ex.getMessage(request.getLocale());
            addError(errMsg);
            m_fatalError = true;
        } finally {
            try {
                conn.rollback();
            } catch (SQLException ex) {
                m_log.error("Failed to rollback txn.", ex);
            } finally {
                JDBCUtil.close(conn);
            }
        }
    }

    // Save changes to DB
    public void saveProps(HttpServletRequest request) { 
        Connection conn = null;
        PreparedStatement pStmt = null;
        try {
            conn = HomeUtil.getConnection(request);
            m_tgtProps.saveToDB(conn);
            conn.commit();
        } catch (SQLException ex) {
            m_log.error("Failed to save data.", ex);
            String errMsg =
                PropertiesUtil.getMessage(request, "SQL_EXCEPTION", new Object[] { ex.getMessage() });
            addError(errMsg);
            m_fatalError = true;
            try {
                conn.rollback();
            } catch (SQLException ex2) {
                m_log.error("Failed to rollback txn.", ex2);
            }
        } finally {
            JDBCUtil.close(conn);
        }
    }

    // Set in-memory values to those provided by table
    public void updateTable(HttpServletRequest request) {
        UIXTableData tableData = new UIXTableData(request.getParameterMap(), GenPropsSgmntBean.TABLE_ID);

        // Debug
        for (int i = 0; i < tableData.size(); i++) {
            HashMap row = tableData.get(i);
            Iterator iter = row.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String)iter.next();

                System.out.println("Key: " + key + "; Value: " + row.get(key));
            }
        }

        // Let's go through the table and update any changed values in the props object.
        for (Iterator iter = tableData.iterator(); iter.hasNext();) {
            HashMap row = (HashMap)iter.next();
            Property prop =
                    m_tgtProps.getPropertyCopy((String)row.get(GenPropsSgmntBean.NAME), "INSTANCE");
            String newValue = (String)row.get(GenPropsSgmntBean.VALUE);

            // Only properties shown as editable in the table may be changed.
            if (prop.m_readOnly || prop.m_computed || prop.m_hidden ||
                prop.m_credential || !prop.m_allVer) {
                continue;
            }

            // If the property has been changed we update value in m_tgtProps.
            if (((prop.m_propValue == null) && ((newValue != null) && !newValue.equals(""))) ||
                ((prop.m_propValue != null) && !prop.m_propValue.equals(newValue))) {
                prop.m_propValue = newValue;
                try {
                    m_tgtProps.setProperty(prop);
                } catch (PropertiesException ex) {
                    m_log.error("Invalid property: " + prop.m_propName, ex);
                }
            }
        }
    }

    public void addError(String errMsg) {
        if (m_errMsgs == null) {
            m_errMsgs = new ArrayList();
        }
        m_errMsgs.add(errMsg);
    }

    public void reset() {
        m_errMsgs = null;
    }

    public GenDataObjectList getTableData() {
        return m_tableData;
    }

    public void renderData(HttpServletRequest request) {
        m_nameColHeader = PropertiesUtil.getMessage(request, "NAME_COL_HEADER");
        m_valColHeader = PropertiesUtil.getMessage(request, "VAL_COL_HEADER");
        if (m_tgtProps == null) {
            return;
        }
        m_tableData = new GenDataObjectList();
        Iterator iter = m_tgtProps.getPropIterator();
        while (iter.hasNext()) {
            Property prop = m_tgtProps.getPropertyCopyFromIterator((String)iter.next());
            
            if (!prop.m_propType.equals("INSTANCE") ||
                prop.m_hidden || !prop.m_allVer || prop.m_credential) {
                continue;
            }
            
            DictionaryData rowData = new DictionaryData();
            rowData.put(NAME, prop.m_propName);
            String dispName =
                TargetMetricUtil.getLocalizedLabel(request, prop.m_propType, prop.m_propName,
                                                   prop.m_displayNlsId);
            rowData.put(DISP_NAME, dispName);
            rowData.put(READ_ONLY,
                        ((!prop.m_readOnly && !prop.m_computed)) ? "false" :
                        "true");

            rowData.put(VALUE, prop.m_propValue == null ? "" : prop.m_propValue);

            m_tableData.addItem(rowData);
        }
    }

    public String getNameColHeader() {
        return m_nameColHeader;
    }

    public String getValColHeader() {
        return m_valColHeader;
    }

    public ArrayList getErrorMsgs() {
        return m_errMsgs;
    }
    
    public boolean fatalError() {
        return m_fatalError;
    }

    private String m_tgtName;
    private String m_tgtType;
    private TgtPropsBean m_tgtProps;
    private ArrayList m_errMsgs; // List of String error messages
    private boolean m_fatalError;

    private GenDataObjectList m_tableData;
    private String m_nameColHeader;
    private String m_valColHeader;

    private static final Category m_log = Category.getInstance(GenPropsSgmntBean.class);

    // Table id:
    public static final String TABLE_ID = "GenPropsSgmntBean_Table";

    // Table column ids:
    public static final String NAME = "GenPropsSgmntBean_Name";
    public static final String TYPE = "GenPropsSgmntBean_Type";
    public static final String VALUE = "GenPropsSgmntBean_Value";
    public static final String READ_ONLY = "GenPropsSgmntBean_ReadOnly";
    public static final String DISP_NAME = "GenPropsSgmntBean_DispName";
    public static final String ERR_MSG = "GenPropsSgmntBean_ErrorMsg";
}
