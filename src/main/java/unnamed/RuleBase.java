package unnamed;

/** When the update flow asks the user: before the download, during it, and before the install. */
public abstract class RuleBase {

    /** Whether the download shows its progress view. */
    public abstract boolean isAllowed();

    /** Whether the update found is offered in a dialog (else it is downloaded at once). */
    public abstract boolean matches(UpdateInfo updateInfo);

    /** Whether the downloaded file is installed without asking. */
    public abstract boolean isValid();
}
