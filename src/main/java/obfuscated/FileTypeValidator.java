/*
 * Checks whether a file's leading bytes agree with the type its name claims. validateFileType gets
 * the name, the file and the bytes from a bridge looked up in the service registry, and passes
 * them to validateMagicBytes. That method turns the extension into a MIME type and compares hex
 * signatures, converted by hexToBytes, against the bytes at fixed offsets through
 * matchesMagicBytes. For zip-based office types it also pulls a descriptor entry out of the
 * archive with unzipContentType, which writes a temporary file next to the archive, and reads the
 * declared type from that entry. Callers get the outcome as a JSON object holding apiStatus and
 * isFileValid.
 */
package obfuscated;

import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings("unused")
public class FileTypeValidator {


	/**
	 * Tag passed with every PocLogger message written by this class.
	 */
	public final String LOG_TAG = "com.fenmezo.ui.util.FileTypeValidation";


	/**
	 * Shared instance that getInstance creates lazily; the public constructor still allows
	 * separate instances.
	 */
	public static FileTypeValidator instance = null;

	public FileTypeValidator() {
	}

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static FileTypeValidator getInstance() {
		if (instance == null) {
			instance = new FileTypeValidator();
		}
		return instance;
	}

	/**
	 * Byte positions at which signatures are compared: the start of the data, the second block
	 * where OLECF subheaders sit, and the point past the first four bytes where the MP4, 3GPP, MOV
	 * and M4A signatures are compared.
	 */
	public final int ZERO_OFFSET = 0;
	public final int OLECF_BLOCK_OFFSET = 512;
	public final int MP4_BOX_OFFSET = 4;

	/**
	 * Each signature is a hex string that hexToBytes halves into bytes, so sixteen hex characters
	 * are matched as eight bytes.
	 */
	public final String MAGIC_NUMBER_OLECF = "D0CF11E0A1B11AE1";
	public final String MAGIC_NUMBER_OOXML = "504B03041400";

	/**
	 * Subheaders checked at OLECF_BLOCK_OFFSET once the OLECF signature has matched at the start;
	 * one match in the array for the claimed type is enough.
	 */
	public final String[] SUBHEADERS_DOC = new String[]{
			"ECA5C100",
			"FDFFFFFF"
	};
	public final String[] SUBHEADERS_PPT = new String[]{
			"FDFFFFFF0E000000",
			"006E1EF0",
			"0F00E803",
			"A0461DF0",
			"FDFFFFFF1C000000",
			"FDFFFFFF43000000",
			"FDFFFFFF"
	};
	public final String[] SUBHEADERS_XLS = new String[]{
			"FDFFFFFF10",
			"FDFFFFFF1F",
			"FDFFFFFF22",
			"FDFFFFFF23",
			"FDFFFFFF28",
			"FDFFFFFF29",
			"0908100000060500",
			"FDFFFFFF20000000",
			"FDFFFFFF"
	};

	/**
	 * The lowercase digits are accepted because Character.digit reads both cases.
	 */
	public final String MAGIC_NUMBER_PDF = "255044462d";

	public final String[] MAGIC_NUMBER_JPEG = new String[]{
			"FFD8FFE0",
			"FFD8FFE1",
			"FFD8FFEE",
			"FFD8FFDB",
			"FFD8FFE2",
			"FFD8FFE3",
			"FFD8FFE8"
	};
	public final String MAGIC_NUMBER_PNG = "89504E470D0A1A0A";
	public final String[] MAGIC_NUMBER_GIF = new String[]{
			"474946383761",
			"474946383961"
	};
	public final String MAGIC_NUMBER_BMP = "424D";

	/**
	 * Compared at MP4_BOX_OFFSET rather than at the start of the data.
	 */
	public final String[] MAGIC_NUMBER_MP4 = new String[]{
			"667479704D534E56",
			"6674797069736F6D",
			"667479706D703432",
			"6674797033677034"
	};
	public final String[] MAGIC_NUMBER_3GPP = new String[]{
			"667479703367",
			"667479706973"
	};
	public final String MAGIC_NUMBER_MKV = "1A45DFA3";

	public final String MAGIC_NUMBER_AMR = "2321414D52";
	public final String MAGIC_NUMBER_M4A = "667479704D344120";

