package unnamed;

/** The data a PayloadMessage carries; its one user (PayloadMessage) reads no member of it. */
public class AdPayload {
}
