/*
 * A notification whose getters return the constructor's values: the type as the source type, the
 * severity guid as the source guid, and the target guid as the rule owner.
 */
package oracle.sysman.emdrep.rca;

import oracle.sysman.emdrep.notification.Notification;

class RcaTestNotification extends Notification
{
        private int sourceType;
        private String ruleOwner;
        private String sourceGuid;

        RcaTestNotification(String targetGuid, String severityGuid, int type)
        {
                sourceType = type;
                ruleOwner = targetGuid;
                sourceGuid = severityGuid;
        }
        public int getSourceType()
        {
                return sourceType;
        }

        public String getSourceGUIDStr()
        {
                return sourceGuid;
        }

        public String getRuleOwner()
        {
                return ruleOwner;
        }
}