	/**
	 * Used for the MP3 MIME type, and tried only after MAGIC_NUMBER_M4A has failed to match at
	 * MP4_BOX_OFFSET.
	 */
	public final String[] MAGIC_NUMBER_MP3 = new String[]{
			"494433",
			"FFE0",
			"FFE1",
			"FFE2",
			"FFE3",
			"FFE4",
			"FFE5",
			"FFE6",
			"FFE7",
			"FFE8",
			"FFE9",
			"FFEA",
			"FFEB",
			"FFEC",
			"FFED",
			"FFEE",
			"FFEF",
			"FFF1",
			"FFF2",
			"FFF3",
			"FFF4",
			"FFF5",
			"FFF6",
			"FFF7",
			"FFF8",
			"FFF9",
			"FFFA",
			"FFFB",
			"FFFC",
			"FFFD",
			"FFFE",
			"FFFF"
	};
	public final String[] MAGIC_NUMBER_AAC = new String[]{
			"FFF1",
			"FFF9"
	};

	/**
	 * Compared at MP4_BOX_OFFSET like the MP4 signatures.
	 */
	public final String[] MAGIC_NUMBER_MOV = new String[]{
			"6674797071742020",
			"6D6F6F76",
			"66726565",
			"6D646174",
			"77696465",
			"706E6F74",
			"736B6970"
	};

	/**
	 * These MIME strings act as the case labels in validateMagicBytes and as the values returned
	 * by unzipContentType and parseContentTypeXml. Because of that, the value read from an archive
	 * is compared to the claimed type by plain string equality.
	 */
	public final String FILETYPE_DOC = "application/msword";
	public final String FILETYPE_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
	public final String FILETYPE_XLS = "application/vnd.ms-excel";
	public final String FILETYPE_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
	public final String FILETYPE_PPT = "application/vnd.ms-powerpoint";
	public final String FILETYPE_PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
	public final String FILETYPE_PDF = "application/pdf";
	public final String FILETYPE_ODS = "application/vnd.oasis.opendocument.spreadsheet";
	public final String FILETYPE_ODT = "application/vnd.oasis.opendocument.text";
	/**
	 * Substrings that parseContentTypeXml looks for in the attribute values of Override elements.
	 */
	public final String FILETYPE_DOCX_MAIN_XML = "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml";
	public final String FILETYPE_PPTX_MAIN_XML = "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml";
	public final String FILETYPE_XLSX_MAIN_XML = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml";

	public final String FILETYPE_JPEG = "image/jpeg";
	public final String FILETYPE_PNG = "image/png";
	public final String FILETYPE_GIF = "image/gif";
	public final String FILETYPE_BMP = "image/x-ms-bmp";
	public final String FILETYPE_MP4 = "video/mp4";
	public final String FILETYPE_3GPP = "video/3gpp";
	public final String FILETYPE_MKV = "video/x-matroska";
	public final String FILETYPE_MOV = "video/quicktime";
	public final String FILETYPE_AAC = "audio/aac";
	public final String FILETYPE_MP3 = "audio/mpeg";
	public final String FILETYPE_AMR = "audio/amr";

