package com.lorrero.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Chat ids are user ids encrypted with EasyAES; the chat screens decrypt them back to user ids
 * and skip ids that are not theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyAESTest {

    @Test
    public void userIdsComeBackAndForeignIdsAreRejected() {
        String chatId = EasyAES.encryptString("42");
        assertNotEquals("42", chatId);
        // The same id always gives the same chat id, so it can key caches.
        assertEquals(chatId, EasyAES.encryptString("42"));
        assertEquals("42", EasyAES.decryptString(chatId));
        assertNull(EasyAES.decryptString("system"));
        assertNull(EasyAES.decryptString(""));
    }
}
