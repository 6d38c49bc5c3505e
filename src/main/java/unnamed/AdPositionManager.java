/*
 * Declares operations over lists of AdSlotState2 items: sorting with a comparator, filtering,
 * removing expired entries, setting a PositionConfigBean, storing key-value pairs, and loading
 * items delivered through a Callback3.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdPositionManager {

    List<AdSlotState2> sortItems(List<AdSlotState2> items, Comparator<AdSlotState2> comparator);

    List<AdSlotState2> getItems();

    void putPair(String key, String value);

    List<AdSlotState2> filterItems(List<AdSlotState2> items);

    void setConfig(PositionConfigBean config);

    void loadItems(Callback3<List<AdSlotState2>> callback);

    List<AdSlotState2> removeExpired(List<AdSlotState2> items);
}
