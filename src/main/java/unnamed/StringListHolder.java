/*
 * Plain holder for three public string lists, each null until assigned.
 */
package unnamed;

import java.util.List;

public class StringListHolder {

    public List<String> firstList;

    public List<String> secondList;

    public List<String> thirdList;
}
