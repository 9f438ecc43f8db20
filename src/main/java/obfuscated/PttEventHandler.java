package obfuscated;

import android.view.KeyEvent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves as the InvocationHandler behind a dynamic proxy listener: calls named onButtonEvent are
 * decoded by reflection and turned into PTT key events.
 */
public class PttEventHandler implements InvocationHandler {

    public static PttEventHandler instance;
    public static PttKeyEventProcessor sender;
    public final String tag = "[MotoLexL11EventHdlr]";
    public String onButtonEventName = "onButtonEvent";
    public String getLcoName = "getLCO";
    public String getButtonStateName = "getButtonState";
    public KeyEvent pttDownEvent;
    public KeyEvent pttUpEvent;
    private static final ExecutorService dispatchExecutor = Executors.newSingleThreadExecutor();

    public PttEventHandler() {
        //For PTT Down
        pttDownEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, 228, 0);
        //For PTT Up
        pttUpEvent   = new KeyEvent(0, 0, KeyEvent.ACTION_UP, 228, 0);
    }

    /**
     * Lazy singleton without locking; two threads calling this at once can each build an instance.
     * The sender is captured only on first creation.
     */
    public static PttEventHandler getInstance() {
        if (instance == null) {
            instance = new PttEventHandler();
            sender = PttKeyEventProcessor.getInstance();
        }
        return instance;
    }

    /**
     * Sends the button event to the key event processor on a background thread.
     *
     * @param buttonCode  code of the pressed button
     * @param buttonState 1 for button down, 0 for button up
     */
    public void dispatchButton(final int buttonCode, final int buttonState) {
        // One shared single-thread executor runs every press and release in arrival order on a
        // single worker thread.
        dispatchExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //dispatch button event to the key event processor
                    Thread.currentThread().setName("LEX_PTT_KEY_EVENT_THREAD");
                    // Only button code 217 is mapped; any other code is ignored silently.
                    switch (buttonCode){
                        case 217: {
                            //MotoLexL11 PTT button
                            if (buttonState == 1) {
                                getSender().handleKeyEvent(null, null, "com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_DOWN", pttDownEvent);
                            }
                            else if(buttonState == 0) {
                                // The timestamp is stored before the release is forwarded, so it
                                // precedes the up event's handling.
                                PocMisc.storeTimestamp();
                                getSender().handleKeyEvent(null, null, "com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_UP", pttUpEvent);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every failure, including a null sender, is logged and swallowed so the
                    // worker thread ends quietly.
                    PocLogger.logMessage("Exception: " , e.getMessage());
                }
            }
        });

    }

    /**
     * Handle event method will be invoked from InvocationHandler
     *
     * @param event button event object passed to the proxied listener
     */
    public final void handleEvent(Object event) {
        int buttonCode;
        int buttonState;
        try {
            // The event class must itself declare getLCO and getButtonState; inherited methods are
            // not found by getDeclaredMethod.
            Method getLCOMethod = event.getClass().getDeclaredMethod(getLcoName);
            Method getButtonStateMethod = event.getClass().getDeclaredMethod(getButtonStateName);

            //capture the buttonCode and buttonState
            buttonCode = (Integer) getLCOMethod.invoke(event);
            // The unboxing cast requires both methods to return a non-null Integer; a null throws
            // NullPointerException, which is not caught here.
            buttonState = (Integer) getButtonStateMethod.invoke(event);

            PocLogger.logMessage(tag , "event.getLCO():" + buttonCode + " event.getButtonState():" + buttonState);
            // This raises the priority of the thread that delivered the callback, not of the
            // dispatch worker.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            dispatchButton(buttonCode, buttonState);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            String methodName = method.getName();
            Class<?> returnType = method.getReturnType();

            // Any method other than onButtonEvent, including toString, hashCode and equals, is
            // answered only by the return-type rule below.
            if (methodName.equals(onButtonEventName)) {
                handleEvent(args[0]);
            }
            // Non-boolean methods get null, which fails for other primitive return types such as
            // int on unboxing; boolean methods always get true.
            if (returnType != Boolean.TYPE) {
                return null;
            }
            return true;
        } catch (Exception e) {
            throw new RuntimeException("unexpected invocation exception: " + e.getMessage());
        }
        finally {
            System.out.println("end method " + method.getName());
        }
    }

    public static PttKeyEventProcessor getSender() {
        return sender;
    }
}
