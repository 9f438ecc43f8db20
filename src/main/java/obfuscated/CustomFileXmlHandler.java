/*
 * Reads device and feature settings from a custom configuration XML through SAX callbacks and
 * pushes each parsed value into application-wide singletons. Two DOM-based methods rewrite such a
 * file on disk. During a SAX parse, startElement raises a per-tag "in" flag and creates a fresh
 * StringBuilder. characters appends text to every builder whose flag is set, and endElement clears
 * the flag, converts the text (mostly with Integer.parseInt) and hands it to a setter on AppState
 * or PocMisc. deviceConfigId comes from the id attribute of a Device_configuration or
 * Generic_APN_configuration element and decides whether shared tag names such as PTT_Traffic feed
 * the 1 or the 2 family of fields, so that element must open before its children.
 */
package obfuscated;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Each instance holds mutable per-parse state in public fields, so it should serve one parse at a
 * time. No method here resets deviceConfigId or the flags, so a reused instance starts from
 * whatever the last parse left behind. Tag names are matched against localName with
 * equalsIgnoreCase, so the parser must report local names (a namespace-aware SAX parser does) for
 * any branch to fire.
 */
public class CustomFileXmlHandler extends DefaultHandler {
	/**
	 * Each "in" flag is true only between the start and end callbacks of its element, and
	 * characters appends text to the paired builder only while the flag is set.
	 */
	public boolean inMosScoreTesting = false;
	public boolean inAutoLogPublishEmailId = false;
	public boolean inAutoLogPublishEmailPasswd = false;
	public boolean inAutoLogPublishState = false;
	public final boolean frozenFlag = false;
	public final boolean fixedFlag = false;
	public final boolean lockedFlag = false;
	public final boolean constantFlag = false;
	public boolean inPocEngPwd = false;
	/**
	 * Each builder is created fresh in startElement for its tag and read in endElement. Several
	 * builders are set back to null after use, and characters checks for null before appending.
	 */
	public StringBuilder mosScoreBuilder = null;
	public StringBuilder emailIdBuilder = null;
	public StringBuilder emailPasswdBuilder = null;
	public StringBuilder autoLogPublishStateBuilder = null;
	public final StringBuilder frozenBuilder = null;
	public final StringBuilder fixedBuilder = null;
	public final StringBuilder lockedBuilder = null;
	public final StringBuilder constantBuilder = null;
	public StringBuilder pocEngPwdBuilder = null;
	public boolean inGcmSenderId = false;
	public StringBuilder gcmSenderIdBuilder = null;

	public boolean inRemoteNetworkLocDisplacement = false;
	public StringBuilder remoteNetworkLocDisplacementBuilder = null;

	public boolean inRemoteGpsLocDisplacement = false;
	public StringBuilder remoteGpsLocDisplacementBuilder = null;

	public boolean inSelfLocDisplacement = false;
	public StringBuilder selfLocDisplacementBuilder = null;

	public StringBuilder idleTagBuilder = null;
	public boolean inIdleTag = false;
	public StringBuilder spareTagBuilder = null;
	public boolean inSpareTag = false;

	public StringBuilder ptt1TrafficBuilder = null;
	public boolean inPtt1Traffic = false;
	public StringBuilder ptx1TrafficBuilder = null;
	public boolean inPtx1Traffic = false;
	public StringBuilder map1TrafficBuilder = null;
	public boolean inMap1Traffic = false;
	public StringBuilder dedicated1TrafficBuilder = null;
	public boolean inDedicated1Traffic = false;
	public StringBuilder deviceModelsBuilder = null;
	public boolean inDeviceModels = false;

	public StringBuilder ptt2TrafficBuilder = null;
	public boolean inPtt2Traffic = false;
	public StringBuilder ptx2TrafficBuilder = null;
	public boolean inPtx2Traffic = false;
	public StringBuilder map2TrafficBuilder = null;
	public boolean inMap2Traffic = false;
	public StringBuilder dedicated2TrafficBuilder = null;
	public boolean inDedicated2Traffic = false;
	public StringBuilder roamingApn1Builder = null;
	public boolean inRoamingApn1 = false;
	public StringBuilder roamingApn2Builder = null;
	public boolean inRoamingApn2 = false;

	/**
	 * Stays 0 until a configuration element with an id attribute opens. Each such element
	 * overwrites it, so it holds the id of the most recently opened one. Only 1 and 2 route the
	 * traffic, model and roaming tags; any other value leaves those tags unhandled.
	 */
	public int deviceConfigId = 0;

