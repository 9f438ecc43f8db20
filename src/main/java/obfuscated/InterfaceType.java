package obfuscated;

/**
 * Passed to ServiceRegistry.getInterface to choose which interface to return; callers cast the
 * result to the matching type, such as FavoritesInterface for ENUM_FAVORITES_INTERFACE.
 */
public enum InterfaceType
{
	/*! Groups interface type */
	ENUM_GROUPS_INTERFACE,
	
	/*! Contacts interface type */
	ENUM_CONTACTS_INTERFACE,
	
	/*! Calls interface type */
	ENUM_CALLS_INTERFACE,
	
	/*! Cde interface type */
	ENUM_CDE_INTERFACE,
	
	/*! Favorites interface type */
	ENUM_FAVORITES_INTERFACE,
	
	/*! Transport interface type */
	ENUM_TRANSPORT_INTERFACE,
	
	/*! PTX interface type */
	ENUM_PTX_INTERFACE,
	
	/*! CBLite interface type */
	ENUM_CBLITE_INTERFACE,
	
	/*! GeoLocation interface type */
	ENUM_GEOLOCATION_INTERFACE,
	
	/*! CBAuth interface type */
	ENUM_CBAUTH_INTERFACE,
	
	/*! Embedded browser interface type */
	ENUM_XWALK_INTERFACE,
	
	/*! In call camera interface type */
	ENUM_CAMERA_INTERFACE,
	
	/*! External camera interface type */
	ENUM_EXT_CAMERA_INTERFACE,
	
	/*! ACRA interface type */
    ENUM_ACRA_INTERFACE,
    
    /*! Send e-mail interface type */
    ENUM_SEND_EMAIL_INTERFACE,

    /*! SSO interface type */
    ENUM_SSO_INTERFACE
}
