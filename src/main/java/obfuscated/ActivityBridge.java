/*
 * Keeps an Activity reference and the UIController singleton, and forwards each dispatched event
 * to the controller as its background state.
 */
package obfuscated;

import android.app.Activity;

public class ActivityBridge
{
  public Activity activity;
  public UIController manager;
  public ActivityBridge()
  {
    this.activity = null;
    this.manager = UIController.getInstance();
  }

  public static class Holder
  {
    public static final ActivityBridge INSTANCE = new ActivityBridge();
    public static ActivityBridge getInstance()
    {
      return INSTANCE;
    }
  }

  public void dispatch(ActivityEvent eventType)
  {
    this.manager.setBackgroundState((BackgroundState) eventType);
  }
}
