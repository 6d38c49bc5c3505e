package unnamed;

/**
 * The ad listener with the extra events of a load: a failed show or load with its code (addHandler), a finished
 * reward (removeHandler), and other events (onAdEvent).
 */
public interface AdEventSource extends AdListener {
    void addHandler(RecordEntry entry);

    void removeHandler(RecordEntry entry);

    void onAdEvent(EmptyMarker marker);
}
