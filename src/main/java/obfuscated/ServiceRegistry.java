/*
 * Builds one shared lookup table from InterfaceType keys to module singletons, so callers fetch a
 * module by type instead of naming its class. The constructor fills the map in a fixed order: six
 * core managers unconditionally, three more only when FeatureFlags2.couchbaseEnabled is set, then
 * camera, Acra and email handlers found by class name through reflection. Each optional group sits
 * in its own try block, so a failure drops only that group. The public fields mirror the map
 * entries for direct access, and later modules, the video window controller and the bound service
 * are added through setters.
 */
package obfuscated;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ServiceRegistry {

    /**
     * Keyed by InterfaceType; a type is present only if its module was obtained without an
     * exception, so lookups for optional modules can return null.
     */
    public HashMap<InterfaceType, Object> interfaces;
    public GroupService groupsInterface = null;
    public ContactsManager2 contactsInterface = null;
    public FavoritesInterface favoritesInterface = null;
    public CallsInterface  callsInterface = null;
    public CdeInterface cdeInterface = null;
    public TransportInterface transportInterface = null;

    public CbLiteBridge cbliteInterface = null;
    public GeolocationService geolocationInterface = null;
    public CbAuthInterface cbAuthInterface = null;
    public CameraController cameraInterface = null;
    public CameraController extCameraInterface = null;
    public AcraInterface acraInterface = null;
    public EmailSender sendEmailInterface = null;
    /**
     * Created on the first getInstance call and reused afterwards; the constructor is public, so
     * any further instance builds its own separate map.
     */
    public static ServiceRegistry instance =null;

    /**
     * Used only as the log tag in the constructor's error messages.
     */
    public final String className = "com.fenmezo.api.AppInterfaceFactory";

    /**
     * Fully qualified class names; the camera, external camera, Acra and email names are the ones
     * passed to Class.forName in the constructor.
     */
    public String cblManagerClassName        = "com.fenmezo.couchbase.CouchBaseLiteManager";
    public String geolocationManagerClassName = "com.fenmezo.geolocation.KnGeoLocationManager";
    public String cbAuthManagerClassName   = "com.fenmezo.couchbase.CouchbaseAuthSSLManager";
    public String cameraClassName =    "com.fenmezo.mcvideo.KodCamera2";
    public String extCameraClassName = "com.fenmezo.mcvideo.KodExtCamera";
    public String acraHandlerClassName = "com.fenmezo.acra.AcraEventHandler";
    public String sendEmailHandlerClassName = "com.fenmezo.sendMail.SendEmailEventHandler";

    public static ServiceRegistry getInstance(){
        if(instance == null)
            instance = new ServiceRegistry();
        return instance;
    }


    public ServiceRegistry(){
        interfaces = new HashMap<InterfaceType, Object>();

        groupsInterface = GroupService.getInstance();
        interfaces.put(InterfaceType.ENUM_GROUPS_INTERFACE, groupsInterface);

        contactsInterface  = ContactsManager2.getInstance();
        interfaces.put(InterfaceType.ENUM_CONTACTS_INTERFACE, contactsInterface);

        favoritesInterface = FavoritesManager.getInstance();
        interfaces.put(InterfaceType.ENUM_FAVORITES_INTERFACE, favoritesInterface);

        callsInterface = CallsManager.getInstance();
        interfaces.put(InterfaceType.ENUM_CALLS_INTERFACE, callsInterface);

        cdeInterface = CdeLifecycleManager.getInstance();
        interfaces.put(InterfaceType.ENUM_CDE_INTERFACE, cdeInterface);

        transportInterface = AccessoryTransport.getInstance();
        interfaces.put(InterfaceType.ENUM_TRANSPORT_INTERFACE, transportInterface);

        // All three getInstance calls run before any put, so if one throws, none of the three
        // entries is added, though fields assigned before the failure keep their values.
        if(FeatureFlags2.couchbaseEnabled) {

            try {
                cbliteInterface = CouchBaseLiteManager.getInstance();
                geolocationInterface = GeolocationManager.getInstance();
                cbAuthInterface = CookieSessionKeyProvider.getInstance();
                interfaces.put(InterfaceType.ENUM_CBLITE_INTERFACE, cbliteInterface);
                interfaces.put(InterfaceType.ENUM_GEOLOCATION_INTERFACE, geolocationInterface);
                interfaces.put(InterfaceType.ENUM_CBAUTH_INTERFACE, cbAuthInterface);

            } catch (Exception ex){
                PocLogger.logVerbose(className,"---------Error in AppInterfaceFactory constrotor " + ex.getMessage());
            }
        }

        // Optional modules are loaded by reflection; missing ones are skipped.
        try {
            // Both classes are resolved before either getInstance runs, so a missing external
            // camera class leaves both camera entries out, while a failure in the external
            // camera's getInstance comes after the main camera is already registered.
            Class cameraClass = Class.forName(cameraClassName);
            Class extCameraClass = Class.forName(extCameraClassName);
            Method cameraInstanceMth = cameraClass.getMethod("getInstance");
            // getInstance is static, so Method.invoke ignores the object passed as receiver; a
            // result that is not a CameraController raises ClassCastException, caught below.
            cameraInterface = (CameraController) cameraInstanceMth.invoke(cameraClass);
            interfaces.put(InterfaceType.ENUM_CAMERA_INTERFACE, cameraInterface);
            Method extCameraInstanceMth = extCameraClass.getMethod("getInstance");
            extCameraInterface = (CameraController) extCameraInstanceMth.invoke(extCameraClass);
            interfaces.put(InterfaceType.ENUM_EXT_CAMERA_INTERFACE, extCameraInterface);

        } catch (Exception ex){
            PocLogger.logVerbose(className,"---------Error in AppInterfaceFactory constrotor " + ex.getMessage());
        }

        // Acra and email each get their own try block, so either can be absent without affecting
        // the other; these blocks also print the stack trace.
        try{
            Class acraClass = Class.forName(acraHandlerClassName);
            Method acraInstanceMethod = acraClass.getMethod("getInstance");
            acraInterface = (AcraInterface) acraInstanceMethod.invoke(acraClass);
            interfaces.put(InterfaceType.ENUM_ACRA_INTERFACE, acraInterface);
        }catch(Exception exception){
            PocLogger.logVerbose(className,"Exception:"+exception.getMessage());
            exception.printStackTrace();
        }

        try{
            Class sendEmailClass = Class.forName(sendEmailHandlerClassName);
            Method sendEmailInstanceMethod = sendEmailClass.getMethod("getInstance");
            sendEmailInterface = (EmailSender) sendEmailInstanceMethod.invoke(sendEmailClass);
            interfaces.put(InterfaceType.ENUM_SEND_EMAIL_INTERFACE, sendEmailInterface);
        }catch(Exception exception){
            PocLogger.logVerbose(className,"Exception:"+exception.getMessage());
            exception.printStackTrace();
        }
    }

    /**
     * Returns null for a type that was never registered or whose module failed to load.
     */
    public Object getInterface(InterfaceType requestedInterface){
        if(interfaces != null)
            return interfaces.get(requestedInterface);
        return null;
    }

    /**
     * Same lookup as getInterface.
     */
    public Object getService(InterfaceType requestedInterface){
        return getInterface(requestedInterface);
    }

    /**
     * Registers a module that loads later under its type (the SSO module registers itself
     * under ENUM_SSO_INTERFACE); a second registration replaces the first.
     */
    public void registerInterface(InterfaceType type, Object module){
        interfaces.put(type, module);
    }

    /**
     * Set by register and read by getRegisteredService; null until register has been called.
     */
    public Object service = null;

    public VideoWindowController videoWindowController = null;

    /**
     * The video window of the embedded mode, registered by the video module when it loads.
     */
    public void setVideoWindowController(VideoWindowController controller){
        videoWindowController = controller;
    }

    /**
     * Returns null until setVideoWindowController has been called.
     */
    public VideoWindowController getVideoWindowController(){
        return videoWindowController;
    }

    /**
     * The bound application service registers itself here before the managers are created.
     */
    public void register(Object service){
        this.service = service;
    }

    public Object getRegisteredService(){
        return service;
    }
}
