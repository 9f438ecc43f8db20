/*
 * Collects the device's cellular and Wi-Fi IPv4 and IPv6 addresses and turns them into
 * semicolon-separated strings. Cellular addresses come from connecting UDP sockets that send
 * nothing, optionally bound to the network APIAgent holds, and reading the local address the
 * system picks. Wi-Fi addresses come from scanning every network interface: IPv4 is matched
 * against the WifiManager address, and IPv6 against the modified EUI-64 pattern on wlan
 * interfaces. isValidIp, isIpInRange and ipToLong filter the raw addresses, and getCellBearerType
 * supplies the last field of the cellular string. Shared state lives in a lazily created instance
 * and in APIAgent, AppState and EngOptionManager.
 */
package obfuscated;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.math.BigInteger;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
 * Besides the shared instance it keeps no mutable state, so each lookup re-reads sockets,
 * interfaces and WifiManager on every call.
 */
public class ClientIpAddressHandler {

    /**
     * Set on the first getInstance call; being public and non-final, it can also be replaced
     * directly, and getInstance then returns the replacement.
     */
    public static ClientIpAddressHandler instance=null;

    /**
     * Inclusive IPv4 bounds used by getCellularIpAddresses: a cellular address whose numeric value
     * lies between them is logged as reserved and not returned.
     */
    public final String reservedRangeStart="192.0.0.0";
    public final String reservedRangeEnd="192.0.0.29";

