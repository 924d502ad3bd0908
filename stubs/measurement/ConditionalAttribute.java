// Stand-in for ConditionalUserPropertyParcel (Play services measurement): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package measurement;

public class ConditionalAttribute {
    public ConditionalAttribute(String appId, String origin, AttributeValue property, long creationTimestamp, boolean active,
            String triggerEventName, EventData timedOutEvent, long triggerTimeout, EventData triggeredEvent,
            long timeToLive, EventData expiredEvent) {
    }
}
