/*
 * Wraps another RuleBase and forwards isAllowed and matches to it unchanged, while isValid answers
 * false whatever the wrapped rule says.
 */
package unnamed;

public class FilterWrapper extends RuleBase {
    private RuleBase delegate;

    public FilterWrapper(RuleBase ruleBase) {
        // A null ruleBase is accepted here, but then the forwarded calls throw
        // NullPointerException.
        delegate = ruleBase;
    }

    @Override
    public boolean isAllowed() {
        return delegate.isAllowed();
    }

    @Override
    public boolean matches(UpdateInfo updateInfo) {
        return delegate.matches(updateInfo);
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
