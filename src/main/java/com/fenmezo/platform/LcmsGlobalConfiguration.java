/*
 * Holds a list of app fingerprints, stored lower-cased, behind a lazily created singleton that
 * starts with one built-in default entry. jsonLcmGlobalDataMapper parses a JSON string with
 * Jackson and replaces the singleton with a new instance built from it. If parsing fails, the
 * error is logged and the current instance stays in place.
 */
package com.fenmezo.platform;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obfuscated.PocLogger;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LcmsGlobalConfiguration {
	private static LcmsGlobalConfiguration sSoleInstance;
	private static String TAG = "com.sylenor.apis.LcmsGlobalConfiguration";

	private String deafultFingerPrint = "48:25:91:FF:3E:38:68:45:B3:25:68:D9:D1:21:F9:24:CE:C0:2C:9D:24:70:C9:C9:F0:FA:09:89:6D:4F:CF:DE";
	/**
	 * Field initializers run in textual order, so the default string is set before this line
	 * lower-cases it; an instance that is never mapped still returns this one entry.
	 */
	private List<String> mobileApiAppFingerPrints = Arrays.asList(deafultFingerPrint.toLowerCase());

	/**
	 * Private, but Jackson can still call it when treeToValue builds instances.
	 */
	private LcmsGlobalConfiguration() { }

	public static LcmsGlobalConfiguration getInstance() {
		if (sSoleInstance == null) {
			sSoleInstance = new LcmsGlobalConfiguration();
		}

		return sSoleInstance;
	}

	public List<String> getMobileApiAppFingerPrints() {
		PocLogger.logMessage(TAG, "getMobileApiAppFingerPrints: " + mobileApiAppFingerPrints);
		return mobileApiAppFingerPrints;
	}

	/**
	 * Jackson routes the JSON mobileApiAppFingerPrints array through this setter, so mapped values
	 * are lower-cased too; for example, "AB:CD" is stored as "ab:cd". A null list or a null
	 * element throws NullPointerException.
	 */
	public void setMobileApiAppFingerPrints(List<String> fingerprints) {
		PocLogger.logMessage(TAG, "setMobileApiAppFingerPrints before: " + fingerprints);
		List<String> newFingerprints = new ArrayList<>();
		for (String fingerprint : fingerprints) {
			newFingerprints.add(fingerprint.toLowerCase());
		}
		PocLogger.logMessage(TAG, "setMobileApiAppFingerPrints after: " + newFingerprints);
		this.mobileApiAppFingerPrints = newFingerprints;
	}

	public void jsonLcmGlobalDataMapper(String jsonLcmsPortingGlobalProperties) {
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			PocLogger.logMessage(TAG, "jsonLcmGlobalDataMapper() Mapping values");
			JsonNode jsonLcmsPortingGlobalData = objectMapper.readTree(jsonLcmsPortingGlobalProperties);
			PocLogger.logMessage(TAG, "LCMS Porting Global Json Properties:" + jsonLcmsPortingGlobalData);
			// Replaces the singleton rather than updating it, so references obtained earlier from
			// getInstance keep the old values.
			sSoleInstance = objectMapper.treeToValue(jsonLcmsPortingGlobalData, LcmsGlobalConfiguration.class);
		}
		catch (Exception exception) {
			PocLogger.logMessage(TAG, "jsonLcmGlobalDataMapper() Exception LCMS Porting Global Json Properties:"
			        + jsonLcmsPortingGlobalProperties);
			PocLogger.logMessage(TAG, "jsonLcmGlobalDataMapper() Exception" + exception.getMessage());
			exception.printStackTrace();
		}
	}
}