	/**
	 * Streams the zip at zipFilePath entry by entry and returns a FILETYPE_* string read from the
	 * first descriptor entry that settles the type. It returns null if no entry settles it or if
	 * any exception is caught. A Content_Types entry is copied to xmlFileName plus ".xml" and
	 * handed to parseContentTypeXml. A mimetype entry is copied to xmlFileName plus ".File" and
	 * scanned line by line for the ODS or ODT strings. The temporary files sit beside whatever
	 * path the caller passes.
	 */
	public final String unzipContentType(String zipFilePath, String xmlFileName) {
		PocLogger.logVerbose(LOG_TAG, "unzipFile() Entry...");
		FileInputStream fis = null;
		ZipInputStream zis = null;
		FileOutputStream fos = null;
		String contentType = null;
		try {
			fis = new FileInputStream(zipFilePath);
			zis = new ZipInputStream(fis);
			ZipEntry ze;
			// Entries are visited in archive order, so whichever descriptor appears first decides
			// the result.
			while ((ze = zis.getNextEntry()) != null) {
				PocLogger.logVerbose(LOG_TAG, "While Loop...");
				if (ze.isDirectory()) {
					continue;
				} else {
					PocLogger.logVerbose(LOG_TAG, "ze.getName:...... " + ze.getName());
					// Substring match on the entry name, so the name does not have to equal the
					// descriptor exactly.
					if (ze.getName().contains("Content_Types")) {
						PocLogger.logVerbose(LOG_TAG, "[Content_Types].xml File is found for docx, pptx or xlsx file type.");
						PocLogger.logVerbose(LOG_TAG, "ze.getSize():......" + ze.getSize());
						PocLogger.logVerbose(LOG_TAG, "ze.getTime():......" + ze.getTime());
						fos = new FileOutputStream(xmlFileName + ".xml");
						int i;
						// read() returns bytes of the current entry only and returns -1 at its
						// end, so the copy stops at the entry boundary and not at the end of the
						// archive.
						while ((i = zis.read()) != -1) {
							fos.write(i);
						}
						zis.closeEntry();
						fos.close();
						zis.close();
						fis.close();
						// Streams are closed first because parseContentTypeXml reopens the copied
						// file by name; it also deletes that file.
						return parseContentTypeXml(xmlFileName);
					} else if (ze.getName().contains("mimetype")) {
						PocLogger.logVerbose(LOG_TAG, "Content File is found for ODS or ODT Files...");
						PocLogger.logVerbose(LOG_TAG, "ze.getSize():......" + ze.getSize());
						PocLogger.logVerbose(LOG_TAG, "ze.getTime():......" + ze.getTime());

						// Copied in 20480-byte chunks, writing only the count that each read
						// returned.
						File dest = new File(xmlFileName + ".File");
						FileOutputStream fileOutputStream = new FileOutputStream(dest);
						byte[] buffer = new byte[20480];
						int i;
						while ((i = zis.read(buffer)) != -1) {
							fileOutputStream.write(buffer, 0, i);
						}
						BufferedReader br;
						try {
							br = new BufferedReader(new FileReader(dest));
							String line = br.readLine();
							// Each line is checked with contains, ODS before ODT. The first line
							// holding either string returns that type after the temporary file is
							// deleted and the streams are closed.
							while (line != null) {
								PocLogger.logVerbose(LOG_TAG, line);
								if (line.contains(FILETYPE_ODS)) {
									PocLogger.logVerbose(LOG_TAG, "File type is ODS...");
									dest.delete();
									zis.closeEntry();
									fileOutputStream.close();
									br.close();
									zis.close();
									fis.close();
									return FILETYPE_ODS;
								} else if (line.contains(FILETYPE_ODT)) {
									PocLogger.logVerbose(LOG_TAG, "File type is ODT...");
									dest.delete();
									zis.closeEntry();
									fileOutputStream.close();
									br.close();
									zis.close();
									fis.close();
									return FILETYPE_ODT;
								}
								line = br.readLine();
							}
							br.close();
							fileOutputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
							try {
								fileOutputStream.close();
							} catch (Exception ee) {
								PocLogger.logVerbose(LOG_TAG, "unzipFile() 1: Exception...." + ee.getMessage());
							}
						}
						// Reached when no line named ODS or ODT, or when reading failed. The copy
						// is removed and the outer loop goes on to later entries.
						dest.delete();
					}
				}
			}
			// Reached when the archive ran out of entries without a decisive descriptor;
			// contentType is still null at this point.
			zis.closeEntry();
			zis.close();
			fis.close();
		} catch (Exception e) {
			PocLogger.logVerbose(LOG_TAG, "unzipFile()2: Exception....");
			try {
				if (zis != null) {
					zis.closeEntry();
					zis.close();
				}
				if (fis != null) {
					fis.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (Exception ee) {
				PocLogger.logVerbose(LOG_TAG, "unzipFile() 3: Exception ee....");
				ee.printStackTrace();
			}
			e.printStackTrace();
		}
		return contentType;
	}

	/**
	 * Builds the reply for a validation request. apiStatus is "failure" when the bridge yields no
	 * name, no file or no bytes, and "success" with isFileValid otherwise. If an exception is
	 * caught, the object is returned with whatever keys were put before it.
	 */
	public JSONObject validateFileType(JSONArray args) {
		PocLogger.logVerbose(LOG_TAG, "onReceivingValidateFileType() Entering...");
		JSONObject responseObj = new JSONObject();
		boolean isValidFileType = false;
		try {
			CbLiteBridge cbliteBridge = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
			String fileName = cbliteBridge.getFileName(args);
			PocLogger.logVerbose(LOG_TAG, "fileName is: " + fileName);
			// A null name ends the request before any file data is fetched.
			if (fileName == null) {
				responseObj.put("apiStatus", "failure");
				return responseObj;
			} else if (fileName.endsWith(".docx")
					|| fileName.endsWith(".xlsx")
					|| fileName.endsWith(".pptx")
					|| fileName.endsWith(".ods")
					|| fileName.endsWith(".odt")) {
				// Zip-based types need a real file on disk, because validateMagicBytes hands its
				// path to unzipContentType, which opens the archive by path.
				File f = cbliteBridge.getFile(args);
				if (f == null) {
					responseObj.put("apiStatus", "failure");
					cbliteBridge.release();
					return responseObj;
				}
				byte[] magicBytes = cbliteBridge.getFileBytes(args);
				// The file name is passed as null here, so validateMagicBytes derives it from the
				// absolute path of f.
				isValidFileType = validateMagicBytes(f.getAbsolutePath(), magicBytes, null);
				cbliteBridge.release();
				responseObj.put("apiStatus", "success");
				responseObj.put("isFileValid", isValidFileType);
			} else {
				// Other types are checked from the bytes alone; passing a null path means no
				// archive is opened.
				byte[] magicBytes = cbliteBridge.getFileBytes(args);
				if (magicBytes == null) {
					responseObj.put("apiStatus", "failure");
					return responseObj;
				} else {
					isValidFileType = validateMagicBytes(null, magicBytes, fileName);
					responseObj.put("apiStatus", "success");
					responseObj.put("isFileValid", isValidFileType);
				}
			}
			PocLogger.logVerbose(LOG_TAG, "Validate_File_Type: isValidFileType===" + isValidFileType);
		} catch (Exception e) {
			PocLogger.logVerbose(LOG_TAG, "onReceivingValidateFileType: Exception..!" + e.getMessage());
			e.printStackTrace();
		}
		PocLogger.logVerbose(LOG_TAG, "onReceivingValidateFileType() Exit..." + isValidFileType);
		return responseObj;
	}

	/**
	 * Logs each byte in hex. Integer.toHexString sign-extends, so a byte of -95 prints as
	 * ffffffa1.
	 */
	public final void logBytes(byte[] data) {
		for (int i = 0; i < data.length; i++) {
			PocLogger.logVerbose(LOG_TAG,
					"printPickedFileData: data " + i + " th element is " + Integer.toHexString(data[i]));
		}
	}

	/**
	 * Decides from fileName, or from the last path segment of filePath when fileName is null,
	 * which MIME type the data claims to be. It then returns true only if byteData carries a
	 * signature for that type. Every successful match returns true at once, and isValidFormat is
	 * only ever set to false, so reaching the end means no match. A name with no dot, an extension
	 * unknown to MimeTypeMap, or a MIME string that equals none of the case labels gives false.
	 * When both filePath and fileName are null, lastIndexOf throws, and the catch reports error 0
	 * and returns false.
	 */
	public boolean validateMagicBytes(String filePath, byte[] byteData, String fileName) {
		boolean isValidFormat = false;
		try {
			PocLogger.logVerbose(LOG_TAG, "validateMagicBytes: Entering...");
			String realMimeType = null;
			if (filePath != null) {
				File file = new File(filePath);
				if (fileName == null) {
					fileName = file.getName();
				}
			}
			// The last dot is used, so "a.tar.PDF" yields the extension "PDF", which is lowercased
			// to "pdf" before the lookup.
			int dotPos = fileName.lastIndexOf(".");
			if (dotPos != -1) { //Format is perfect..! Do Magic Match..
				String extention = fileName.substring(dotPos + 1);
				realMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extention.toLowerCase());
				PocLogger.logVerbose(LOG_TAG, "validateMagicBytes: realMimeType is: " + realMimeType);
			}
			PocLogger.logVerbose(LOG_TAG, "hexStringToByteArray is :");
			byte[] magicBytes = null;
			String fileExtension = realMimeType;
			if (fileExtension == null) {
				PocLogger.logVerbose(LOG_TAG, "fileExtension is Null");
				return false;
			} else {
				PocLogger.logVerbose(LOG_TAG, "fileExtension is: " + fileExtension);
			}
			// The switch compares the exact string returned by MimeTypeMap, so the result depends
			// on that map giving the same strings as the FILETYPE_* constants.
			switch (fileExtension) {
				case FILETYPE_DOC:
				case FILETYPE_PPT:
				case FILETYPE_XLS:
                    // The OLECF signature must match at the start before any subheader is tried at
                    // OLECF_BLOCK_OFFSET. Data shorter than 512 bytes makes that second comparison
                    // throw inside matchesMagicBytes, which returns false for it.
                    magicBytes = hexToBytes(MAGIC_NUMBER_OLECF);
					if (matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)) {
						PocLogger.logVerbose(LOG_TAG, "OLECF file Magic bytes matched: " + fileExtension);
						switch (fileExtension) {
							case FILETYPE_DOC:
								for (String docSubHeader : SUBHEADERS_DOC) {
									if (matchesMagicBytes(byteData, hexToBytes(docSubHeader), OLECF_BLOCK_OFFSET)) {
										PocLogger.logVerbose(LOG_TAG, "FILETYPE_DOC file: SubHeaders are matched = " + fileExtension);
										return true;
									} else {
										PocLogger.logVerbose(LOG_TAG, "FILETYPE_DOC file: SubHeaders are not matched..!");
									}
								}
								return false;
							case FILETYPE_PPT:
								for (String pptSubHeader : SUBHEADERS_PPT) {
									if (matchesMagicBytes(byteData, hexToBytes(pptSubHeader), OLECF_BLOCK_OFFSET)) {
										PocLogger.logVerbose(LOG_TAG, "FILETYPE_PPT file: Magic Bytes are matched = " + fileExtension);
										return true;
									} else {
										PocLogger.logVerbose(LOG_TAG, "FILETYPE_PPT file: Magic Bytes are not matched..!");
									}
								}
								return false;
							case FILETYPE_XLS:
								for (String xlsSubHeader : SUBHEADERS_XLS) {
									if (matchesMagicBytes(byteData, hexToBytes(xlsSubHeader), OLECF_BLOCK_OFFSET)) {
										PocLogger.logVerbose(LOG_TAG, "FILETYPE_PPT file: Magic Bytes are matched = " + fileExtension);
										return true;
									} else {
										PocLogger.logVerbose(LOG_TAG, "FILETYPE_PPT file: Magic Bytes are not matched..!");
									}
								}
								return false;
						}
						return true;
					} else {
						PocLogger.logVerbose(LOG_TAG, "OLECF File Type magic bytes are not matched..!");
						isValidFormat = false;
					} // End : matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET) for OLECF
					break;
                case FILETYPE_DOCX:
                case FILETYPE_PPTX:
                case FILETYPE_XLSX:
                case FILETYPE_ODS:
                case FILETYPE_ODT:
                    // One zip signature serves all five zip-based types, so the declared type read
                    // from inside the archive is what tells them apart.
                    magicBytes = hexToBytes(MAGIC_NUMBER_OOXML);
					if (matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)) {
						PocLogger.logVerbose(LOG_TAG, "OOXML file MimeType is: " + fileExtension);
						// filePath is used both as the archive to read and as the base name of the
						// temporary descriptor copy. A null return or a different type does not
						// return here.
						String contentTypeFromFile = unzipContentType(filePath, filePath);
						if (contentTypeFromFile != null && contentTypeFromFile.equals(fileExtension)) {
							PocLogger.logVerbose(LOG_TAG, "OOXML File is having valid Content Type= " + contentTypeFromFile);
							return true;
						}
						// a content type mismatch falls through to the PDF check
					} else {
						PocLogger.logVerbose(LOG_TAG, "OOXML File: magicBytes are not matched..!");
						isValidFormat = false;
						break;
					} // End : matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET) for OOXML
                case FILETYPE_PDF:
                    magicBytes = hexToBytes(MAGIC_NUMBER_PDF);
					// Data with a PDF MIME type, and zip-based data whose inner type did not
					// match, both end up here.
					if (matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)) {
						PocLogger.logVerbose(LOG_TAG, "FILETYPE_PDF file: magic bytes are matched: " + fileExtension);
						return true;
					} else {
						PocLogger.logVerbose(LOG_TAG, "FILETYPE_PDF file: magicBytes are not matched =" + magicBytes.length);
						isValidFormat = false;
					}
					break;
                case FILETYPE_JPEG:
					for (String m : MAGIC_NUMBER_JPEG) {
						magicBytes = hexToBytes(m);
						if (matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)) {
							PocLogger.logVerbose(LOG_TAG, "FILETYPE_JPEG file: Magic Bytes are matched = " + fileExtension);
							return true;
						} else {
							PocLogger.logVerbose(LOG_TAG, "FILETYPE_JPEG file: Magic Bytes are not matched..!");
							isValidFormat = false;
						} // End : matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)
					} // End : for (String m : MAGIC_NUMBER_JPEG)
					break;
                case FILETYPE_PNG:
                    magicBytes = hexToBytes(MAGIC_NUMBER_PNG);
					if (matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)) {
						PocLogger.logVerbose(LOG_TAG, "FILETYPE_PNG file: Magic Bytes are matched = " + fileExtension);
						return true;
					} else {
						PocLogger.logVerbose(LOG_TAG, "FILETYPE_PNG file: Magic Bytes are not matched..!");
						isValidFormat = false;
					} // End : matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)
					break;
                case FILETYPE_GIF:
					for (String m : MAGIC_NUMBER_GIF) {
						magicBytes = hexToBytes(m);
						if (matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)) {
							PocLogger.logVerbose(LOG_TAG, "FILETYPE_GIF file: Magic Bytes are matched = " + fileExtension);
							return true;
						} else {
							PocLogger.logVerbose(LOG_TAG, "FILETYPE_GIF file: Magic Bytes are not matched..!");
							isValidFormat = false;
						} // End : matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)
					} // End : for (String m : MAGIC_NUMBER_GIF)
					break;
                case FILETYPE_BMP:
                    magicBytes = hexToBytes(MAGIC_NUMBER_BMP);
					if (matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)) {
						PocLogger.logVerbose(LOG_TAG, "FILETYPE_BMP file: Magic Bytes are matched = " + fileExtension);
						return true;
					} else {
						PocLogger.logVerbose(LOG_TAG, "FILETYPE_BMP file: Magic Bytes are not matched..!");
						isValidFormat = false;
					} // End : matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)
					break;
                case FILETYPE_MP4:
					for (String m : MAGIC_NUMBER_MP4) {
						magicBytes = hexToBytes(m);
						// Box-based video signatures are compared from byte 4 onward, so the first
						// four bytes of the data play no part.
						if (matchesMagicBytes(byteData, magicBytes, MP4_BOX_OFFSET)) {
							PocLogger.logVerbose(LOG_TAG, "FILETYPE_MP4 file: Magic Bytes are matched = " + fileExtension);
							return true;
						} else {
							PocLogger.logVerbose(LOG_TAG, "FILETYPE_MP4 file: Magic Bytes are not matched..!");
							isValidFormat = false;
						} // End : matchesMagicBytes(byteData, magicBytes, MP4_BOX_OFFSET)
					} // End : for (String m : MAGIC_NUMBER_MP4)
					break;
                case FILETYPE_3GPP:
					for (String m : MAGIC_NUMBER_3GPP) {
						magicBytes = hexToBytes(m);
						if (matchesMagicBytes(byteData, magicBytes, MP4_BOX_OFFSET)) {
							PocLogger.logVerbose(LOG_TAG, "FILETYPE_3GPP file: Magic Bytes are matched = " + fileExtension);
							return true;
						} else {
							PocLogger.logVerbose(LOG_TAG, "FILETYPE_3GPP file: Magic Bytes are not matched..!");
							isValidFormat = false;
						} // End : matchesMagicBytes(byteData, magicBytes, MP4_BOX_OFFSET)
					} // End : for (String m : MAGIC_NUMBER_3GPP)
					break;
                case FILETYPE_MKV:
                    magicBytes = hexToBytes(MAGIC_NUMBER_MKV);
					if (matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)) {
						PocLogger.logVerbose(LOG_TAG, "FILETYPE_MKV file: Magic Bytes are matched = " + fileExtension);
						return true;
					} else {
						PocLogger.logVerbose(LOG_TAG, "FILETYPE_MKV file: Magic Bytes are not matched..!");
						isValidFormat = false;
					} // End : matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET) for MKV
					break;
                case FILETYPE_MOV:
					for (String m : MAGIC_NUMBER_MOV) {
						magicBytes = hexToBytes(m);
						if (matchesMagicBytes(byteData, magicBytes, MP4_BOX_OFFSET)) {
							PocLogger.logVerbose(LOG_TAG, "FILETYPE_MOV file: Magic Bytes are matched = " + fileExtension);
							return true;
						} else {
							PocLogger.logVerbose(LOG_TAG, "FILETYPE_MOV file: Magic Bytes are not matched..!");
							isValidFormat = false;
						} // End : matchesMagicBytes(byteData, magicBytes, MP4_BOX_OFFSET)
					} // End : for (String m : MAGIC_NUMBER_MOV)
					break;
                case FILETYPE_AAC:
					for (String m : MAGIC_NUMBER_AAC) {
						magicBytes = hexToBytes(m);
						if (matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)) {
							PocLogger.logVerbose(LOG_TAG, "FILETYPE_AAC file: Magic Bytes are matched = " + fileExtension);
							return true;
						} else {
							PocLogger.logVerbose(LOG_TAG, "FILETYPE_AAC file: Magic Bytes are not matched..!");
							isValidFormat = false;
						} // End : matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)
					} // End : for (String m : MAGIC_NUMBER_AAC)
					break;
                case FILETYPE_MP3:
					// For the MP3 MIME type, an M4A signature at byte 4 is accepted first; only if
					// that fails are the MP3 prefixes tried from the start.
					magicBytes = hexToBytes(MAGIC_NUMBER_M4A);
					if (matchesMagicBytes(byteData, magicBytes, MP4_BOX_OFFSET)) {
						PocLogger.logVerbose(LOG_TAG, "FILETYPE_M4A file: Magic Bytes are matched = " + fileExtension);
						return true;
					} else {
						// The two-byte entries match any data whose first two bytes equal one of
						// them, so a short prefix is enough to pass.
						for (String m : MAGIC_NUMBER_MP3) {
							magicBytes = hexToBytes(m);
							if (matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)) {
								PocLogger.logVerbose(LOG_TAG, "FILETYPE_MP3 file: Magic Bytes are matched = " + fileExtension);
								return true;
							} else {
								PocLogger.logVerbose(LOG_TAG, "FILETYPE_MP3 file: Magic Bytes are not matched..!");
								isValidFormat = false;
							} // End : matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)
						} // End : for (String m : MAGIC_NUMBER_MP3)
						PocLogger.logVerbose(LOG_TAG, "FILETYPE_M4A file: Magic Bytes are not matched..!");
					} // End : matchesMagicBytes(byteData, magicBytes, MP4_BOX_OFFSET)
					break;
                case FILETYPE_AMR:
                    magicBytes = hexToBytes(MAGIC_NUMBER_AMR);
					if (matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)) {
						PocLogger.logVerbose(LOG_TAG, "MAGIC_NUMBER_AMR file: Magic Bytes are matched = " + fileExtension);
						return true;
					} else {
						PocLogger.logVerbose(LOG_TAG, "MAGIC_NUMBER_AMR file: Magic Bytes are not matched..!");
						isValidFormat = false;
					} // End : matchesMagicBytes(byteData, magicBytes, ZERO_OFFSET)
					break;
				// Reached for any MIME type that has no case label, including types that
				// MimeTypeMap knows but this class does not check.
				default:
					// Extension is not matching..!
					isValidFormat = false;
					PocLogger.logVerbose(LOG_TAG, "No proper File Type from Extesion..!");
					break;
			} // End : switch (fileExtension)
		} catch (Exception e) {
			PocLogger.logVerbose(LOG_TAG, "validateMagicBytes(): Exception...");
			if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
				LifecyclePlugin.Instance.getInstance().getAppListener().reportError(0);
			}
			e.printStackTrace();
		}
		return isValidFormat;
	} // End: validateMagicBytes

	/**
	 * Copies the stretch of data that starts at offset and is as long as magicBytes, then compares
	 * it byte for byte. It returns false on any mismatch or exception, including a null data
	 * array.
	 */
	public final boolean matchesMagicBytes(byte[] data, byte[] magicBytes, int offset) {
		PocLogger.logVerbose(LOG_TAG, "validatePickedFileMetadataWithMagicBytes() Entry...");
		try {
			// copyOfRange(byte[] original, int start, int end)
			byte[] cutedBytes = Arrays.copyOfRange(data, offset, offset + magicBytes.length);
			logBytes(cutedBytes);
			if (Arrays.equals(magicBytes, cutedBytes)) {
				return true;
			}
		} catch (Exception e) {
			PocLogger.logVerbose(LOG_TAG, "validatePickedFileMetadataWithMagicBytes() Exception...!");
			e.printStackTrace();
			return false;
		}
		return false;
	}

	/**
	 * Turns each pair of hex characters into one byte, high digit first, without checking the
	 * input. An odd length makes charAt(i + 1) throw, and a non-hex character gives digit -1,
	 * which corrupts that byte.
	 */
	public final byte[] hexToBytes(String hexString) {
		PocLogger.logVerbose(LOG_TAG, "hexStringToByteArray() entry");
		int len = hexString.length();
		byte[] byteArray = new byte[len / 2];

		for (int i = 0; i < len; i += 2) {
			// Example: "A1" gives 10 << 4 = 160 plus 1 = 161, which the cast to byte stores as
			// -95.
			byteArray[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
		}

		for (int i = 0; i < byteArray.length; i++) {
			PocLogger.logVerbose(LOG_TAG,
					"hexStringToByteArray: data " + i + " th element is " + Integer.toHexString(byteArray[i]));
		}
		PocLogger.logVerbose(LOG_TAG, "hexStringToByteArray() exit");

		return byteArray;
	}

	/**
	 * Parses the file at xmlFileName plus ".xml" and returns FILETYPE_DOCX, FILETYPE_XLSX or
	 * FILETYPE_PPTX for the first Override attribute value containing the matching main+xml
	 * string. It returns null when no such attribute exists or parsing fails. Each return path
	 * deletes the XML file first.
	 */
	public String parseContentTypeXml(String xmlFileName) {
		PocLogger.logVerbose(LOG_TAG, "parseContentTypeXMLFile() Entry...");
		File xmlFile = null;
		try {
			xmlFile = new File(xmlFileName.concat(".xml"));
			// createNewFile does nothing if unzipContentType has already written the file. If the
			// file was absent, it leaves an empty file, which the parser rejects and the catch
			// then deletes.
			xmlFile.createNewFile();
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try {
				// the XML comes from an untrusted archive, so DOCTYPE declarations are refused
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException pce) {
				// If the parser does not support the DOCTYPE feature, entity expansion is turned
				// off instead.
				dbf.setExpandEntityReferences(false);
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(xmlFile);
			doc.getDocumentElement().normalize();
			PocLogger.logVerbose(LOG_TAG, "Root element :" + doc.getDocumentElement().getNodeName());
			// Only Override elements are read, in document order, and every attribute of each is
			// checked.
			NodeList nodeList = doc.getElementsByTagName("Override");
			if (nodeList != null) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node1 = nodeList.item(i);
					if (node1.getNodeType() == Node.ELEMENT_NODE) {
						NamedNodeMap nnm = node1.getAttributes();
						PocLogger.logVerbose(LOG_TAG, "No of Attributes are:== " + nnm.getLength());
						for (int x = 0; x < nnm.getLength(); ++x) {
							Node node2 = nnm.item(x);
							PocLogger.logVerbose(LOG_TAG, "attr name : " + node2.getNodeName());
							PocLogger.logVerbose(LOG_TAG, "attr value : " + node2.getNodeValue());

							// Within one attribute the checks run DOCX, then XLSX, then PPTX, each
							// as a substring test.
							if (node2.getNodeValue().contains(FILETYPE_DOCX_MAIN_XML)) {
								PocLogger.logVerbose(LOG_TAG, "File type is DOCX...");
								xmlFile.delete();
								return FILETYPE_DOCX;
							} else if (node2.getNodeValue().contains(FILETYPE_XLSX_MAIN_XML)) {
								PocLogger.logVerbose(LOG_TAG, "File type is XLSX...");
								xmlFile.delete();
								return FILETYPE_XLSX;
							} else if (node2.getNodeValue().contains(FILETYPE_PPTX_MAIN_XML)) {
								PocLogger.logVerbose(LOG_TAG, "File type is PPTX...");
								xmlFile.delete();
								return FILETYPE_PPTX;
							} // End : If node2.getNodeValue().contains(@..._MAIN_XML)
						} // End : for (int x = 0; x < nnm.getLength(); ++x)
					} // End : If node1.getNodeType() == Node.ELEMENT_NODE
				} // End : for (int i = 0; i < nodeList.getLength(); i++)
			} // End : If nodeList != null
			// Reached when no Override attribute named any of the three types; the file is removed
			// and null is returned.
			xmlFile.delete();
		} catch (Exception e) {
			// xmlFile is null only if building the path threw, for example on a null xmlFileName.
			if (xmlFile != null) {
				xmlFile.delete();
			}   // End : if xmlFile != null
			e.printStackTrace();
		} // End : catch
		return null;
	}
}
