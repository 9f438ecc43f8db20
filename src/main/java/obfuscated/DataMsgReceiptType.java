/*
 * Lists kinds of data-message receipt; each constant takes its receiptId from a static counter in
 * declaration order, so DATA_MSG_RECEIPT_INVALID gets 0 and DATA_MSG_RECEIPT_MAX gets 6.
 */
package obfuscated;

public enum DataMsgReceiptType {
    DATA_MSG_RECEIPT_INVALID,
    DATA_MSG_RECEIPT_NONE,
    DATA_MSG_RECEIPT_DELIVERED,
    DATA_MSG_RECEIPT_READ,
    DATA_MSG_RECEIPT_DELIVERED_READ,
    DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE,
    DATA_MSG_RECEIPT_MAX;

    public final int receiptId;

    private DataMsgReceiptType() {
        this.receiptId = DataMsgReceiptType.IdGenerator.next();
    }

    public static class IdGenerator {
        public static int counter;

        public static int next() {
            return IdGenerator.counter++;
        }
    }
}
