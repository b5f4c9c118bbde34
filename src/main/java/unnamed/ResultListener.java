/*
 * Callback interface with a single method that receives a ChangeEvent.
 */
package unnamed;

public interface ResultListener {

    void onChanged(ChangeEvent event);
}
