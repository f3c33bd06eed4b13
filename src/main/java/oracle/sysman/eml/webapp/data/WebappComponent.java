package oracle.sysman.eml.webapp.data;

/**
 * A member target of a web application.
 */
public interface WebappComponent
{
}
