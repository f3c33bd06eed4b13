/*
 * CauseLink is a topology link between two nodes that stands for one SvcAssociation and can also
 * carry a cause and a symptom RcaCause. updateDisplayStrings looks up each known attribute on the
 * link and fills in a localized label and, where it can, a value and a click-through URL, skipping
 * any attribute that is absent. Target homepage URLs come from getHomeURL. The association is set
 * in the constructor and must stay non-null, because updateDisplayStrings and isSameBusinessObject
 * both read it. The cause and symptom must be set before updateDisplayStrings runs for their
 * messages and action URLs to be shown.
 */
package oracle.sysman.eml.gensvc.topo;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.rca.RcaCause;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

public class CauseLink extends Link {

    public static final String TARGET_NAME_ATTR     = "targetName";
    /**
     * Attribute names that updateDisplayStrings fetches with getAttribute; when a link has no
     * attribute under a name, that block is skipped.
     */
    public static final String SYMPTOM_TARGET_ATTR  = "symptomTargetName";
    public static final String SYMPTOM_MESSAGE_ATTR = "symptomMessage";
    public static final String CAUSE_TARGET_ATTR    = "causeTargetName";
    public static final String CAUSE_MESSAGE_ATTR   = "causeMessage";
    public static final String ASSOC_TARGET_ATTR    = "assocTargetName";
    public static final String ASSOC_NAME_ATTR      = "assocName";

    /**
     * Compared with the association type to choose the ASSOC_CAUSED_BY label for the
     * association-name attribute.
     */
    public static final String ASSOC_CAUSED_BY      = "caused_by";

    private SvcAssociation association;
    /**
     * Both may be null; the message attributes then get only their localized labels.
     */
    private RcaCause       cause;
    private RcaCause       symptom;

    public CauseLink(SvcAssociation assoc, Node fromNode, Node toNode) {
        super(fromNode, toNode);
        setAssociation(assoc);
    }

