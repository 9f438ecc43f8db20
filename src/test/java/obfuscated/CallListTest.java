package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Group members (ObjectList) are handed to the JSON builders as a CallList and walked with its
 * CallIterator.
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
    public void groupMembersAreWalkedAgainAfterAFullPass() {
        ObjectList members = new ObjectList();
        members.add(member("1001"));
        members.add(member("1002"));

        List<String> ids = new ArrayList<String>();
        for (int pass = 0; pass < 2; pass++) {
            CallIterator it = members.iterator();
            while (it.hasNext()) {
                ids.add(((Participant) it.next()).getId());
            }
        }

        assertEquals("[1001, 1002, 1001, 1002]", ids.toString());
    }
}
