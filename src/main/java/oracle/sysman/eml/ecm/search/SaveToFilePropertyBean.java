/*
 * Carries result rows, column names and a file name from one page to the save-to-file page.
 * Callers fill the bean through its setters, then call storeData, which wraps the bean in an
 * inter-page message and builds the SAVE_TO_FILE page URL with that message appended.
 * getAppendedUrl returns that URL, and returns null until storeData has run.
 */
package oracle.sysman.eml.ecm.search;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.util.MessageBeansInterface;

/**
 * Holds the rows, column names and file name to be passed to the
 * save-to-file page.
 */
public class SaveToFilePropertyBean implements MessageBeansInterface
{
    private List     m_RowData     = null;
    private String[] m_ColumnNames = null;
    private String   m_FileName    = null;
    /**
     * Written only by storeData.
     */
    private String   m_AppendedUrl = null;

    public SaveToFilePropertyBean()
    {
    }

    public void setRowData(List i_RowData)
    {
        m_RowData = i_RowData;
    }

    public List getRowData()
    {
        return m_RowData;
    }

    public void setColumnNames(String[] i_ColumnNames)
    {
        m_ColumnNames = i_ColumnNames;
    }

    public String[] getColumnNames()
    {
        return m_ColumnNames;
    }

    public void setFileName(String i_FileName)
    {
        m_FileName = i_FileName;
    }

    public String getFileName()
    {
        return m_FileName;
    }

    public String getAppendedUrl()
    {
        return m_AppendedUrl;
    }

    @SuppressWarnings("unchecked")
    public void storeData(PageInfo i_PageInfo)
    {
        HttpServletRequest request = i_PageInfo.getServletRequest();
        InterPageMessage interPageMessage = new InterPageMessage();
        // The bean itself is the message body, so the rows, columns and file name set before this
        // call go with the message.
        interPageMessage.setBody(this);
        MessageManager messageManager = MessageManager.getInstance(request);

        // Looks up the page URL registered under the SAVE_TO_FILE key, passing an empty parameter
        // map.
        String url = IntegrationManager.getPageURL(i_PageInfo.getServletContext(),request,"SAVE_TO_FILE",
                                               new HashMap());

        m_AppendedUrl = messageManager.appendToURL(url, interPageMessage);

    }
}
