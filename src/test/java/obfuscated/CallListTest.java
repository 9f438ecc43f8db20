package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Group members (ObjectList) and phone numbers (ItemList) are handed to the JSON builders as
 * CallList and walked with its CallIterator, or read by index with get/getItem.
 */
@RunWith(RobolectricTestRunner.class)
public class CallListTest {

    static Participant member(final String id) {
        return new Participant() {
            public String getName() {
                return "name " + id;
            }

            public String getId() {
                return id;
            }

            public String getUri() {
                return "tel:" + id;
            }
        };
    }

    @Test
    public void groupMembersAreWalkedInOrderThroughTheCallListInterface() {
        ObjectList members = new ObjectList();
        members.add(member("1001"));
        members.add(member("1002"));
        CallList list = members;

        List<String> ids = new ArrayList<String>();
        CallIterator it = list.iterator();
        while (it.hasNext()) {
            ids.add(((Participant) it.next()).getId());
        }

        assertEquals(2, list.size());
        assertEquals("[1001, 1002]", ids.toString());
        assertFalse(it.hasNext());
    }

    @Test
    public void getAndGetItemReadTheSameEntryWhicheverOneTheListImplements() {
        ObjectList members = new ObjectList();
        Participant first = member("1001");
        members.add(first);
        ItemList numbers = new ItemList();
        PhoneNumberEntry number = new PhoneNumberEntry("5551234");
        numbers.add(number);

        assertSame(first, ((CallList) members).get(0));
        assertSame(number, ((CallList) numbers).getItem(0));
        assertNull(((CallList) members).get(1));
        assertNull(((CallList) numbers).getItem(1));
    }
}
