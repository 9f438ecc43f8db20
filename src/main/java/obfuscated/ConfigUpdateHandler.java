package obfuscated;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Writes the server parameters a device-management client hands over (AwsDmReceiver: "inet-url",
 * "server-url-wifi", "lcm-server-url", ...) into the custom config file, each under the tag of
 * the same name. Type 0 is kn_up_custom.xml, any other type kn_up_custom_fenmezo.xml.
 */
public class ConfigUpdateHandler {

    public void handle(JSONObject params, int type) {
        if (params == null) {
            return;
        }
        String fileName = type == 0 ? "kn_up_custom.xml" : "kn_up_custom_fenmezo.xml";
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = params.optString(key, null);
            PocLogger.logVerbose("obfuscated.y1", "DM param " + key + " -> " + fileName);
            CustomFileXmlHandler.writeToXmlFile(fileName, key, value);
        }
    }
}
