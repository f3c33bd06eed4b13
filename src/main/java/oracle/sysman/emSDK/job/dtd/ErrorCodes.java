/*
 * Collects ErrorCode entries in the order they are added and emits them either as SQL insert
 * statements or as an errorCodes XML element that wraps each entry's own output. DisplayInfo calls
 * writeSQL and printXml here after its own output whenever error codes are set on it. The job type
 * passed to the constructor is stored but not read by any method shown, and init reads no
 * attributes.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ErrorCodes implements XmlPrintable, XmlParseable {
    
    public static final String TAGNAME = "errorCodes";
    
    private Vector m_errorCodes = new Vector();
        
    private static final Category m_log = Category.getInstance("em.jobs");
    
    private JobType m_jobType = null;
    
    public ErrorCodes(JobType jobType){
        m_jobType = jobType;
    }

    public void addErrorCode(ErrorCode errorCode){
        m_errorCodes.addElement(errorCode);
    }
    
    public void init(Attributes p_attributes) throws SAXException
    {
        
    }    
    
    /**
     * Builds a new array on each call, so callers can't change the stored list through it; with no
     * entries the result is empty, not null.
     */
    public ErrorCode[] getErrorCodes() {
        ErrorCode[] e = new ErrorCode[m_errorCodes.size()];
        m_errorCodes.copyInto(e);
        return e;
    }


    // saves the object to SQL
    public void writeSQL(Writer w) throws IOException{
        // Each statement takes the job type from the variable l_job_type_id, as DisplayInfo's
        // inserts do, so these statements depend on that variable.
        String SQL =
        "insert into MGMT_JOB_DISPLAY_ERROR_CODES(job_type_id, id, nlsid, default_value) ";

        int numErrorCodes = m_errorCodes.size();
        // With no error codes nothing at all is written to the writer.
        if(numErrorCodes>0){
            StringBuffer sql = new StringBuffer();
            // For example, two error codes give two insert statements, built in one buffer and
            // written with a single write call.
            for(int i=0; i<numErrorCodes; i++){
                sql.append(SQL);
                ErrorCode errorCode = (ErrorCode) (m_errorCodes.elementAt(i));
                sql.append(" VALUES\n\t( ");
                JobType.appendVariable(sql, "l_job_type_id", true);
                JobType.appendValue(sql, errorCode.getId(), true);
                JobType.appendValue(sql, errorCode.getNlsId(), true);
                JobType.appendValue(sql, errorCode.getDefaultValue(), false);
                sql.append(" );\n\n");
               }
            w.write(sql.toString());
        }
    }
    
    public void printXml(XmlPrintWriter pw) {
        pw.printIndent();
        pw.print('<');
        pw.print(ErrorCodes.TAGNAME);
        pw.println('>');
        pw.indentIn();
        for(int i=0;i<m_errorCodes.size();i++){
            // The cast holds because addErrorCode only accepts ErrorCode, which implements
            // XmlPrintable.
            pw.printXml((XmlPrintable)m_errorCodes.elementAt(i));
        }
        // Indentation is reduced before printIndent so the closing tag lines up with the opening
        // one.
        pw.indentOut();
        pw.printIndent();
        pw.endTag(ErrorCodes.TAGNAME);  
    }
}
