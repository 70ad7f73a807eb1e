/*
 * Reads every int constant in R's nested classes and checks three things: its top byte is 0x7f,
 * its third byte is shared within a class but differs between classes, and no value repeats.
 */
package obdetra.axjlaa.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsKeepPackageAndTypeBytes() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> nested : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : nested.getDeclaredFields()) {
                String name = nested.getSimpleName() + "." + field.getName();
                // getInt(null) reads the static value, so an instance field or a non-int field
                // throws.
                int id = field.getInt(null);
                // For 0x7f020001, this yields 0x02.
                int idType = (id >> 16) & 0xff;
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (type == null) {
                    type = idType;
                }
                assertEquals(name + " type byte", type.intValue(), idType);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            // A class with no fields adds null, so a second such class fails this check.
            assertTrue(nested.getSimpleName() + " shares its type byte", types.add(type));
        }
    }
}
