package obfuscated;

import com.fenmezo.platform.MotoLexPTTDevices;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Serves as the InvocationHandler behind the dynamic proxy of the radio audio PTT listener: a
 * callback carrying an int is the new PTT control state of the radio, kept as
 * MotoLexPTTDevices.lastPttState.
 */
public class RadioEventHandler implements InvocationHandler {

    public static RadioEventHandler instance;
    public final String tag = "[MotoLexL11RadioEventHdlr]";

    public static synchronized RadioEventHandler getInstance() {
        if (instance == null) {
            instance = new RadioEventHandler();
        }
        return instance;
    }

    public final void onPttControlState(int state) {
        PocLogger.logMessage(tag, "PTT control state: " + state);
        MotoLexPTTDevices devices = MotoLexPTTDevices.getInstance();
        // Nothing is stored while MotoLexPTTDevices has no instance.
        if (devices != null) {
            devices.lastPttState = state;
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String methodName = method.getName();
        PocLogger.logMessage(tag, "radio event " + methodName);
        // Any method whose first argument is an Integer is taken as a PTT state change, whatever
        // its name.
        if (args != null && args.length > 0 && args[0] instanceof Integer) {
            onPttControlState((Integer) args[0]);
        }
        // Boolean-returning callbacks get true, because a null returned for a primitive return
        // type makes the proxy call throw.
        if (method.getReturnType() == Boolean.TYPE) {
            return true;
        }
        return null;
    }
}
