package oracle.sysman.eml.gensvc.test.smtp.resources;

/*
 * English SMTP test resources, same as the default ones
 */
public class SMTPTestResource_en extends SMTPTestResource
{

}
