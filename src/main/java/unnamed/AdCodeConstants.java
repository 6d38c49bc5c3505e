/*
 * Interface holding three shared integer type codes, used as constants.
 */
package unnamed;

public interface AdCodeConstants {
    int typeCodeB = 10103;
    int typeCodeA = 10102;
    int typeCodeC = 10129;
}
