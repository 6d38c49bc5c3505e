package unnamed;

/** An ad's error as the framework listener gets it: its code (number) and message (label). */
public class ValueHolder2 {
    private String label;
    private int number;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
