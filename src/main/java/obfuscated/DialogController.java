/*
 * Shows toast messages from anywhere in the app through shared static state: a message string, a
 * Context and a Handler. Each entry point stores message and then posts toastRunnable, which reads
 * message only when it runs, so the toast shows the text stored last, not necessarily the text
 * that call set. Without a context the show methods return silently; without a handler, post
 * throws NullPointerException, which is caught and printed. Only showEventToast creates a handler
 * itself, on the main looper, when none is set.
 */
package obfuscated;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.evdaro.sdcplus.R;

public class DialogController implements MessageRelay.Receiver {
    public static String message;

    /**
     * Runs on the handler's thread, returns quietly without a context and skips a null message; an
     * exception from Toast is logged, not rethrown.
     */
    public static Runnable toastRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (getContext() == null) {
                    return;
                }
                PocLogger.logInfo("com.evdaro.sdcplus.DialogController", "message to be displayed as toast: " + getMessage());
                if(getMessage()!=null) {
                    Toast.makeText(getContext(), getMessage(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                PocLogger.logError("com.evdaro.sdcplus.DialogController", "Error while displaying Toast!", ex);

            }
        }
    };

    /**
     * Only ENUM_MAX_MSG_SIZE produces a toast; any other event is ignored. The size goes to the
     * string resource as a format argument, for example ": 25 MB" when maxFileSize is 25.
     */
    public static void showMaxMessageSizeToast(CallEvent event, long maxFileSize) {
        if (event == CallEvent.ENUM_MAX_MSG_SIZE) {
            try {
                if (context == null) {
                    return;
                }
                message = context.getResources().getString(R.string.max_ptx_text_limit_reached, ": " + maxFileSize + " MB");
                handler.post(toastRunnable);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the text for resourceId and queues a toast, returning without one when no context is
     * set; an unknown id throws Resources.NotFoundException, which is caught and printed.
     */
    public static synchronized void showMessageResource(int resourceId) {
        try {
            if (context == null) {
                return;
            }
            message = context.getString(resourceId);
            handler.post(toastRunnable);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * A null message is dropped before shared state changes, so the previous message stays;
     * receive routes relayed messages here.
     */
    public static synchronized void setMessage(String msg) {
        if (msg == null) {
            return;
        }
        try {
            message = msg;
            handler.post(toastRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps selected call events to string resources; for any other event message keeps its
     * previous text and the toast repeats it. With a null context a mapped event throws
     * NullPointerException inside the switch, which is caught and printed, so nothing is posted.
     */
    public static void showEventToast(CallEvent event) {
        try {
            switch (event) {
                case ENUM_CALL_DISCONNECTED:
                    message = context.getResources().getString(R.string.str_call_disconnected);
                    break;

                case ENUM_PTT_CALL_ERROR:
                    message = context.getResources().getString(R.string.str_dis_reason_temporary_failure);
                    break;

                case ENUM_CALL_ACTIVATED:
                    message = context.getResources().getString(R.string.str_activation_success);
                    break;

                case ENUM_VIDEO_CALL_DISCONNECTED:
                    message = context.getResources().getString(R.string.str_video_call_disconnected);
                    break;

                case ENUM_NW_DOWN:
                    message = context.getResources().getString(R.string.str_nw_down_msg_oidc);
                    break;

                case ENUM_SPEED_DIAL_UNASSIGNED:
                    message = context.getResources().getString(R.string.str_speed_dial_success_clear);
                    break;

                case ENUM_SPEED_DIAL_ASSIGNED:
                    message = context.getResources().getString(R.string.str_speed_dial_success);
                    break;

                case ENUM_SIM_CHANGED:
                    message = context.getResources().getString(R.string.str_sim_swap_ditected);
                    break;

                case ENUM_ACTIVATION_FAILED:
                    message = context.getResources().getString(R.string.str_activation_failed);
                    break;
                case ENUM_REACTIVATION_REQUIRED:
                    message = context.getResources().getString(R.string.str_side_data_reactivate);
                    break;
                case ENUM_RADIO_ON_MSG:
                    message = context.getResources().getString(R.string.str_radio_on_msg);
                    break;
                default:
                    break;
            }

            // Moves to the main thread first so that a handler created here is bound to the main
            // looper, then posts the toast through it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (getHandler() == null) {
                        setHandler(new Handler());
                    }
                    getHandler().post(getToastRunnable());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Shared by every show method; set it with setHandler before use, except that showEventToast
     * creates one when it is null.
     */
    public static Handler handler;

    public static Context context;

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Returns the stored handler so the call can be chained.
     */
    public static Handler setHandler(Handler handler) {
        DialogController.handler = handler;
        return DialogController.handler;

    }

    public static Runnable getToastRunnable() {
        return toastRunnable;
    }

    public static Context getContext() {
        return context;
    }

    public static String getMessage() {
        return message;
    }

    public static void setContext(Context context) {
        DialogController.context = context;
    }

    /** A toast message the UI asks the platform to show (MessageRelay). */
    @Override
    public void receive(String message) {
        setMessage(message);
    }

}
