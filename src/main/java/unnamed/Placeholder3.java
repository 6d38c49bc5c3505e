/*
 * Empty class with no fields or methods, so nothing in it runs.
 */
package unnamed;

public class Placeholder3 {
}
