/*
 * Static helpers converting between ProtocolMessage objects and raw data. Reading parses whatever
 * the reader returns, and writing passes the message's bytes to the writer.
 */
package obfuscated;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;

public final class ProtocolMessageIo {
    public static ProtocolMessage readMessage(MessageReader reader)
            throws CharConversionException, FileNotFoundException, GeneralSecurityException, MessageFormatException {
        return ProtocolMessage.parse(reader.read());
    }

    public static void writeMessage(ProtocolMessage msg, MessageWriter writer)
            throws IOException {
        writer.write(msg.toBytes());
    }

}
