package obfuscated;

public class ServiceState2 {
    public static ServiceState2 instance;
    public static ServiceState2 getInstance() { if (instance == null) instance = new ServiceState2(); return instance; }
    public Object downState;
    public Object getDataState() { return null; }
    public Object getPermissionCount() { return null; }
    public Object getServiceStatus() { return null; }
    public Object getState() { return null; }
    public Object isActive() { return null; }
    public Object isCallScreenShown() { return null; }
    public Object isCallStateIdle() { return null; }
    public Object isEmulatorMode() { return null; }
    public Object isIdle() { return null; }
    public Object isOnCall() { return null; }
    public Object isPhoneActive() { return null; }
    public Object isProvisioned() { return null; }
    public Object isStateEnabled() { return null; }
    public Object setInitialized(boolean p0) { return null; }
    public Object setState(int p0) { return null; }
    public Object setStateEnabled(boolean p0) { return null; }
    public Object setStateReady(boolean p0) { return null; }
}
