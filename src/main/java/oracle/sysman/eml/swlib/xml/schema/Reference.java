/*
 * Declares the accessors of a library reference: its text value plus its type, referBy and name
 * strings, each with a setter and a getter.
 */
package oracle.sysman.eml.swlib.xml.schema;

public abstract interface Reference
{
    public abstract void setValue(String value);

    public abstract String getValue();

    public abstract void setType(String value);

    public abstract String getType();

    public abstract void setReferBy(String value);

    public abstract String getReferBy();

    public abstract void setName(String value);

    public abstract String getName();
}
