/*
 * Declares a contract with one method, getCount, that returns an int.
 */
package app.gallery;

public interface ItemCountProvider {
    int getCount();
}