    /**
     * Maps a network type number onto a bearer code by table, starting from 8, which case 20 and
     * every value above 20 keep. Example: 13 and 19 give 7, 11 is unlisted and below 20 so it
     * gives 5, and 25 gives 8. Static and synchronized on the class, so it needs no instance.
     */
    public static synchronized int getCellBearerType(int radioTech2G3GCellType) {
        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler",
                "----- getCELL_BEARER_TYPE() >> type = " + radioTech2G3GCellType);
        int cellBearerType = 8;
        switch (radioTech2G3GCellType) {
            // 0 is the only input that yields 99, and it is logged separately.
            case 0:
                cellBearerType = 99;
                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "----- getCELL_BEARER_TYPE() >> Invalid bearer type = " + 99);
                break;
            case 1:
            case 7:
                cellBearerType = 3;
                break;
            case 2:
                cellBearerType = 4;
                break;
            case 3:
                cellBearerType = 5;
                break;
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                cellBearerType = 6;
                break;
            case 13:
            case 19:
                cellBearerType = 7;
                break;
            case 20:
                break;
            default:
                // The default branch also receives negative values, which are below 20 and so
                // become 5.
                if (radioTech2G3GCellType < 20) {
                    cellBearerType = 5;
                }
                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "----- getCELL_BEARER_TYPE() >> Final = " + cellBearerType);
                break;
        }
        return cellBearerType;
    }

    /**
     * Packs four bytes starting at offset into a big-endian int. Example: bytes 192,168,1,5 give
     * 0xC0A80105, which as a signed int is -1062731515. Returns -1 for a null array or for fewer
     * than four bytes after offset; isWifiIp compares the result with WifiManager's int.
     */
    public final int bytesToInt(byte[] acted, int offset) {
        if (acted == null || acted.length - offset < 4) {
            return -1;
        }
        // Each & 0xFF turns a signed byte into 0..255 before shifting, so a byte such as
        // (byte)0xC0 does not spread sign bits into the higher positions.
        return ((acted[offset] & 0xFF) << 24) +
                ((acted[offset + 1] & 0xFF) << 16) +
                ((acted[offset + 2] & 0xFF) << 8) +
                ((acted[offset + 3] & 0xFF));
    }


    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ClientIpAddressHandler getInstance() {
        if (instance == null)
        {
            instance = new ClientIpAddressHandler();
        }
        return instance;
    }

    public final long ipToLong(InetAddress ipAddress) {
        long result = 0;
        try {
            final byte[] ipAddressInByte = ipAddress.getAddress();
            final int len = ipAddressInByte.length;
            for (int i = 0; i < len; i++) {
                // Masking keeps bytes above 127 positive; without it (byte)0xC0 would widen to a
                // negative long and OR sign bits over the whole result.
                final long part = ipAddressInByte[i] & 0xFF;
                result = result << 8 | part;
            }
        } catch (Exception exp) {
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler",
                    "Exception while IP conversion to Int =" + exp.getMessage());
            exp.printStackTrace();
        }
        return result;
    }

    public boolean isIpInRange(final String ipToTest, final String ipStart,
                                     final String ipEnd) {
        boolean flagValidRange = false;
        final InetAddress ipLo, ipHi, ipToCheck;
        final long ipLong1, ipLong2, ipLong3;

        try {
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler" , "isValidRange: ipStart=" + ipStart + " ipEnd=" + ipEnd + " ipToCheck=" + ipToTest);
            // InetAddress.getByName parses an IP literal without a lookup, but a host name passed
            // here would be resolved through DNS.
            if (!ipStart.equalsIgnoreCase("") && !ipEnd.equalsIgnoreCase("")
                    && ipToTest != null && !ipToTest.equalsIgnoreCase("")) {
                ipLo = InetAddress.getByName(ipStart);
                ipHi = InetAddress.getByName(ipEnd);
                ipToCheck = InetAddress.getByName(ipToTest);
                ipLong1 = ipToLong(ipLo);
                ipLong2 = ipToLong(ipHi);
                ipLong3 = ipToLong(ipToCheck);

                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "isValidRange after converting to int value: ipLo=" + ipLong1 + " ipHi=" + ipLong2 +
                        " ipToTest=" + ipLong3);
                if (ipLong3 >= ipLong1 && ipLong3 <= ipLong2) {
                    return true;
                }
            } else {
                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "isValidRange: Initial values are not valid");
                flagValidRange = false;
            }

        } catch (UnknownHostException e) {
            flagValidRange = false;
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "isValidRange: Exception during IP range check=" + e.getMessage());
            e.printStackTrace();
        }
        return flagValidRange;
    }

    /**
     * Fewer than four bytes make bytesToInt return -1. Any failure, such as an unavailable context
     * or WifiManager, is logged and treated as not Wi-Fi.
     */
    public final boolean isWifiIp(byte[] acted) {
        try {
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "--------- isWifiIp called ---------");

            final WifiManager systemService = (WifiManager) APIAgent.getInstance().getContextValue().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            /**
             * WifiManager returns the Wi-Fi address as an int. The passed 'acted' bytes are converted to an int with
             * bytesToInt and compared against that value in both byte orders.
             */
            WifiInfo connectionInfo = systemService.getConnectionInfo();
            // Comparing both the raw int and its byte-reversed copy makes the match hold whichever
            // byte order the int is reported in.
            int ip = connectionInfo.getIpAddress();
            int ip1 = Integer.reverseBytes(ip);
            int ipFormIFaces = bytesToInt(acted, 0);
            if (ipFormIFaces == ip||ipFormIFaces == ip1)
                return true;


        } catch (Exception ex) {
            PocLogger.logThrowable("com.fenmezo.platform.ClientIPAddressHandler", ex);
        }
        return false;
    }


    /**
     * Returns {IPv4, IPv6}, and either slot may be null. IPv6 is read first, then IPv4. A failure
     * in one block does not skip the other, and the finally closes whichever socket is still open.
     */
    public String[] getCellularIpAddresses() {

        String[] address = new String[2];

        getImsIpAddress();
        InetAddress inetAddress;

        DatagramSocket socketv4=null;
        DatagramSocket socketv6=null;
        String IPV6=null;
        String IPV4=null;

        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "------------ getCellularIpAddresses -----------");
        try {
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler",
                    "---------------- Create socket to fetch IPV6 address ---------");
            socketv6 = new DatagramSocket();
            if(APIAgent.getInstance().getNetwork() != null){
                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "bindSocket-socketv6 with dedicated Network instance");
                // Binding before connect pins the route to the network APIAgent holds, so the
                // local address comes from that network and not from the default one.
                APIAgent.getInstance().getNetwork().bindSocket(socketv6);
            }else{
                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "dedicated Network instance is NULL. So no bindSocket-socketv6");
            }
            SocketAddress remoteAddress = new InetSocketAddress("1::1", 7321);
            // Connecting a UDP socket sends no packet; it only makes the system choose a route, so
            // getLocalAddress then reports the source address that route would use.
            socketv6.connect(remoteAddress);
            inetAddress = socketv6.getLocalAddress();
            boolean isValIP=true;
            // A null local address leaves isValIP true but IPV6 null, so no IPv6 address is
            // stored.
            if( inetAddress != null) {
                isValIP = isValidIp(inetAddress);
                if (!isValIP) {
                    address[1] = null;
                    isValIP=false;
                }
            }
            if(isValIP) {
                if (inetAddress != null) {
                    IPV6 = inetAddress.toString();
                }
                if (IPV6 != null && IPV6.length() > 0) {
                    // substring(1) strips the slash that InetAddress.toString puts before the
                    // literal when no host name is set.
                    address[1] = IPV6.substring(1);
                }
            }
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler",
                    "----------------V6 IP ---------" + IPV6);
            socketv6.close();
            // Nulling the reference keeps the finally block from closing the socket a second time;
            // if connect threw, the reference stays set and the finally closes it.
            socketv6 = null;
            inetAddress = null;
        }
        catch (Exception ex) {
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler",
                    "---------------- Exception while creating socket for IPV6 address ---------" + ex.getMessage());
        }
        //address0 is IPV4; address1 is IPV6
        try {
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "--------- fetching IPV4 Address");
            socketv4 = new DatagramSocket();
            if(APIAgent.getInstance().getNetwork() != null){
                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "bindSocket-socketv4 with dedicated Network instance");
                APIAgent.getInstance().getNetwork().bindSocket(socketv4);
            }else{
                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "dedicated Network instance is NULL. So no bindSocket-socketv4");
            }
            socketv4.connect(new InetSocketAddress("1.1.1.1", 7123));
            inetAddress = socketv4.getLocalAddress();
            if( inetAddress != null) {
                // An IPv4 address that isValidIp rejects returns at once with address[0] null,
                // keeping any IPv6 address already stored; the finally block still runs.
                if(isValidIp(inetAddress)){
                    if (inetAddress != null) {
                        IPV4 = inetAddress.toString();
                    }
                }else{
                    IPV4=null;
                    address[0] =null;
                    socketv4.close();
                    return address;
                }
            }else{
                IPV4 =null;
            }
            if(IPV4!=null && IPV4.length() > 0) {
                final String readIP4 = IPV4.substring(1);
                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler",
                        "IPV4 address =" + readIP4);
                // The cellular IP state is set to "0" whether or not an IPv4 address was found.
                AppState.getInstance().setCellularIpState( "0");
                final boolean validRange = isIpInRange(readIP4, reservedRangeStart, reservedRangeEnd);
                if (validRange) {
                    PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler",
                            "This is reserved IPV4 address=" + readIP4);
                } else {
                    PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler",
                            "This is Not reserved IPV4 address=" + readIP4);
                    address[0] = readIP4;
                }
            }else
            {
                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler",
                        "IPV4 address Not Valid");
                AppState.getInstance().setCellularIpState("0");
            }
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler",
                    "----------------V4 IP ---------" + IPV4);
            socketv4.close();

        } catch (Exception ex) {
            // An exception in the IPv4 block keeps whatever IPv6 address was already stored.
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler",
                    "---------------- getCellularIpAddresses bad case,socket or other exception ---------"+ ex.getMessage());
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler",
                    "---------------- getCellularIpAddresses Take action on V4 LTE support ---------"+ ex.getMessage());
        }finally
        {
            if(socketv4!=null)
                socketv4.close();
            if(socketv6!=null)
                socketv6.close();
        }
        return address;

    }


    public String getFormattedInetIpAddress() {

        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler","---------------Entering getFormattedINETIpAddress-------------");
        String address[]=getCellularIpAddresses();

        if(address[0] != null && address[1] != null ) {
            address[0] = "29"+";"+address[0]+";";
            address[1] = "29"+";"+address[1]+";";
        } else if(address[0] == null && address[1] != null){
            address[0] = "29"+";0.0.0.0"+";";
            address[1] = "29"+";"+address[1]+";";
        } else if(address[1] == null && address[0] != null){
            address[0] = "29"+";"+address[0]+";";
            address[1] = "29"+";0.0.0.0"+";";
        } else if(address[0] == null && address[1] == null){
                address[0] = "28"+";0.0.0.0"+";";
                address[1] = "28"+";0.0.0.0"+";";
        }
        //return a tuple of V4 and V6 IP address

        //Format string after retrieving IP address and append cell bearer type
        String retValue = address[0] + ";" + address[1];;
        retValue += (";" + getCellBearerType(APIAgent.getInstance().getNetworkType()));

        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler","---------------retValue:" + retValue+" -------------");
        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler","---------------Exiting getFormattedINETIpAddress-------------");

        return retValue;
    }

    /**
     * Returns true for an IPv6 address whose bytes 11 and 12 are ff and fe, the pair a modified
     * EUI-64 interface identifier built from a MAC places in the middle of the lower 64 bits,
     * unless the first byte is fd. The cast requires an Inet6Address, and both callers here check
     * for one first. Null gives false.
     */
    public final boolean isMacDerivedAddress(InetAddress inetAddress) {
        if(inetAddress == null)
            return false;
        final Inet6Address in6a = (Inet6Address) inetAddress;
        final byte[] addr = in6a.getAddress();
        final byte magic1 = (byte) 0xff;
        final byte magic2 = (byte) 0xfe;
        // A first byte of 0xfd marks the fd00::/8 unique local range, whose addresses are rejected
        // even when they carry the pattern.
        final byte ignoreIPv6Fd = (byte) 0xfd;

        if ((addr[11] == magic1) && (addr[12] == magic2)) {
            // Ignore fd-prefixed address
            if (addr[0] == ignoreIPv6Fd) {
                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "-------- fd Address ignored----");
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Formats the Wi-Fi IPv4 and IPv6 addresses. Each present address becomes 34;address;suffix (29 instead of 34
     * when fake LTE is enabled); a missing one becomes 34;0.0.0.0;suffix, and when both are missing both become
     * 35;0.0.0.0;suffix. The result ends with ;7 when fake LTE is enabled, else with ;2.
     *
     * @return formatted Wi-Fi IPv4 and IPv6 addresses
     */
    public String getFormattedWifiIpAddress() {
        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "------------ getFormattedWifiIpAddress ------------- ");

        String address[] = getWifiIpAddress();
        if (null != address[0] && !address[0].equals("")) {

            if(!EngOptionManager.getInstance().isFakeLteEnabled())
                address[0] = "34" + ";" + address[0] +";"+ APIAgent.getInstance().getWifiSuffix();
            else
                address[0] = "29" + ";" + address[0] +";"+ APIAgent.getInstance().getWifiSuffix();

        } else {
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "------- getFormattedWifiIpAddress IPV4 is Null Formatting will be done in later part");
        }

        if (null != address[1] && !address[1].equals("")) {
            if(!EngOptionManager.getInstance().isFakeLteEnabled())
                address[1] = "34" +";" + address[1] +";"+ APIAgent.getInstance().getWifiSuffix();
            else
                address[1] = "29" + ";" + address[1] +";"+ APIAgent.getInstance().getWifiSuffix();
        } else {
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "------- getFormattedWifiIpAddress IPV6 is Null Formatting will be done in later part");
        }

        if(address[0] == null && address[1] != null){
            address[0] = "34" + ";0.0.0.0;"+APIAgent.getInstance().getWifiSuffix();
        } else if(address[1] == null && address[0] != null){
            address[1] = "34" + ";0.0.0.0;"+APIAgent.getInstance().getWifiSuffix();
        } else if(address[0] == null && address[1] == null){
            address[0] = address[1] = "35"+";0.0.0.0;"+APIAgent.getInstance().getWifiSuffix();
        }

        String ret = null;
        ret = address[0] + ";" + address[1];

        if(EngOptionManager.getInstance().isFakeLteEnabled())
            ret += ";7";
        else
            ret += ";2";

        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "---------------getFormattedWifiIpAddress:" + ret);

        return ret;
    }

    /**
     * isValidIp validates the IP address provided and returns either true/false
     *
     * @param inAddr InetAddress interface
     * @return  true: if valid IP address
     *          false: if NOT valid IP address
     *
     */
    public boolean isValidIp(InetAddress inAddr){

            // Starts true, so an address that matches no reject rule, and any exception thrown
            // during the checks, counts as valid.
            boolean ret=true;

            try{

                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "------ isValidIp  ------");
                boolean isIP4Address=((inAddr)instanceof Inet4Address);
                boolean isIP6Address=((inAddr)instanceof Inet6Address);
                boolean isMacDerivedWifi=false;
                if(isIP6Address) {
                    isMacDerivedWifi = isMacDerivedAddress(inAddr);
                }
                boolean isLoopBack=inAddr.isLoopbackAddress();
                boolean isLinkLocalAddr=inAddr.isLinkLocalAddress();

                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler","----------isIP4Address---------"+isIP4Address+"---isIP6Address--"+isIP6Address+"--isLoop --"+
                        isLoopBack+"---LinkLocal?"+isLinkLocalAddr+"---isMacderived --"+isMacDerivedWifi +"---IP is ---"+inAddr.toString());


                // For IPv4 only loopback is rejected; link-local status is tested only for IPv6.
                if(isIP4Address&&(isLoopBack)){
                    PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler","------isIP4Address isLoopbackAddress() ------");
                    ret=false;
                }else if(isIP6Address&&(isLinkLocalAddr||isLoopBack)){
                    // Link-local addresses (fe80::/10) are valid only on the local link.
                    PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler","------isIP6Address isLoopbackAddress()/isLinkLocalAddress/MAC derived WIFI ------");
                    ret=false;

                }
            }catch(Exception ex){
                ex.printStackTrace();
            }

            return ret;

    }



    /**
     * Fetches the IMS local IP when the network mode is 1; the result is only logged.
     */
    public void getImsIpAddress() {
        //address[0] is V4 and address[1] is for V6
        String[] address = new String[2];

        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler","----------------getIMSIpAddress() Entry---------" );
        // Only network mode 1 does anything here; with no context value, address[1] stays null and
        // the exit log prints null.
        if(AppState.getInstance().getNetworkMode()==1){
            if(APIAgent.getInstance().getContextValue() !=null) {
                address[0]=null;
                address[1] = AppInitManager.getInstance().getImsLocalIp();
            }
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "----------------getIMSIpAddress() EXIT---------" + address[1]);
        }
    }

    /**
     * Reads the Wi-Fi IPv4 address from WifiManager instead of from the interfaces. Example: a
     * reported int of 0x0501A8C0 becomes 0xC0A80105 after reversal, four bytes that format as
     * 192.168.1.5.
     */
    public final String getWifiIp(){
        final String methodName = "getWifiIP()";
        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "-------------- getWifiIP called ------------- ");

        // Throws if the context or WifiManager is unavailable; the one caller here reaches it only
        // while Wi-Fi is reported up, and the exception then ends that caller's whole interface
        // scan.
        final WifiManager systemService = (WifiManager) APIAgent.getInstance().getContextValue().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = systemService.getConnectionInfo();
        int ipaddress = connectionInfo.getIpAddress();
        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler" , "---"+methodName+"-----int version of IP Address from WifiManager :" + ipaddress);

        // Convert to network byte order
        ipaddress = Integer.reverseBytes(ipaddress);

        // toByteArray gives the minimal two's-complement bytes, which are four only when the value
        // needs them. For an int of 0 it yields one byte, getByAddress throws UnknownHostException
        // for that length, and null is returned.
        byte[] ipByteArray = BigInteger.valueOf(ipaddress).toByteArray();

        String ipAddressString;
        try {
            ipAddressString = InetAddress.getByAddress(ipByteArray).getHostAddress();
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "---"+methodName+"-----String version of Wifi IP is :" + ipAddressString);
        } catch (UnknownHostException ex) {
            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "---"+methodName+"-----Unable to get host address.");
            ipAddressString = null;
        }

        return ipAddressString;

    }

    /**
     * Delegates to the interface scan, so both slots follow its rules.
     */
    public String[] getWifiIpAddress(){
        final String methodName = "getWifiIpAddress";
        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "------------ "+methodName+" ------------- ");
        return getWifiIpAddressViaNetworkInterface();
    }


    /**
     * Scans every address of every interface and keeps the last match for each family, so a later
     * interface overwrites an earlier hit. Any exception is logged, and the slots found so far are
     * returned.
     */
    public String[] getWifiIpAddressViaNetworkInterface(){
        String[] address = new String[2];
        final String methodName = "getWifiIpAddressViaNwkIntrfc";
        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "------------ "+methodName+" ------------- ");
        try {
            final boolean isIPV6Enabled = AppState.getInstance().isIpv6Enabled();
                final Enumeration<NetworkInterface> netInterfaces = NetworkInterface.getNetworkInterfaces();
                while (netInterfaces.hasMoreElements()) {

                    final NetworkInterface netInterface = netInterfaces.nextElement();

                    /**
                     * Obtain the list of IP addresses associated with this particular interface.
                     */
                    Enumeration<InetAddress> inetAddresses = netInterface.getInetAddresses();

                    while (inetAddresses.hasMoreElements()) {

                        InetAddress netINETAddress = inetAddresses.nextElement();
                        boolean isIP4Address=((netINETAddress)instanceof Inet4Address);
                        boolean isIP6Address=((netINETAddress)instanceof Inet6Address);
                        boolean isLoopBack=netINETAddress.isLoopbackAddress();
                        boolean isLinkLocalAddr=netINETAddress.isLinkLocalAddress();
                        String interfaceName=netInterface.getName();
                        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "----------isIP4Address---------" + isIP4Address + "---isIP6Address--" + isIP6Address + "--isLoop --" + isLoopBack + "---LinkLocal?" + isLinkLocalAddr + "---NI getName()" + interfaceName);

                        if(!isLoopBack && isIP4Address) {
                            byte[] inetAddressBytes = netINETAddress.getAddress();
                            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler","-------- inetAddress ---"+ new String(inetAddressBytes));

                            // When WifiSupport selects the WifiManager address, it is stored for
                            // each non-loopback IPv4 address found, whatever the interface, and
                            // the isWifiIp comparison is skipped.
                            if(APIAgent.getInstance().isWifiUp() && WifiSupport.useWifiManagerIp()) {
                                address[0] = getWifiIp();
                                continue;
                            }
                            // Otherwise an IPv4 address counts only if it equals WifiManager's
                            // address in either byte order.
                            if(APIAgent.getInstance().isWifiUp() && isWifiIp(netINETAddress.getAddress())) {
                                String ipv4 = netINETAddress.getHostAddress();
                                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler","-------- Got WIFI IP ---"+ipv4);
                                address[0]=ipv4;
                            }
                        }
                        else if ((!netINETAddress.isLoopbackAddress() && !netINETAddress.isLinkLocalAddress() && isIP6Address)){
                            // When AppState has IPv6 disabled this branch does nothing, and
                            // address[1] stays null.
                            if(isIPV6Enabled){
                                byte[] inetAddressBytes = netINETAddress.getAddress();
                                PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler","-------- inetAddress ---"+ new String(inetAddressBytes));
                                // Only wlan interfaces are considered for the Wi-Fi IPv6 address
                                if(APIAgent.getInstance().isWifiUp() && isMacDerivedAddress(netINETAddress) && interfaceName.contains("wlan")){
                                    String ipv6 = netINETAddress.getHostAddress();
                                    // getHostAddress may append a %scope suffix such as %wlan0;
                                    // cutting at the first '%' keeps only the literal, and with no
                                    // '%' the index is -1 and the string is unchanged.
                                    int interfaceOffset = ipv6.indexOf("%");
                                    PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "--------inetAddress.getHostAddress()---"+ipv6);
                                    if (interfaceOffset > 0)
                                        ipv6 = ipv6.substring(0, interfaceOffset);
                                    PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "-------- Got WIFI IP ---"+ipv6);
                                    address[1]=ipv6;
                                }
                            }
                        }else{
                            PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler","-------- Got LoopbackAddress / isLinkLocalAddress ---");
                        }
                    }
                }

        } catch (Exception ex) {
            PocLogger.logError("com.fenmezo.platform.ClientIPAddressHandler", ex.toString());
        }

        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "------"+methodName+" address[0] = " + address[0]);
        PocLogger.log("com.fenmezo.platform.ClientIPAddressHandler", "------"+methodName+" address[1] = " + address[1]);

        return address;

    }

    // Names the JNI bridge uses for the lookups above.

    public String getWifiCdeIpAddress() {
        // Returns the same string as getFormattedWifiIpAddress.
        return getFormattedWifiIpAddress();
    }

    public String getCdeIpAddress() {
        // Returns the same string as getFormattedInetIpAddress, including the bearer type field.
        return getFormattedInetIpAddress();
    }

    public void refreshIpAddresses() {
        // Only repeats the IMS lookup, which logs and returns nothing.
        getImsIpAddress();
    }

    public String[] getMobileIpAddresses() {
        // Returns the raw {IPv4, IPv6} cellular pair without prefixes, either slot possibly null.
        return getCellularIpAddresses();
    }

    public String[] getWifiIpAddresses() {
        // Returns the raw {IPv4, IPv6} Wi-Fi pair from the interface scan, either slot possibly
        // null.
        return getWifiIpAddress();
    }
}