    @Override
    public void updateDisplayStrings(ServletRequest request) {
        // Runs the base display setup first, so the labels and URLs set below take precedence over
        // it.
        super.updateDisplayStrings(request);

        // The request is cast to HttpServletRequest here and below, so a non-HTTP request fails
        // with ClassCastException.
        ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), (HttpServletRequest) request);

        // Reused by each block to hold that attribute's display value, which is passed to
        // getHomeURL as the target name.
        String name = null;
        Attribute symTarget = getAttribute(SYMPTOM_TARGET_ATTR);
        if (symTarget != null) {
            name = symTarget.getDisplayValue();

            symTarget.setDisplayName(rb.getString("EFFECTED_TARGET"));
            // The symptom target links to a homepage built with the destination target's type,
            // while the cause target uses the source target's type.
            symTarget.setValueDestination(getHomeURL(request, name, getAssociation().getDestinationTarget().getType()));
        }

        Attribute symMessage = getAttribute(SYMPTOM_MESSAGE_ATTR);
        if (symMessage != null) {
            symMessage.setDisplayName(rb.getString("EFFECTED_MESSAGE"));
        }

        Attribute causeTarget = getAttribute(CAUSE_TARGET_ATTR);
        if (causeTarget != null) {
            name = causeTarget.getDisplayValue();

            causeTarget.setDisplayName(rb.getString("CAUSE_TARGET"));
            causeTarget.setValueDestination(getHomeURL(request, name, getAssociation().getSourceTarget().getType()));
        }

        Attribute causeMsg = getAttribute(CAUSE_MESSAGE_ATTR);
        if (causeMsg != null) {

            causeMsg.setDisplayName(rb.getString("CAUSE_MESSAGE"));

            RcaCause cause = getCause();
            if (cause != null) {
                // The localized message replaces the attribute's display value.
                String message = cause.getLocalizedMessage((HttpServletRequest) request);
                causeMsg.setDisplayValue(message);

                //set the detail url
                String action = cause.getEventAction();
                // The event action is preferred, and the cause action is fetched only when it is
                // null; when both are null the attribute gets no destination.
                if (action == null) {
                    action = cause.getCauseAction((HttpServletRequest) request);
                }
                if (action != null) {
                    causeMsg.setValueDestination(action);
                }
            }
        }

        Attribute symptomMsg = getAttribute(SYMPTOM_MESSAGE_ATTR);
        if (symptomMsg != null) {
            symptomMsg.setDisplayName(rb.getString("EFFECTED_MESSAGE"));

            // The local variable named cause holds the symptom here, and goes through the same
            // message and action lookup as the cause above.
            RcaCause cause = getSymptom();
            if (cause != null) {
                String message = cause.getLocalizedMessage((HttpServletRequest) request);
                symptomMsg.setDisplayValue(message);

                //set the detail url
                String action = cause.getEventAction();
                if (action == null) {
                    action = cause.getCauseAction((HttpServletRequest) request);
                }
                if (action != null) {
                    symptomMsg.setValueDestination(action);
                }
            }
        }

        Attribute assocTarget = getAttribute(ASSOC_TARGET_ATTR);
        if (assocTarget != null) {
            name = assocTarget.getDisplayValue();

            assocTarget.setDisplayName(rb.getString("ASSOC_TARGET"));
            assocTarget.setValueDestination(getHomeURL(request, name, getAssociation().getSourceTarget().getType()));
        }

        Attribute assocName = getAttribute(ASSOC_NAME_ATTR);
        if (assocName != null) {
            name = assocName.getDisplayValue();
            // The association-name attribute links with the destination target's type, but the
            // association-target attribute above uses the source type.
            assocName.setValueDestination(getHomeURL(request, name, getAssociation().getDestinationTarget().getType()));

            String assocType = getAssociation().getType();
            // The association type must be non-null or equals throws; for example "runs_on" gets
            // the ASSOC_RUNS_ON label, while an unlisted type such as "contains" is shown as the
            // raw string.
            if (assocType.equals("runs_on")) {
                assocName.setDisplayName(rb.getString("ASSOC_RUNS_ON"));
            } else if (assocType.equals("depends_on")) {
                assocName.setDisplayName(rb.getString("ASSOC_DEPENDS_ON"));
            } else if (assocType.equals("hosted_by")) {
                assocName.setDisplayName(rb.getString("ASSOC_HOSTED_BY"));
            } else if (assocType.equals(ASSOC_CAUSED_BY)) {
                assocName.setDisplayName(rb.getString("ASSOC_CAUSED_BY"));
            } else {
                //fall back on the assoc type
                assocName.setDisplayName(assocType);
            }
        }
    }

    public String getHomeURL(ServletRequest request, String name, String type) {
        HttpServletRequest req = (HttpServletRequest) request;
        // getSession() creates a session when the request has none, so building a URL can start
        // one.
        ServletContext context = req.getSession().getServletContext();
        //set our properties
        Map properties = new HashMap();
        properties.put("target", name);
        properties.put("type", type);

        String homeURL = IntegrationManager.getTargetHomepageURL(context, request, type, properties);

        return homeURL;
    }

    public void setCause(RcaCause cause) {
        this.cause = cause;
    }

    public RcaCause getCause() {
        return cause;
    }

    public void setSymptom(RcaCause symptom) {
        this.symptom = symptom;
    }

    public RcaCause getSymptom() {
        return symptom;
    }

    public void setAssociation(SvcAssociation association) {
        this.association = association;
    }

    public SvcAssociation getAssociation() {
        return association;
    }

    //links are the same business object when their associations share a key
    @Override
    public boolean isSameBusinessObject(ModelObject obj) {
        if ((obj != null) && obj instanceof CauseLink) {
            CauseLink in = (CauseLink) obj;
            // Both associations need non-null keys; two links whose associations join the same
            // pair of targets in the same direction count as one object, whatever their types.
            return (in.getAssociation().getKey().equals(getAssociation().getKey()));
        }

        return false;
    }
}
