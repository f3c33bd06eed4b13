/*
 * Contract for one nvpair entry: a name, a property type number, an encrypt marker, a flag, and
 * values held as char, string, date or number.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.Calendar;

public interface MgmtBcnNvpairType {

    public void setEncrypt(boolean encrypt);
    public boolean isEncrypt();
    public void setCharValue(String charValue);
    public String getCharValue();
    public void setDateValue(Calendar dateValue);
    public Calendar getDateValue();
    public void setFlag(boolean flag);
    public boolean isFlag();
    public void setStringValue(String stringValue);
    public String getStringValue();
    public void setName(String name);
    public String getName();
    public void setNumValue(double numValue);
    public double getNumValue();
    public void setPropType(int propType);
    public int getPropType();

}
