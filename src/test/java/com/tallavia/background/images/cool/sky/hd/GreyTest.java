/*
 * Checks how grey parses an eight-field comma record into numeric limits, a network name and a
 * unit id.
 */
package com.tallavia.background.images.cool.sky.hd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Placement spec records. */
public class GreyTest {
    @Test
    public void readsAFullRecordWithoutSpacesAndLowerCasesTheNetwork() {
        // Spaces around the record and around each field are dropped, and AdMob becomes admob.
        grey spec = new grey(" 5, 2, 7, 3, 4, 60, AdMob , ca-app-pub-1/2 ");
        assertEquals(5, spec.maxImpressions);
        assertEquals(2, spec.maxClicks);
        assertEquals(7, spec.chitrasen);
        assertEquals(3, spec.skipRequests);
        assertEquals(4, spec.everyNth);
        assertEquals(60, spec.rollBelow);
        assertEquals("admob", spec.network);
        assertEquals("ca-app-pub-1/2", spec.unitId);
    }

    @Test
    public void rejectsShortOrNonNumericRecords() {
        // Fewer than eight fields, an empty record, or a non-numeric or blank number field each
        // give the defaults: zero numbers and empty strings, not a partly filled record.
        for (String record : new String[]{"5, 2, 0, 0, 1, 91, admob", "x, 2, 0, 0, 1, 91, admob, unit", "",
                "5, 2, 0, x, 1, 91, admob, unit", "5, 2, 0, 0, x, 91, admob, unit", "5, 2, 0, 0, 1, , admob, unit"}) {
            grey spec = new grey(record);
            assertEquals(0, spec.maxImpressions);
            assertEquals(0, spec.everyNth);
            assertEquals("", spec.network);
            assertEquals("", spec.unitId);
        }
    }

    @Test
    public void clampsTheModulusToAtLeastOne() {
        // 0 and -3 both become 1.
        assertEquals(1, new grey("5, 2, 0, 0, 0, 91, admob, unit").everyNth);
        assertEquals(1, new grey("5, 2, 0, 0, -3, 91, admob, unit").everyNth);
    }
}
