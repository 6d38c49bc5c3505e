/*
 * Keeps a list of AdIdentifier records as one JSON string under a single key in an MMKV store,
 * newest first. addRecord hands each addition to BackgroundExecutor, which reads the whole list,
 * prepends the record and writes the list back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String historyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Lazy singleton: the instance is created when Holder is first initialized.
     */
    public static HistoryStore getInstance(){
        return Holder.getInstance();
    }


    private HistoryStore(){
        String id = StringDecoder.decode(new byte[]{}, new byte[]{});
        MmkvManager.getInstance().getMmkv(id);
    }


    // Newest record goes to the front of the stored list.
    private static void addToHistory(AdIdentifier adIdentifier) {
        // This is a read-modify-write of the whole list. A null result means no store, no saved
        // string or unparsable JSON, and any of these starts a fresh list, so bad stored data is
        // replaced rather than repaired.
        List<AdIdentifier> adIdentifiers = loadRecords();
        if (adIdentifiers == null) {
            adIdentifiers = new ArrayList<>();
        }
        adIdentifiers.add(0, adIdentifier);
        saveRecords(adIdentifiers);
    }

    private static void saveRecords(List<AdIdentifier> adIdentifiers) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
        // With no MMKV instance the record is dropped silently.
        if(mmkv == null){
            return;
        }
        mmkv.encode(historyKey, JSON.toJSONString(adIdentifiers));
    }

    private static List<AdIdentifier> loadRecords() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
        if(mmkv != null){
            try {
                String str = mmkv.decodeString(historyKey, "");
                if(!TextUtils.isEmpty(str)){
                    return JSON.parseArray(str, AdIdentifier.class);
                }
            } catch (Exception e) {

            }
        }
        return null;
    }

    public void addRecord(AdIdentifier adIdentifier) {
        // Returns before the record is saved, since the work runs on another thread.
        BackgroundExecutor.getInstance().execute(() -> addToHistory(adIdentifier));
    }

    public static class Holder {
        private static final HistoryStore INSTANCE = new HistoryStore();

        private Holder() {}

        public static HistoryStore getInstance() {
            return INSTANCE;
        }
    }

}
