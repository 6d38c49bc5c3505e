/*
 * Static pass-through to the EventDispatcher singleton: each method forwards its arguments
 * unchanged to one dispatch call and adds only timing. Each maps to a differently named call:
 * saveRecord to dispatchRequest, deleteRecord to dispatchInit, updateRecord to dispatchTrack,
 * removeRecords to dispatchConfig. saveRecord returns the dispatcher's int result; the other three
 * return nothing.
 */
package unnamed;

import java.util.List;

public class StorageFacade {

    /**
     * There is no try/finally here, so if dispatchRequest throws, the timing check is skipped and
     * the exception reaches the caller.
     */
    public static int saveRecord(String key, String startMsgId, String endMsgId, boolean checkNop, boolean checkLocal) {
        long fv0 = System.currentTimeMillis();
        int result = EventDispatcher.getInstance().dispatchRequest(key, startMsgId, endMsgId, checkNop, checkLocal);
        long fv1 = System.currentTimeMillis();
        long t1 = fv1 - fv0;
        if (t1 > 1713753684205L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void deleteRecord(String key, String startMsgId, String endMsgId) {
        long fv0 = System.currentTimeMillis();
        // try/finally runs the timing check even when the dispatcher throws; the exception still
        // propagates to the caller. The other void methods follow the same pattern.
        try {
            EventDispatcher.getInstance().dispatchInit(key, startMsgId, endMsgId);
        } finally {
            long fv1 = System.currentTimeMillis();
            long t1 = fv1 - fv0;
            if (t1 > 1713753684205L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void updateRecord(String key, String startMsgId, String endMsgId, int totalSize, String sign) {
        long fv0 = System.currentTimeMillis();
        try {
            EventDispatcher.getInstance().dispatchTrack(key, startMsgId, endMsgId, totalSize, sign);
        } finally {
            long fv1 = System.currentTimeMillis();
            long t1 = fv1 - fv0;
            if (t1 > 1713753684205L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void removeRecords(int type, int startIndex, int endIndex, List<String> stringList) {
        long fv0 = System.currentTimeMillis();
        try {
            EventDispatcher.getInstance().dispatchConfig(type, startIndex, endIndex, stringList);
        } finally {
            long fv1 = System.currentTimeMillis();
            long t1 = fv1 - fv0;
            if (t1 > 1713753684205L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
