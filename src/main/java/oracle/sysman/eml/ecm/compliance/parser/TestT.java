/*
 * Declares the accessors for a test: its text value and its type attribute.
 */
package oracle.sysman.eml.ecm.compliance.parser;

public interface TestT {

    public void setValue(java.lang.String value);
    public java.lang.String getValue(
    );
    public void setType(java.lang.String value);
    public java.lang.String getType(
    );
}
