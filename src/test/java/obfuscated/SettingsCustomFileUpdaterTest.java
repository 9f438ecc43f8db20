package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.SAXParserFactory;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class SettingsCustomFileUpdaterTest {
    private File customFile;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        APIAgent.getInstance().setContext(app);
        File dir = new File(DroidApiManager.getInstance().getConfigPath());
        dir.mkdirs();
        customFile = new File(dir, "kn_up_custom.xml");
        try (FileWriter writer = new FileWriter(customFile)) {
            writer.write("<pocdefaults id=\"1\"><server-url-cell><inet-url>https://old.cell</inet-url></server-url-cell>"
                    + "<server-url-wifi>https://old.wifi</server-url-wifi></pocdefaults>");
        }
        CustomFileUpdater.instance = null;
    }

    @Test
    public void deviceManagementUrlsReplaceTheConfiguredServers() throws Exception {
        JSONObject dmParams = new JSONObject().put("inet-url", "https://new.cell").put("server-url-wifi", "https://new.wifi");

        CustomFileUpdater.getInstance().process(dmParams, 0);

        String xml = new String(Files.readAllBytes(customFile.toPath()), StandardCharsets.UTF_8);
        assertTrue(xml.contains("https://new.cell"));
        assertTrue(xml.contains("https://new.wifi"));
        assertFalse(xml.contains("https://old.cell"));
    }

    @Test
    public void defaultWidthAndHeightBecomeTheMaximumVideoWidthAndHeight() throws Exception {
        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        parserFactory.setNamespaceAware(true);
        XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
        xmlReader.setContentHandler(new CustomFileXmlHandler());

        xmlReader.parse(new InputSource(new StringReader(
                "<pocdefaults id=\"1\"><defaultWidth>1920</defaultWidth><defaultHeight>1080</defaultHeight></pocdefaults>")));

        assertEquals(1920, PocMisc.getInstance().videoMaxWidth);
        assertEquals(1080, PocMisc.getInstance().videoMaxHeight);
    }
}