	public StringBuilder sdCapacityBuilder = null;
	public boolean inSdCapacity = false;

	public boolean inVideoCallRingingTimer = false;
	public StringBuilder videoCallRingingTimerBuilder = null;

	public boolean inDefaultWidth = false;
	public StringBuilder defaultWidthBuilder = null;
	public boolean inDefaultHeight = false;
	public StringBuilder defaultHeightBuilder = null;

	public boolean inFakeSecureTraffic = false;
	public StringBuilder fakeSecureTrafficBuilder = null;

	public boolean inTrafficSegregation = false;

	public StringBuilder trafficSegregationBuilder = null;


	/**
	 * Sets the text of one element in an accepted config file and saves the file in place. Nothing
	 * is returned and every failure is only logged, so the caller cannot tell whether the write
	 * happened.
	 */
	public static void writeToXmlFile(String xmlFileName, String tagName, String tagValue) {
		try {

			// Any null argument ends the call before the file is touched.
			if (xmlFileName == null || tagName == null || tagValue == null) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"writeToXmlFile() >> Aborting without editing xml file; Any of tag values is null");

				return;
			}
			// The match is exact and case-sensitive, so a name with a directory part or a
			// different case is rejected. Only these two bare file names get past this check.
			if (xmlFileName.equals("kn_up_custom_fenmezo.xml") || xmlFileName.equals("kn_up_custom.xml")) {
				// proceed further
			} else {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "writeToXmlFile() >>"
						+ "Aborting! File name does not match with known config files name to this function."
						+ "\n Add new file name in this function if required.\n Or "
						+ "Check file name extention if present remove file extention");
				return;
			}

			PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "writeToXmlFile() >> File "
					+ xmlFileName + "would be modified with new value for tag " + tagName);

			// The name is appended directly to getConfigPath() with no separator inserted between
			// them.
			String fileFullPath = DroidApiManager.getInstance().getConfigPath() + xmlFileName;
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			Document document = documentBuilder.parse(new File(fileFullPath));
			// item(0) picks the first element with this name in document order. If the name occurs
			// several times, only that first element changes. If the name is absent, item(0)
			// yields null and the next line throws, ending in the generic catch below.
			Node element = document.getElementsByTagName(tagName).item(0);
			// setTextContent replaces all child nodes of the element with a single text node, so
			// any nested elements under it are dropped.
			element.setTextContent(tagValue);

			// Save the document to the disk file
			TransformerFactory tansformFactory = TransformerFactory.newInstance();
			Transformer transformer = tansformFactory.newTransformer();
			// Indentation may add whitespace text nodes to the saved file.
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");

			DOMSource source = new DOMSource(document);
			// The output goes to the same path that was parsed. The whole document is already in
			// memory at this point, so overwriting the source is what persists the edit.
			StreamResult result = new StreamResult(new File(fileFullPath));
			transformer.transform(source, result);

			PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
					"writeToXmlFile() >> XML File " + xmlFileName + " updated successfully");

			PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
					"writeToXmlFile() >> Full path " + fileFullPath + " updated successfully");

		} catch (ParserConfigurationException e) {
			PocLogger.logError("com.fenmezo.ui.util.CustomFileXMLHandler", "Error!", e);
			e.printStackTrace();
		} catch (TransformerException e) {
			PocLogger.logError("com.fenmezo.ui.util.CustomFileXMLHandler", "Error!", e);
			e.printStackTrace();
		} catch (IOException e) {
			PocLogger.logError("com.fenmezo.ui.util.CustomFileXMLHandler", "Error!", e);
			e.printStackTrace();
		} catch (SAXException e) {
			PocLogger.logError("com.fenmezo.ui.util.CustomFileXMLHandler", "Error!", e);
			e.printStackTrace();
		} catch (Exception e) {
			PocLogger.logError("com.fenmezo.ui.util.CustomFileXMLHandler", "Error!", e);
			e.printStackTrace();
		}

	}

	/**
	 * Replaces the "domainName" placeholder in the element texts of the given
	 * custom config file with the given domain and saves the file.
	 *
	 * @param xmlFileName   name of the custom config file
	 * @param domainToApply domain to put in place of the placeholder
	 * @return true if the file was updated
	 */
	public boolean changeCustomXml(String xmlFileName, String domainToApply) {
		// The result stays false unless the transform below completes. Every early return and
		// every caught failure therefore yields false.
		boolean chanCustomXml = false;
		PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
				"changeCustomXml() >> Entered to change Kn_up_custom xml ");
		if (xmlFileName == null || domainToApply == null) {

			PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
					"changeCustomXml() >> Aborting without editing xml file; Any of tag values is null");

			return false;
		}

		// This method accepts only kn_up_custom.xml. The static writer also accepts
		// kn_up_custom_fenmezo.xml.
		if (xmlFileName.equals("kn_up_custom.xml")) {
			// proceed further
		} else {
			PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "changeCustomXml() >>"
					+ "Aborting! File name does not match with known config files name to this function."
					+ "\n Add new file name in this function if required.\n Or "
					+ "Check file name extention if present remove file extention");
			return false;
		}

		try {
			PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "changeCustomXml() >> File "
					+ xmlFileName + " would be modified toBeReplacedValue with new Domain value " + domainToApply);

			String fileFullPath = DroidApiManager.getInstance().getConfigPath() + xmlFileName;

			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();

			Document document = documentBuilder.parse(new File(fileFullPath));
			// The "*" wildcard returns every element in document order, root included, so each
			// element gets the same replacement treatment.
			NodeList nodeList = document.getElementsByTagName("*");
			if (nodeList != null) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						" changeCustomXml() nodeList length ->  " + nodeList.getLength());
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							" changeCustomXml()  before replace  value -> Node name: " + node.getNodeName()
									+ " -> Node value: " + node.getTextContent());
					// Only the first child node is examined. For an element holding plain text,
					// that child is the text node. If the first child is itself an element, its
					// combined descendant text is read and written back as one text node.
					if (node.getNodeType() == Node.ELEMENT_NODE && node.getFirstChild() != null) {

						// Empty first-child text is skipped, so elements with nothing to replace
						// are left untouched.
						if (node.getFirstChild().getTextContent() != null
								&& !(node.getFirstChild().getTextContent().equals(""))) {
							String toBeReplacedValue = node.getFirstChild().getTextContent();
							// String.replace substitutes every literal, case-sensitive occurrence.
							// For example, text "a.domainName.b" with domainToApply "x" becomes
							// "a.x.b", and text without the placeholder is written back unchanged.
							String newValueToBeSet = toBeReplacedValue.replace("domainName",
									domainToApply);
							node.getFirstChild().setTextContent(newValueToBeSet);

						}

					}

					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							" changeCustomXml() After replace value ->   Node name: " + node.getNodeName()
									+ " -> Node value: "
									+ (node.getFirstChild() != null ? node.getFirstChild().getNodeValue() : null));

				}
			}

			// The document is written back even if no element contained the placeholder, and the
			// method still returns true in that case.
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer;
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			DOMSource source = new DOMSource(document);
			StreamResult result = new StreamResult(new File(fileFullPath));
			transformer.transform(source, result);
			chanCustomXml = true;

			PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
					"changeCustomXml() >> XML File " + xmlFileName + " updated successfully");

			PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
					"changeCustomXml() >> Exit to change Kn_up_custom xml ");

		} catch (TransformerException e) {

			e.printStackTrace();
		} catch (ParserConfigurationException e) {

			e.printStackTrace();
		} catch (SAXException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

		// The result is true only when the file was read, rewritten and saved without a caught
		// exception.
		return chanCustomXml;

	}

	/**
	 * SAX may deliver one element's text in several chunks, which is why every branch appends
	 * rather than assigns; a value such as "1234" could arrive as "12" then "34".
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// Every branch is checked independently, so if two tracked elements were open at once,
		// each of their builders would receive the same text.
		super.characters(ch, start, length);

		try {
			if (this.inMosScoreTesting) {
				// The null check covers builders that endElement has already set back to null and
				// builders never created for this parse.
				if (mosScoreBuilder != null) {
					mosScoreBuilder.append(ch, start, length);
				}

			}

			if (this.inAutoLogPublishEmailId) {
				if (emailIdBuilder != null) {
					emailIdBuilder.append(ch, start, length);
				}

			}

			if (this.inAutoLogPublishEmailPasswd) {
				if (emailPasswdBuilder != null) {
					emailPasswdBuilder.append(ch, start, length);
				}

			}
			if (this.inAutoLogPublishState) {
				if (autoLogPublishStateBuilder != null) {
					autoLogPublishStateBuilder.append(ch, start, length);
				}

			}

			if (this.inGcmSenderId) {
				if (gcmSenderIdBuilder != null) {
					gcmSenderIdBuilder.append(ch, start, length);
				}

			}

			if (this.inRemoteNetworkLocDisplacement) {
				if (remoteNetworkLocDisplacementBuilder != null) {
					remoteNetworkLocDisplacementBuilder.append(ch, start, length);
				}

			}

			if (this.inRemoteGpsLocDisplacement) {
				if (remoteGpsLocDisplacementBuilder != null) {
					remoteGpsLocDisplacementBuilder.append(ch, start, length);
				}

			}
			if (this.inSelfLocDisplacement) {
				if (selfLocDisplacementBuilder != null) {
					selfLocDisplacementBuilder.append(ch, start, length);
				}

			}

			if (this.inPocEngPwd) {
				if (pocEngPwdBuilder != null) {
					pocEngPwdBuilder.append(ch, start, length);
				}

			}
			if (inIdleTag) {
				if (idleTagBuilder != null) {
					idleTagBuilder.append(ch, start, length);
				}

			}
			if (inSpareTag) {
				if (spareTagBuilder != null) {
					spareTagBuilder.append(ch, start, length);
				}

			}

			if (this.inSdCapacity) {
				if (sdCapacityBuilder != null) {
					sdCapacityBuilder.append(ch, start, length);
				}

			}

			if (this.inVideoCallRingingTimer) {
				if (videoCallRingingTimerBuilder != null) {
					videoCallRingingTimerBuilder.append(ch, start, length);
				}

			}
			if (inDefaultWidth) {
				if (defaultWidthBuilder != null) {
					defaultWidthBuilder.append(ch, start, length);
				}

			}
			if (inDefaultHeight) {
				if (defaultHeightBuilder != null) {
					defaultHeightBuilder.append(ch, start, length);
				}

			}

			if (inPtt1Traffic) {
				if (ptt1TrafficBuilder != null) {
					ptt1TrafficBuilder.append(ch, start, length);
				}

			}

			if (inPtx1Traffic) {
				if (ptx1TrafficBuilder != null) {
					ptx1TrafficBuilder.append(ch, start, length);
				}

			}

			if (inMap1Traffic) {
				if (map1TrafficBuilder != null) {
					map1TrafficBuilder.append(ch, start, length);
				}

			}

			if (inDedicated1Traffic) {
				if (dedicated1TrafficBuilder != null) {
					dedicated1TrafficBuilder.append(ch, start, length);
				}

			}

			if (inDeviceModels) {
				if (deviceModelsBuilder != null) {
					deviceModelsBuilder.append(ch, start, length);
				}

			}

			if (inPtt2Traffic) {
				if (ptt2TrafficBuilder != null) {
					ptt2TrafficBuilder.append(ch, start, length);
				}

			}

			if (inPtx2Traffic) {
				if (ptx2TrafficBuilder != null) {
					ptx2TrafficBuilder.append(ch, start, length);
				}

			}

			if (inMap2Traffic) {
				if (map2TrafficBuilder != null) {
					map2TrafficBuilder.append(ch, start, length);
				}

			}

			if (inDedicated2Traffic) {
				if (dedicated2TrafficBuilder != null) {
					dedicated2TrafficBuilder.append(ch, start, length);
				}

			}

			if (inRoamingApn1) {
				if (roamingApn1Builder != null) {
					roamingApn1Builder.append(ch, start, length);
				}

			}

			if (inRoamingApn2) {
				if (roamingApn2Builder != null) {
					roamingApn2Builder.append(ch, start, length);
				}

			}
			if (this.inFakeSecureTraffic) {
				if (fakeSecureTrafficBuilder != null) {
					fakeSecureTrafficBuilder.append(ch, start, length);
				}

			}

			if (this.inTrafficSegregation) {
				if (trafficSegregationBuilder != null) {
					trafficSegregationBuilder.append(ch, start, length);
				}

			}

		} catch (Exception e) {
			PocLogger.logThrowable("com.fenmezo.ui.util.CustomFileXMLHandler", e);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qname) throws SAXException {
		// The super call runs before this method's own handling. Each tracked tag below clears its
		// flag first, so characters stops appending once the element closes.
		super.endElement(uri, localName, qname);

		try {

			// The whole text must be a plain integer. For example, "3" passes 3 to the setter,
			// while "" or " 3 " throws NumberFormatException, which is caught at the end of this
			// method so the setter is skipped.
			if (localName.equalsIgnoreCase("mos-score-testing")) {
				inMosScoreTesting = false;
				int intValue = Integer.parseInt(mosScoreBuilder.toString());
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + intValue);
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Tag name = " + localName);
				AppState.getInstance().setMosScoreTesting(intValue);

			}

			// Parsed without a length guard, so an empty element throws NumberFormatException and
			// no value is stored.
			if (localName.equalsIgnoreCase("poc-eng-pwd")) {
				inPocEngPwd = false;
				int intValue = Integer.parseInt(pocEngPwdBuilder.toString());
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + intValue);
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Tag name = " + localName);
				AppState.getInstance().setPocEngPwd(intValue);

			}

			if (localName.equalsIgnoreCase("gcm-sender-id")) {
				inGcmSenderId = false;
				String strValue = gcmSenderIdBuilder.toString();
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Tag name = " + localName);
				// The text is only handed to AppState when gcmEnabled is set. Otherwise it is read
				// and logged but dropped.
				if (FeatureFlags2.gcmEnabled) {
					AppState.getInstance().setGcmSenderId(strValue);
				}

			}
			if (localName.equalsIgnoreCase("ipv4-start-range")) {


			}

			if (localName.equalsIgnoreCase("ipv4-end-range")) {


			}

			// Tags with this length guard skip an empty element silently instead of throwing.
			// Non-numeric text still throws NumberFormatException and is caught below.
			if (localName.equalsIgnoreCase("remote-network-loc-displacement")) {
				inRemoteNetworkLocDisplacement = false;
				String strValue = remoteNetworkLocDisplacementBuilder.toString();
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Tag name = " + localName);
				if (strValue != null && strValue.length() > 0) {
					AppState.getInstance().setRemoteNetworkLocDisplacement(Integer.parseInt(strValue));
				}
			}

			if (localName.equalsIgnoreCase("remote-gps-loc-displacement")) {
				inRemoteGpsLocDisplacement = false;
				String strValue = remoteGpsLocDisplacementBuilder.toString();
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Tag name = " + localName);
				if (strValue != null && strValue.length() > 0) {
					AppState.getInstance().setRemoteGpsLocDisplacement(Integer.parseInt(strValue));
				}
			}
			if (localName.equalsIgnoreCase("self-loc-displacement")) {
				inSelfLocDisplacement = false;
				String strValue = selfLocDisplacementBuilder.toString();
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Tag name = " + localName);
				if (strValue != null && strValue.length() > 0) {
					AppState.getInstance().setSelfLocDisplacement(Integer.parseInt(strValue));
				}
			}

			if (localName.equalsIgnoreCase("sd-capacity")) {
				// The flag is checked again here because startElement only creates
				// sdCapacityBuilder when it is set; with the flag off, this branch never calls
				// toString on a builder that was not created.
				if (FeatureFlags2.sdCapacityEnabled) {
					inSdCapacity = false;
					String strValue = sdCapacityBuilder.toString();
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"endElement() >> Tag name = " + localName);
					if (strValue != null && strValue.length() > 0) {
						AppState.getInstance().setSdCapacity(Integer.parseInt(strValue));
					}
				}
			}

			// The same tag names map to different setters by configuration id. For example,
			// PTT_Traffic with text "5" inside an element with id="2" reaches setPtt2Traffic(5).
			// The id must be the same when the tag starts and when it ends, or the value is not
			// delivered.
			if (deviceConfigId == 1) {

				if (localName.equalsIgnoreCase("PTT_Traffic")) {
					inPtt1Traffic = false;
					String strValue = ptt1TrafficBuilder.toString();

					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"endElement() >> Tag name = " + localName);
					if (strValue != null && strValue.length() > 0) {
						AppState.getInstance().setPtt1Traffic(Integer.parseInt(strValue));
					}
					// The builder is nulled after its value is consumed, so any later text chunk
					// skips it through the null check in characters.
					ptt1TrafficBuilder = null;
				}

				if (localName.equalsIgnoreCase("PTX_Traffic")) {
					inPtx1Traffic = false;
					String strValue = ptx1TrafficBuilder.toString();

					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"endElement() >> Tag name = " + localName);
					if (strValue != null && strValue.length() > 0) {
						AppState.getInstance().setPtx1Traffic(Integer.parseInt(strValue));
					}
					ptx1TrafficBuilder = null;
				}

				if (localName.equalsIgnoreCase("Map_Traffic")) {
					inMap1Traffic = false;
					String strValue = map1TrafficBuilder.toString();

					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"endElement() >> Tag name = " + localName);
					if (strValue != null && strValue.length() > 0) {
						AppState.getInstance().setMap1Traffic(Integer.parseInt(strValue));
					}
					map1TrafficBuilder = null;
				}

				if (localName.equalsIgnoreCase("Dedicated_Traffic_type")) {
					inDedicated1Traffic = false;
					String strValue = dedicated1TrafficBuilder.toString();

					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"endElement() >> Tag name = " + localName);
					if (strValue != null && strValue.length() > 0) {
						AppState.getInstance().setDedicated1Traffic(Integer.parseInt(strValue));
					}
					dedicated1TrafficBuilder = null;
				}

				// The model list is only read under id 1; under id 2 this tag is ignored.
				if (localName.equalsIgnoreCase("Device_Models")) {
					inDeviceModels = false;
					String strValue = deviceModelsBuilder.toString();
					ArrayList<String> deviceModels = new ArrayList<String>();
					// Commas split the text into entries with no trimming. For example, "A,B"
					// gives [A, B], "A, B" gives [A, " B"] and "A,B," gives [A, B] because split
					// drops trailing empty strings. Text without a comma becomes a single entry,
					// and empty text leaves the list empty.
					if (strValue.length() > 0) {
						if (strValue.contains(",")) {
							deviceModels.addAll(Arrays.asList(strValue.split(",")));
						} else {
							deviceModels.addAll(Arrays.asList(new String[] { strValue }));
						}
					}
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"endElement() >> Tag name = " + localName);
					// An empty list is never passed on, so an empty Device_Models element keeps
					// whatever AppState already holds.
					if (!deviceModels.isEmpty() && deviceModels.size() > 0) {
						AppState.getInstance().setDeviceModels(deviceModels);
					}
					deviceModelsBuilder = null;
				}

				if (localName.equalsIgnoreCase("Roaming_APN_Configuration")) {
					inRoamingApn1 = false;
					String strValue = roamingApn1Builder.toString();

					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"endElement() >> Tag name = " + localName);
					if (strValue != null && strValue.length() > 0) {
						AppState.getInstance().setRoamingApn1(Integer.parseInt(strValue));
					}
					roamingApn1Builder = null;
				}

			} else if (deviceConfigId == 2) {

				if (localName.equalsIgnoreCase("PTT_Traffic")) {
					inPtt2Traffic = false;
					String strValue = ptt2TrafficBuilder.toString();

					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"endElement() >> Tag name = " + localName);
					if (strValue != null && strValue.length() > 0) {
						AppState.getInstance().setPtt2Traffic(Integer.parseInt(strValue));
					}
					ptt2TrafficBuilder = null;
				}

				if (localName.equalsIgnoreCase("PTX_Traffic")) {
					inPtx2Traffic = false;
					String strValue = ptx2TrafficBuilder.toString();

					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"endElement() >> Tag name = " + localName);
					if (strValue != null && strValue.length() > 0) {
						AppState.getInstance().setPtx2Traffic(Integer.parseInt(strValue));
					}
					ptx2TrafficBuilder = null;
				}

				if (localName.equalsIgnoreCase("Map_Traffic")) {
					inMap2Traffic = false;
					String strValue = map2TrafficBuilder.toString();

					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"endElement() >> Tag name = " + localName);
					if (strValue != null && strValue.length() > 0) {
						AppState.getInstance().setMap2Traffic(Integer.parseInt(strValue));
					}
					map2TrafficBuilder = null;
				}

				if (localName.equalsIgnoreCase("Dedicated_Traffic_type")) {
					inDedicated2Traffic = false;
					String strValue = dedicated2TrafficBuilder.toString();

					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"endElement() >> Tag name = " + localName);
					if (strValue != null && strValue.length() > 0) {
						AppState.getInstance().setDedicated2Traffic(Integer.parseInt(strValue));
					}
					dedicated2TrafficBuilder = null;
				}

				if (localName.equalsIgnoreCase("Roaming_APN_Configuration")) {
					inRoamingApn2 = false;
					String strValue = roamingApn2Builder.toString();

					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"endElement() >> Tag name = " + localName);
					if (strValue != null && strValue.length() > 0) {
						AppState.getInstance().setRoamingApn2(Integer.parseInt(strValue));
					}
					roamingApn2Builder = null;
				}

			}
			if (localName.equalsIgnoreCase("video-call-ringing-timer")) {
				inVideoCallRingingTimer = false;
				String strValue = videoCallRingingTimerBuilder.toString();
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Tag name = " + localName);

				if (strValue != null && strValue.length() > 0) {
					AppState.getInstance().setVideoCallRingingTimer(Integer.parseInt(strValue));
				}
			}

			// Width and height go to PocMisc rather than AppState, each with the same empty-text
			// guard as the traffic tags.
			if (localName.equalsIgnoreCase("defaultWidth")) {
				inDefaultWidth = false;
				String strValue = defaultWidthBuilder.toString();
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Tag name = " + localName);

				if (strValue != null && strValue.length() > 0) {
					PocMisc.getInstance().setVideoMaxWidth(Integer.parseInt(strValue));
				}
			}
			if (localName.equalsIgnoreCase("defaultHeight")) {
				inDefaultHeight = false;
				String strValue = defaultHeightBuilder.toString();
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Tag name = " + localName);

				if (strValue != null && strValue.length() > 0) {
					PocMisc.getInstance().setVideoMaxHeight(Integer.parseInt(strValue));
				}
			}

			// Besides its own flag, this branch also clears the mos-score flag. Its text is parsed
			// without a length guard, so an empty element throws NumberFormatException.
			if (localName.equalsIgnoreCase("fake-secure-traffic")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------endElement()--Tag name is: " + localName);
				this.inFakeSecureTraffic = false;
				inMosScoreTesting = false;
				int intValue = Integer.parseInt(fakeSecureTrafficBuilder.toString());
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + intValue);
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Tag name = " + localName);
				AppState.getInstance().setFakeSecureTraffic(intValue);
				this.fakeSecureTrafficBuilder = null;

			}

			if (localName.equalsIgnoreCase("traffic-segregation")) {

				this.inTrafficSegregation = false;
				String strValue = trafficSegregationBuilder.toString();
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Value = " + strValue);
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler", "endElement() >> Tag name = " + localName);
				if (strValue != null && strValue.length() > 0) {
					AppState.getInstance().setTrafficSegregation(Integer.parseInt(strValue));
				}
				this.trafficSegregationBuilder = null;

			}

		} catch (NumberFormatException nfe) {
			PocLogger.logThrowable("com.fenmezo.ui.util.CustomFileXMLHandler", nfe);
		}
	}

	@Override
	public void startElement(String uri, String localName, String qname, Attributes attributes) throws SAXException {
		// The super call comes first, then each matching branch raises a flag and creates a
		// builder. Every branch is an independent if, so a name matching several checks triggers
		// all of them.
		super.startElement(uri, localName, qname, attributes);

		try {

			// Both element names set the same routing id from their id attribute. For example,
			// id="1" sends the traffic tags that follow to the 1 fields. A missing attribute makes
			// parseInt(null) throw NumberFormatException, caught below, and deviceConfigId keeps
			// its previous value.
			if (localName.equalsIgnoreCase("Device_configuration")
					|| localName.equalsIgnoreCase("Generic_APN_configuration")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------startElement()--Tag name is: " + localName);
				deviceConfigId = Integer.parseInt(attributes.getValue("id"));
			}

			if (localName.equalsIgnoreCase("mos-score-testing")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------startElement()--Tag name is: " + localName);
				this.inMosScoreTesting = true;
				// A fresh builder on each start discards text left from an earlier occurrence, so
				// a repeated tag reports only its own content.
				mosScoreBuilder = new StringBuilder();

			}

			if (localName.equalsIgnoreCase("auto_log_publish_email_id")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------startElement()--Tag name is: " + localName);
				this.inAutoLogPublishEmailId = true;
				emailIdBuilder = new StringBuilder();

			}

			if (localName.equalsIgnoreCase("auto_log_publish_email_passwd")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------startElement()--Tag name is: " + localName);
				this.inAutoLogPublishEmailPasswd = true;
				emailPasswdBuilder = new StringBuilder();

			}
			if (localName.equalsIgnoreCase("auto-log-publish-state")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------startElement()--Tag name is: " + localName);
				this.inAutoLogPublishState = true;
				autoLogPublishStateBuilder = new StringBuilder();

			}

			if (localName.equalsIgnoreCase("poc-eng-pwd")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------startElement()--Tag name is: " + localName);
				this.inPocEngPwd = true;
				pocEngPwdBuilder = new StringBuilder();

			}

			if (localName.equalsIgnoreCase("gcm-sender-id")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------startElement()--Tag name is: " + localName);
				this.inGcmSenderId = true;
				gcmSenderIdBuilder = new StringBuilder();

			}

			if (localName.equalsIgnoreCase("remote-network-loc-displacement")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------startElement()--Tag name is: " + localName);
				this.inRemoteNetworkLocDisplacement = true;
				remoteNetworkLocDisplacementBuilder = new StringBuilder();

			}

			if (localName.equalsIgnoreCase("remote-gps-loc-displacement")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------startElement()--Tag name is: " + localName);
				this.inRemoteGpsLocDisplacement = true;
				remoteGpsLocDisplacementBuilder = new StringBuilder();

			}
			if (localName.equalsIgnoreCase("self-loc-displacement")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------startElement()--Tag name is: " + localName);
				this.inSelfLocDisplacement = true;
				selfLocDisplacementBuilder = new StringBuilder();

			}
			if (localName.equalsIgnoreCase("ipv4-start-range")) {


			}

			if (localName.equalsIgnoreCase("ipv4-end-range")) {


			}

			if (localName.equalsIgnoreCase("sd-capacity")) {
				// With the flag off, no builder is created and characters ignores this element's
				// text.
				if (FeatureFlags2.sdCapacityEnabled) {
					this.inSdCapacity = true;
					sdCapacityBuilder = new StringBuilder();
				}
			}

			// Routing here uses deviceConfigId as it stands when the child element opens. With any
			// id other than 1 or 2, these children get no flag and no builder.
			if (deviceConfigId == 1) {

				if (localName.equalsIgnoreCase("PTT_Traffic")) {
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"----------startElement()--Tag name is: " + localName);
					inPtt1Traffic = true;
					ptt1TrafficBuilder = new StringBuilder();
				}

				if (localName.equalsIgnoreCase("PTX_Traffic")) {
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"----------startElement()--Tag name is: " + localName);
					inPtx1Traffic = true;
					ptx1TrafficBuilder = new StringBuilder();
				}

				if (localName.equalsIgnoreCase("Map_Traffic")) {
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"----------startElement()--Tag name is: " + localName);
					inMap1Traffic = true;
					map1TrafficBuilder = new StringBuilder();
				}

				if (localName.equalsIgnoreCase("Dedicated_Traffic_type")) {
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"----------startElement()--Tag name is: " + localName);
					inDedicated1Traffic = true;
					dedicated1TrafficBuilder = new StringBuilder();
				}

				if (localName.equalsIgnoreCase("Device_Models")) {
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"----------startElement()--Tag name is: " + localName);
					inDeviceModels = true;
					deviceModelsBuilder = new StringBuilder();
				}

				if (localName.equalsIgnoreCase("Roaming_APN_Configuration")) {
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"----------startElement()--Tag name is: " + localName);
					inRoamingApn1 = true;
					roamingApn1Builder = new StringBuilder();
				}

			} else if (deviceConfigId == 2) {

				if (localName.equalsIgnoreCase("PTT_Traffic")) {
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"----------startElement()--Tag name is: " + localName);
					inPtt2Traffic = true;
					ptt2TrafficBuilder = new StringBuilder();
				}

				if (localName.equalsIgnoreCase("PTX_Traffic")) {
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"----------startElement()--Tag name is: " + localName);
					inPtx2Traffic = true;
					ptx2TrafficBuilder = new StringBuilder();
				}

				if (localName.equalsIgnoreCase("Map_Traffic")) {
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"----------startElement()--Tag name is: " + localName);
					inMap2Traffic = true;
					map2TrafficBuilder = new StringBuilder();
				}

				if (localName.equalsIgnoreCase("Dedicated_Traffic_type")) {
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"----------startElement()--Tag name is: " + localName);
					inDedicated2Traffic = true;
					dedicated2TrafficBuilder = new StringBuilder();
				}

				if (localName.equalsIgnoreCase("Roaming_APN_Configuration")) {
					PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
							"----------startElement()--Tag name is: " + localName);
					inRoamingApn2 = true;
					roamingApn2Builder = new StringBuilder();
				}

			}

			// These video and segregation tags are tracked regardless of deviceConfigId.
			if (localName.equalsIgnoreCase("video-call-ringing-timer")) {

				this.inVideoCallRingingTimer = true;
				videoCallRingingTimerBuilder = new StringBuilder();

			}

			if (localName.equalsIgnoreCase("defaultWidth")) {
				inDefaultWidth = true;
				defaultWidthBuilder = new StringBuilder();
			}
			if (localName.equalsIgnoreCase("defaultHeight")) {
				inDefaultHeight = true;
				defaultHeightBuilder = new StringBuilder();
			}

			if (localName.equalsIgnoreCase("fake-secure-traffic")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------startElement()--Tag name is: " + localName);
				this.inFakeSecureTraffic = true;
				fakeSecureTrafficBuilder = new StringBuilder();
			}

			if (localName.equalsIgnoreCase("traffic-segregation")) {
				PocLogger.logVerbose("com.fenmezo.ui.util.CustomFileXMLHandler",
						"----------startElement()--Tag name is: " + localName);
				this.inTrafficSegregation = true;
				trafficSegregationBuilder = new StringBuilder();
			}

		} catch (Exception e) {
			PocLogger.logThrowable("com.fenmezo.ui.util.CustomFileXMLHandler", e);
		}

	}
}
