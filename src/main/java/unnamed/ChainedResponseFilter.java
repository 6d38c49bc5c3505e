package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * The stat events' filter (EventTrackerSingleton): an event whose name the server's config lists
 * (AppConfig2.getItemList, its filterEventList) is dropped; else the next filter of the chain decides.
 */
public class ChainedResponseFilter extends DelegateFilter {

    public ChainedResponseFilter(JsonMatcher next) {
        super(next);
    }

    @Override
    public boolean matches(String eventName, JSONObject event) {
        List<String> filtered = ServiceRegistry.get(AppConfig2.class).getItemList();
        return (filtered != null && filtered.contains(eventName)) || super.matches(eventName, event);
    }
}
