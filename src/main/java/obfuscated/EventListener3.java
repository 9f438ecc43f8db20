/*
 * Single-method callback interface that receives a BluetoothHeadsetState through onEvent.
 */
package obfuscated;

public interface EventListener3 {

    void onEvent(BluetoothHeadsetState headsetState);
}
